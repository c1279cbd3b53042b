// Stand-in for the ad SDK's record of dismissed offline-notification dialogs.
package app.core;

import java.util.HashSet;
import java.util.Set;

public final class DialogTracker {
    public final Set<String> dismissed = new HashSet<>();

    public void markDismissed(String requestId) {
        dismissed.add(requestId);
    }
}
