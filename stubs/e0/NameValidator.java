// Stand-in for Simple-Commons' String.isAValidFilename (here e0.NameValidator.isValid).
package e0;

public final class NameValidator {
    private static final String ILLEGAL = "/\n\r\t\u0000\f`?*\\<>|\":";

    private NameValidator() {
    }

    public static boolean isValid(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (ILLEGAL.indexOf(name.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }
}
