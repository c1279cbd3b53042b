// Stand-in for the ad SDK's consent holder: c keeps the latest value read from the preferences.
package app.util;

import java.util.concurrent.atomic.AtomicReference;

public final class q1 {
    public final AtomicReference<Object> c = new AtomicReference<>();
}
