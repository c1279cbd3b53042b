// Stand-in for the OK lambda of app.prompts.PromptDialog: marks the host's prompt as answered.
package app.prompts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptCallback implements Function0<Unit> {
    public final PromptHost host;

    public PromptCallback(PromptHost host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        host.answered = true;
        return Unit.INSTANCE;
    }
}
