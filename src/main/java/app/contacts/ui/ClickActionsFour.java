/*
 * A click listener that uses actionId to choose both which target type to cast to and what to do
 * with it. It can close the language screen, add an IM field in the contact editor, or open the
 * store page for this app's own package. It can also slide the dialer button layout into view
 * before running DialerShowAction, forward a click to a BaseFragment, close the storage picker
 * with the root path, or enter the digit 4 on a PinTab.
 */
package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;


import app.ads.overlay.NullChecks;
import androidx.appcompat.app.AlertDialog;
import app.contacts.DialerShowAction;
import app.contacts.ui2.BaseFragment;
import com.simplemobiletools.commons.dialogs.StoragePickerDialog;

import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.DialerScreen;
import com.simplemobiletools.commons.views.PinTab;

public final class ClickActionsFour
        implements android.view.View.OnClickListener {
    /**
     * 0 means LanguageScreen, 1 Activity_mycontact_Edit, 2 Activity_mycontact_Settings, 3
     * DialerScreen, 4 BaseFragment and 5 StoragePickerDialog. Every other value, negatives
     * included, means PinTab.
     */
    public final int actionId;
    /**
     * Cast only inside onClick, so a type that does not match actionId fails with
     * ClassCastException on click rather than at construction.
     */
    public final Object target;

    public ClickActionsFour(
            Object target,
            int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LanguageScreen languageScreen =
                        (LanguageScreen) this.target;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                languageScreen.finish();
                break;

            case 1:
                Activity_mycontact_Edit editActivity =
                        (Activity_mycontact_Edit) this.target;
                NullChecks.checkParameterIsNotNull(editActivity, "this$0");
                editActivity.addImField();
                break;

            case 2:
                Activity_mycontact_Settings settingsActivity =
                        (Activity_mycontact_Settings) this.target;
                NullChecks.checkParameterIsNotNull(settingsActivity, "this$0");
                // The store URL is built from getPackageName(), so the same code points at
                // whichever package this activity runs in.
                settingsActivity.startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                                        .append(settingsActivity.getPackageName()).toString())));
                break;

            case 3: {
                DialerScreen dialerScreen =
                        (DialerScreen) this.target;
                NullChecks.checkParameterIsNotNull(dialerScreen, "this$0");
                View buttonLayout = dialerScreen.rlButtonLayout;
                // The throw null after the helper keeps the branch from continuing with a null
                // layout, even if the helper returns.
                if (buttonLayout == null) {
                    NullChecks.throwUninitializedProperty("rl_button_layout");
                    throw null;
                }
                DialerShowAction showAction = new DialerShowAction(dialerScreen);
                // Slide the button layout up from below its own height
                buttonLayout.setVisibility(View.VISIBLE);
                // The start offset equals the view's own height in pixels. A 120 px layout starts
                // 120 px lower and reaches 0 after 300 ms. If the layout has not been measured
                // yet, getHeight is 0 and the view appears without visible movement.
                buttonLayout.setTranslationY(buttonLayout.getHeight());
                // The end action built from DialerShowAction runs only when the slide finishes,
                // not if it is cancelled.
                buttonLayout.animate().translationY(0.0f).setDuration(300L).withEndAction(showAction::invoke).start();
                break;
            }

            case 4:
                BaseFragment baseFragment =
                        (BaseFragment) this.target;
                NullChecks.checkParameterIsNotNull(baseFragment, "this$0");
                baseFragment.handleClick();
                break;

            case 5:
                StoragePickerDialog storagePicker =
                        (StoragePickerDialog) this.target;
                NullChecks.checkParameterIsNotNull(storagePicker, "this$0");
                AlertDialog dialog =
                        storagePicker.mDialog;
                if (dialog == null) {
                    NullChecks.throwUninitializedProperty("mDialog");
                    throw null;
                }
                // The dialog is dismissed before the callback runs, the same order the storage
                // button in ClickActionsFive uses.
                dialog.dismiss();

                // This button passes the fixed root path "/", while ClickActionsFive's picker
                // branch passes the storage path.
                storagePicker.callback.invoke("/");
                break;

            // Ids above 5 pass "4" to PinTab.addNumber.
            default:
                PinTab pinTab =
                        (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                // Negative ids also land here, not only ids above 5.
                pinTab.addNumber("4");
                break;
        }
    }
}
