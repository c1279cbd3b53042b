/*
 * A single click listener that dispatches on actionId to one of five unrelated targets. It can
 * make Italian the only checked language, flip the favorite star in the contact editor, go back
 * from settings, close the storage picker and hand it the storage path, or enter the digit 2 on a
 * PinTab. The constructor only stores the pair, and the cast happens inside onClick, so whoever
 * creates the listener must choose target and actionId together.
 */
package app.contacts.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import app.ads.overlay.NullChecks;
import androidx.appcompat.app.AlertDialog;
import com.simplemobiletools.commons.dialogs.StoragePickerDialog;
import app.contacts.helpers.ContactScreenHelpers;
import app.view.SessionUtils;

import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.simplemobiletools.commons.views.PinTab;

public final class ClickActionsFive
        implements android.view.View.OnClickListener {
    /**
     * 0 means LanguageScreen, 1 Activity_mycontact_Edit, 2 Activity_mycontact_Settings and 3
     * StoragePickerDialog. Any other value, negatives included, reaches the default branch and
     * means PinTab.
     */
    public final int actionId;
    /**
     * Typed as Object and cast per branch at click time, so a target that does not match actionId
     * throws ClassCastException only when the view is clicked.
     */
    public final Object target;

    public ClickActionsFive(
            Object target,
            int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // All eleven language buttons are set explicitly, so after this branch only the
                // Italian one is checked, whatever was checked before.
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
                )).setChecked(false);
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
                )).setChecked(true);

                // Records the choice on the screen only; nothing in this listener applies or saves
                // it.
                languageScreen.selectedLanguage = "it";
                break;

            case 1:
                Activity_mycontact_Edit editActivity =
                        (Activity_mycontact_Edit) this.target;
                // The drawable and the tag both follow the negation of isFavorite(). If it returns
                // false, the star-on icon and tag 1 are set; if true, the star-off icon and tag 0.
                // The primary-color tint (SRC_IN) is reapplied on every click.
                NullChecks.checkParameterIsNotNull(editActivity, "this$0");

                // Show and tag the toggled favorite state
                boolean favorite = editActivity.isFavorite();
                ((ImageView) editActivity.findCachedViewById(
                        R.id.contact_toggle_favorite)).setImageDrawable(editActivity.getResources().getDrawable(!favorite ? R.drawable.ic_star_on_vector : R.drawable.ic_star_off_vector));
                ((ImageView) editActivity.findCachedViewById(
                        R.id.contact_toggle_favorite)).setTag(Integer.valueOf(!favorite ? 1 : 0));
                ((ImageView) editActivity.findCachedViewById(R.id.contact_toggle_favorite
                )).setColorFilter(ContactScreenHelpers.getConfig(editActivity).getPrimaryColor(), PorterDuff.Mode.SRC_IN);

                break;

            case 2:
                Activity_mycontact_Settings activity_mycontact_Settings =
                        (Activity_mycontact_Settings) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Settings, "this$0");
                // Goes through the activity's back-press handling, the same path the system back
                // key takes.
                activity_mycontact_Settings.onBackPressed();
                break;

            case 3:
                StoragePickerDialog storagePicker =
                        (StoragePickerDialog) this.target;
                NullChecks.checkParameterIsNotNull(storagePicker, "this$0");

                // If mDialog is still null, the helper runs, and the following throw null makes
                // sure the branch can never fall through to dismiss a null dialog.
                AlertDialog dialog =
                        storagePicker.mDialog;
                if (dialog == null) {
                    NullChecks.throwUninitializedProperty("mDialog");
                    throw null;
                }
                dialog.dismiss();

                // The dialog is closed first; then the callback receives the path that
                // SessionUtils.getStoragePath derives from the picker's activity.
                storagePicker.callback.invoke(SessionUtils.getStoragePath(storagePicker.activity));

                break;

            // Ids above 3 pass "2" to PinTab.addNumber.
            default:
                PinTab pinTab =
                        (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                // The sibling ClickActions classes use the same default branch for other digits:
                // 4, 6, 7 and 8.
                pinTab.addNumber("2");
                break;
        }
    }
}
