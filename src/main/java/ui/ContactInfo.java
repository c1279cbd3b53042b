package ui;

/** The name and photo of the contact NewCallActivity finds for a number. */
public final class ContactInfo {
    /** Avatar colours, one slot per contact-id hash modulo 7. */
    public static final String[] AVATAR_COLORS = {"#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#03A9F4", "#009688", "#FF9800"};
    public String name;
    public String photoUri;
}
