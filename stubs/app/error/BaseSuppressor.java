// Stand-in for the Kotlin stdlib's PlatformImplementations.addSuppressed (the base that ThrowableSuppressor overrides).
package app.error;

import java.lang.reflect.Method;

/**
 * Adds a suppressed exception where the platform has Throwable.addSuppressed, found by reflection;
 * otherwise it does nothing.
 */
public class BaseSuppressor {
    public void suppress(Throwable cause, Throwable exception) {
        try {
            Method method = Throwable.class.getMethod("addSuppressed", Throwable.class);
            method.invoke(cause, exception);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
