/*
 * Keeps the intro screen's continue button in step with the policy checkbox. Checking enables it
 * with the active background, and unchecking disables it with the disabled background.
 */
package app.contacts.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.bravelix.vpnmaster.FirstIntro_Activity;
import com.bravelix.vpnmaster.R;

public final class TermsCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final FirstIntro_Activity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FirstIntro_Activity introActivity = this.activity;
        Intrinsics.checkNotNullParameter(introActivity, "this$0");
        // The enabled state and the background always change together, so the button's look
        // matches whether it accepts taps. getDrawable with a null theme loads the drawable
        // without theming.
        if (isChecked) {
            introActivity.getContinueText().setEnabled(true);
            introActivity.getContinueText().setBackground(introActivity.getResources().getDrawable(R.drawable.btnclr_bg, null));
        } else {
            introActivity.getContinueText().setEnabled(false);
            introActivity.getContinueText().setBackground(introActivity.getResources().getDrawable(R.drawable.btnclr_bg_disable, null));
        }
    }

    public TermsCheckedListener(FirstIntro_Activity firstIntro_Activity) {
        this.activity = firstIntro_Activity;
    }
}
