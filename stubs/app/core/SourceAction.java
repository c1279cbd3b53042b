// Stand-in for the ad SDK's merged callback over source settings.
package app.core;

public class SourceAction {
    public final SourceSettings settings;
    public final int kind;

    public SourceAction(SourceSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }
}
