/*
 * Handles clicks for a set of unrelated screens, dialogs and adapters, picking one by id and
 * casting target to the type that id expects. Ids 0 to 6 have cases, and any other id passes "3"
 * to a PinTab. The language case reads selectedLanguage, which the radio button cases in the other
 * click listeners set. It saves that code, applies it as the default Locale and to this screen's
 * resources, then starts the main contacts screen and closes the language screen.
 */
package app.contacts.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;


import app.ads.LanguagePrefs;
import app.ads.overlay.NullChecks;
import com.simplemobiletools.commons.dialogs.WritePermissionDialog;
import app.view.SessionUtils;

import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.DialerScreen;
import com.simplemobiletools.commons.views.PinTab;

import androidx.appcompat.app.AlertDialog;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import accounts.OtgDialogCallback;

import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter;

import com.simplemobiletools.commons.dialogs.StoragePickerDialog;
import dialogs.OtgGrantedCallback;

import java.util.Locale;
import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int id;
    /**
     * The screen, dialog, adapter or picker the action works on, matched to the id.
     */
    public final Object target;

    public ShareClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LanguageScreen languageScreen = (LanguageScreen) this.target;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                LanguagePrefs languagePrefs = languageScreen.languageStore;
                NullChecks.checkNotNull(languagePrefs);
                // The first_language flag is set and applied before any of the locale work below.
                languagePrefs.editor.putBoolean("first_language", true);
                languagePrefs.editor.apply();
                String language = languageScreen.selectedLanguage;
                // selectedLanguage holds a code such as "eng" or "ru" set by the radio button
                // listeners; a null value makes the Locale constructor throw NullPointerException.
                Locale locale = new Locale(language);
                LanguagePrefs localePrefs = languageScreen.languageStore;
                NullChecks.checkNotNull(localePrefs);
                localePrefs.setLanguage(language);
                Locale.setDefault(locale);
                Resources resources = languageScreen.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                // The locale is set as the JVM default and on this screen's resource configuration
                // before the main screen is started, and finish then takes the language screen off
                // the back stack.
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                languageScreen.startActivity(new Intent(languageScreen, Activity_mycontact_Main.class));
                languageScreen.finish();
                return;
            case 1:
                AlertDialog alertDialogHolder = (AlertDialog) this.target;
                // The target here is the dialog itself, with no null check, and the click only
                // dismisses it.
                alertDialogHolder.dismiss();
                return;
            case 2:
                Activity_mycontact_Main activity_mycontact_Main = (Activity_mycontact_Main) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Main, "this$0");
                activity_mycontact_Main.toggleDrawer();
                return;
            case 3:
                Activity_mycontact_Settings activity_mycontact_Settings = (Activity_mycontact_Settings) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Settings, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The subject text and a store link built from this app's package name make up the
                // shared message.
                intent.putExtra("android.intent.extra.SUBJECT", "I’ve use this Application. Download on Google Play..\n\n");
                StringBuilder shareText = new StringBuilder("https://play.google.com/store/apps/details?id=");
                shareText.append(activity_mycontact_Settings.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                if (intent.resolveActivity(activity_mycontact_Settings.getPackageManager()) != null) {
                    activity_mycontact_Settings.startActivity(intent);
                } else {
                    activity_mycontact_Settings.startActivity(Intent.createChooser(intent, "Share App..."));
                }
                return;
            case 4:
                DialerScreen dialerScreen = (DialerScreen) this.target;
                NullChecks.checkParameterIsNotNull(dialerScreen, "this$0");
                dialerScreen.onBackPressed();
                return;
            case 5:
                MyRecyclerViewAdapter selectionController = (MyRecyclerViewAdapter) this.target;
                NullChecks.checkParameterIsNotNull(selectionController, "this$0");
                // Equal counts mean every selectable item is already selected. Example: 5 of 5
                // selected ends the action mode, while 3 of 5 selects all.
                if (selectionController.selectedKeys.size() == selectionController.getSelectableItemCount()) {
                    selectionController.finishActionMode();
                    return;
                } else {
                    selectionController.selectAll();
                    return;
                }
            case 6:
                StoragePickerDialog storagePicker = (StoragePickerDialog) this.target;
                NullChecks.checkParameterIsNotNull(storagePicker, "this$0");
                // The picker's activity is read once and used both for the granted check and for
                // the permission dialog.
                BaseSimpleActivity pickerActivity = storagePicker.activity;
                OtgGrantedCallback grantedCallback = new OtgGrantedCallback(storagePicker);
                Objects.requireNonNull(pickerActivity);
                // A non-empty OTG tree uri means the USB storage was already granted. The callback
                // gets TRUE at once, and no permission dialog is shown.
                if (SessionUtils.getBaseConfig(pickerActivity).getOTGTreeUri().length() > 0) {
                    grantedCallback.invoke(Boolean.TRUE);
                    return;
                }
                // The callback is parked before the dialog is created. There is one static field for
                // all callers, so a second click before the first finishes replaces the earlier
                // callback.
                BaseSimpleActivity.pendingTreeCallback = grantedCallback;
                new WritePermissionDialog(pickerActivity, true, new OtgDialogCallback(pickerActivity));
                return;
            default:
                PinTab pinTab = (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                pinTab.addNumber("3");
                return;
        }
    }
}
