// Stand-in for an unidentified Simple-Commons screen that asks a yes/no question (here app.prompts.PromptHost): the activity that owns the prompt and whether it was answered.
package app.prompts;

import android.app.Activity;

public class PromptHost {
    public final Activity owner;
    public boolean answered;

    public PromptHost(Activity owner) {
        this.owner = owner;
    }
}
