/*
 * A click listener that casts target by actionId and performs one action for each id. It can make
 * Japanese the only checked language, or open the history entry's number in a video-call handler,
 * with a toast when none exists. It can also add an event field in the contact editor, close the
 * contact view, open a prompt dialog for a PromptHost, confirm the file picker selection, or enter
 * the digit 8 on a PinTab.
 */
package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import app.ads.overlay.NullChecks;
import com.simplemobiletools.commons.dialogs.FilePickerDialog;
import app.prompts.PromptCallback;
import app.prompts.PromptDialog;
import app.prompts.PromptHost;

import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.ViewhistorydataActivity;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.simplemobiletools.commons.views.PinTab;

public final class ClickActionsTwo
        implements android.view.View.OnClickListener {
    /**
     * 0 means LanguageScreen, 1 ViewhistorydataActivity, 2 Activity_mycontact_Edit, 3
     * Activity_mycontact_Viewcontact, 4 PromptHost and 5 FilePickerDialog. Any other value,
     * negatives included, means PinTab.
     */
    public final int actionId;
    /**
     * Cast only at click time, so a target of the wrong type for actionId throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public ClickActionsTwo(
            Object target,
            int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Writing all eleven buttons leaves Japanese as the only checked one, whatever was
                // checked before.
                LanguageScreen languageScreen =
                        (LanguageScreen) this.target;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbEnglish)).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbSpanish
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbChinese)).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbJapanese
                )).setChecked(true);
                ((RadioButton) languageScreen.findViewCached(R.id.rbAfrikaans
                )).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbHindi
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbRussian
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbBengali)).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbFrench
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbArabic
                )).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbItalian
                )).setChecked(false);

                languageScreen.selectedLanguage = "ja";
                break;

            case 1: {
                ViewhistorydataActivity viewhistorydataActivity =
                        (ViewhistorydataActivity) this.target;
                NullChecks.checkParameterIsNotNull(viewhistorydataActivity, "this$0");
                Intent intent =
                        new Intent("android.intent.action.VIEW");
                // The phoneNumber string is parsed into a Uri exactly as stored; no scheme or
                // formatting is added here.
                intent.setData(Uri.parse(viewhistorydataActivity.phoneNumber));
                // resolveActivity returns null when no installed activity accepts the intent. The
                // toast then replaces the launch, so startActivity is only called when a handler
                // exists.
                if (intent.resolveActivity(viewhistorydataActivity.getPackageManager()) != null) {
                    viewhistorydataActivity.startActivity(intent);
                } else {
                    Toast.makeText(viewhistorydataActivity, "No Videocall App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 2:
                Activity_mycontact_Edit editActivity =
                        (Activity_mycontact_Edit) this.target;
                NullChecks.checkParameterIsNotNull(editActivity, "this$0");
                editActivity.addEventField();
                break;

            case 3:
                Activity_mycontact_Viewcontact viewContactActivity =
                        (Activity_mycontact_Viewcontact) this.target;
                NullChecks.checkParameterIsNotNull(viewContactActivity, "this$0");
                viewContactActivity.finish();
                break;

            case 4:
                PromptHost promptHost = (PromptHost) this.target;
                NullChecks.checkParameterIsNotNull(promptHost, "this$0");
                // The dialog receives the host's owner and a PromptCallback that wraps the host
                // itself; the dialog instance is not stored.
                new PromptDialog(promptHost.owner, new PromptCallback(promptHost));
                break;

            case 5:
                FilePickerDialog filePicker =
                        (FilePickerDialog) this.target;
                NullChecks.checkParameterIsNotNull(filePicker, "this$0");
                filePicker.confirmSelection();
                break;

            // Ids above 5 pass "8" to PinTab.addNumber.
            default:
                PinTab pinTab =
                        (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                // Negative ids also reach this branch, not only ids above 5.
                pinTab.addNumber("8");
                break;
        }
    }
}
