/*
 * Output-prefix kinds as three shared constants, TINK, CRUNCHY and NO_PREFIX, each created once
 * when the class loads; toString returns the stored name.
 */
package app.core;

public final class OutputPrefix {
    public static final OutputPrefix TINK;
    public static final OutputPrefix CRUNCHY;
    public static final OutputPrefix NO_PREFIX;
    public final String name;

    static {
        TINK = new OutputPrefix("TINK");
        CRUNCHY = new OutputPrefix("CRUNCHY");
        NO_PREFIX = new OutputPrefix("NO_PREFIX");
    }

    public OutputPrefix(String name) {
        super();
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
