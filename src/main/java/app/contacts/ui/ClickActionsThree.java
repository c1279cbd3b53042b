/*
 * A click listener whose actionId selects one of eight target types and the action run on it. The
 * actions cover back navigation from About, selecting Chinese, and ending the second intro by
 * saving a flag before moving to the permission screen. They also cover jumping to a tab and
 * opening the contact editor, creating the settings dialog, placing a call with the typed number,
 * switching the file picker between its favorites and files lists, and entering the digit 7 on a
 * PinTab.
 */
package app.contacts.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import app.ads.LanguagePrefs;
import app.ads.overlay.NullChecks;
import com.simplemobiletools.commons.dialogs.FilePickerDialog;
import com.simplemobiletools.commons.extensions.IntKt;
import com.simplemobiletools.commons.extensions.ResourcesKt;
import app.settings.SettingsDialog;
import app.view.SessionUtils;
import app.view.ViewKt;

import com.bravelix.vpnmaster.AboutActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.NewCallActivity;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.SecondIntro_Activity;
import com.bravelix.vpnmaster.activities.Activity_PermissionScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.DialerScreen;
import com.google.android.material.tabs.TabLayout;
import com.simplemobiletools.commons.views.MyFloatingActionButton;
import com.simplemobiletools.commons.views.MyViewPager;
import com.simplemobiletools.commons.views.PinTab;

public final class ClickActionsThree
        implements android.view.View.OnClickListener {
    /**
     * 0 means AboutActivity, 1 LanguageScreen, 2 SecondIntro_Activity, 3 Activity_mycontact_Main,
     * 4 Activity_mycontact_Settings, 5 DialerScreen and 6 FilePickerDialog. Any other value,
     * negatives included, means PinTab.
     */
    public final int actionId;
    /**
     * Cast per branch inside onClick, so a wrong pairing with actionId throws ClassCastException
     * only at click time.
     */
    public final Object target;

    public ClickActionsThree(
            Object target,
            int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // These three locals are declared at the top but each is assigned and read inside a single
        // case: favoritesShown and drawable in case 6, secondIntro_Activity in case 2.
        boolean favoritesShown;
        Drawable drawable;
        SecondIntro_Activity secondIntro_Activity;
        switch (this.actionId) {
            case 0:
                AboutActivity aboutActivity =
                        (AboutActivity) this.target;
                NullChecks.checkParameterIsNotNull(aboutActivity, "this$0");
                aboutActivity.onBackPressed();
                break;

            case 1:
                // All eleven buttons are written, so Chinese ends up as the only checked language
                // whatever the previous state.
                LanguageScreen languageScreen =
                        (LanguageScreen) this.target;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbEnglish)).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbSpanish
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbChinese)).setChecked(true);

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
                )).setChecked(false);

                // The choice is only stored on the screen here; nothing in this branch applies it.
                languageScreen.selectedLanguage = "zh";
                break;

            case 2:
                secondIntro_Activity =
                        (SecondIntro_Activity) this.target;
                NullChecks.checkParameterIsNotNull(secondIntro_Activity, "this$0");

                LanguagePrefs languagePrefs =
                        secondIntro_Activity.store;
                // The helper is followed by throw null, so a missing store stops the click before
                // the flag is written or any navigation happens.
                if (languagePrefs == null) {
                    NullChecks.throwUninitializedProperty("store");
                    throw null;
                }
                // The flag is put and applied through the store's editor before the next screen
                // starts, so it is recorded before this activity finishes.
                languagePrefs.editor.putBoolean("show_intro_two", true);
                languagePrefs.editor.apply();

                // The permission screen is started first and finish() follows, so this intro does
                // not stay on the back stack behind it.
                secondIntro_Activity.startActivity(new Intent(secondIntro_Activity, Activity_PermissionScreen.class));
                secondIntro_Activity.finish();
                break;
            case 3:
                Activity_mycontact_Main mainActivity =
                        (Activity_mycontact_Main) this.target;
                // The pager moves to page 2. Then tab 1 is selected if the static
                // NewCallActivity.selectSecondTab is set, otherwise tab 0. getTabAt returns null
                // for an index past the tab count, and the select is skipped in that case. The
                // editor activity is started afterwards either way.
                NullChecks.checkParameterIsNotNull(mainActivity, "this$0");
                ((MyViewPager) mainActivity.findCachedViewById(R.id.viewpager)).setCurrentItem(2);
                TabLayout tabLayout =
                        (TabLayout) mainActivity.findCachedViewById(R.id.main_tabs_holder);
                TabLayout.Tab tab = tabLayout.getTabAt(NewCallActivity.selectSecondTab ? 1 : 0);
                if (tab != null) {
                    tab.select();
                }
                mainActivity.startActivity(new Intent(mainActivity, Activity_mycontact_Edit.class));
                break;
            case 4:
                Activity_mycontact_Settings settingsActivity =
                        (Activity_mycontact_Settings) this.target;
                NullChecks.checkParameterIsNotNull(settingsActivity, "this$0");
                // The instance is neither kept nor called, so anything the dialog shows has to
                // come from its constructor.
                new SettingsDialog(settingsActivity);
                break;
            case 5:
                DialerScreen dialerScreen =
                        (DialerScreen) this.target;
                NullChecks.checkParameterIsNotNull(dialerScreen, "this$0");
                EditText editText =
                        dialerScreen.phoneNumberDisplay;
                if (editText == null) {
                    NullChecks.throwUninitializedProperty("phoneNumberDisplay");
                    throw null;
                }
                // The display text is passed unchanged, so an empty field passes an empty string
                // to placeCall.
                dialerScreen.placeCall(editText.getText().toString());
                break;

            case 6: {
                FilePickerDialog filePicker =
                        (FilePickerDialog) this.target;
                NullChecks.checkParameterIsNotNull(filePicker, "this$0");
                View favoritesHolder =
                        filePicker.mDialogView.findViewById(R.id.filepicker_favorites_holder);
                NullChecks.checkNotNullWithPrefix(favoritesHolder, "mDialogView.filepicker_favorites_holder");
                // INVISIBLE and GONE both count as hidden and take the else
                // branch.
                favoritesShown = favoritesHolder.getVisibility() == View.VISIBLE;
                // Switch between the favorites list and the files list
                if (favoritesShown) {
                    // With favorites visible, the lists swap to files and the FAB gets the star
                    // icon. In the else branch, favorites are shown, files are hidden, and the FAB
                    // gets the folder icon. Each click therefore flips both the list and the icon.
                    ViewKt.hide((RelativeLayout) filePicker.mDialogView.findViewById(
                            R.id.filepicker_favorites_holder));
                    ViewKt.show((RelativeLayout) filePicker.mDialogView.findViewById(R.id.filepicker_files_holder));
                    Resources resources =
                            filePicker.activity.getResources();
                    NullChecks.checkNotNullWithPrefix(resources, "activity.resources");

                    // Both branches compute the same color, the contrast color of the activity's
                    // theme color, and differ only in the drawable id.
                    int color = IntKt.getContrastColor(SessionUtils.getThemeColor(filePicker.activity));

                    drawable = ResourcesKt.getColoredDrawableWithColor(resources, R.drawable.ic_star_on_vector, color);
                    ((MyFloatingActionButton) filePicker.mDialogView.findViewById(R.id.filepicker_fab_show_favorites
                    )).setImageDrawable(drawable);

                } else {

                    ViewKt.show((RelativeLayout) filePicker.mDialogView.findViewById(R.id.filepicker_favorites_holder));
                    ViewKt.hide((RelativeLayout) filePicker.mDialogView.findViewById(
                            R.id.filepicker_files_holder));
                    Resources resources =
                            filePicker.activity.getResources();
                    NullChecks.checkNotNullWithPrefix(resources, "activity.resources");

                    int color = IntKt.getContrastColor(SessionUtils.getThemeColor(filePicker.activity));

                    drawable = ResourcesKt.getColoredDrawableWithColor(resources, R.drawable.ic_folder_vector, color);
                    ((MyFloatingActionButton) filePicker.mDialogView.findViewById(R.id.filepicker_fab_show_favorites
                    )).setImageDrawable(drawable);

                }
                break;
            }
            // Ids above 6 pass "7" to PinTab.addNumber.
            default:
                PinTab pinTab =
                        (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                // Reached by every id not matched above, including negative values.
                pinTab.addNumber("7");
                break;
        }
    }
}
