/*
 * Turns a click into one screen action picked by the id given at construction, with the target
 * cast to the type that id expects. Ids 0 to 4 each cover one screen, and every other id, negative
 * or larger, falls to the default branch, which casts to PinTab and passes it "5". A target of the
 * wrong type shows up only when the click arrives, as a ClassCastException. The English case
 * writes LanguageScreen.selectedLanguage, which ShareClickListener id 0 later reads to apply the
 * language.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.AboutActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.DialerScreen;
import com.simplemobiletools.commons.views.PinTab;

import kotlin.jvm.functions.Function1;

import dialogs.ConfirmDialog;
import dialogs.DialogCallback;
import dialogs.PendingAction;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int id;
    /**
     * Held as Object so one class can serve several screens; its real type must match the id, for
     * example a LanguageScreen for id 0.
     */
    public final Object target;

    public ActionClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Example: new ActionClickListener(screen, 2) opens the about screen from the settings
        // screen, while id 7 goes to the PinTab branch.
        switch (this.id) {
            case 0:
                LanguageScreen languageScreen = (LanguageScreen) this.target;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                ((RadioButton) languageScreen.findViewCached(R.id.rbEnglish)).setChecked(true);
                ((RadioButton) languageScreen.findViewCached(R.id.rbSpanish)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbChinese)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbJapanese)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbAfrikaans)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbHindi)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbRussian)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbBengali)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbFrench)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbArabic)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbItalian)).setChecked(false);
                // Of the eleven language buttons only English is left checked, and "eng" is stored
                // so the later confirm click can turn it into a Locale.
                languageScreen.selectedLanguage = "eng";
                return;
            case 1:
                Activity_mycontact_Edit activity_mycontact_Edit = (Activity_mycontact_Edit) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Edit, "this$0");
                activity_mycontact_Edit.onPhotoClicked();
                return;
            case 2:
                Activity_mycontact_Settings activity_mycontact_Settings = (Activity_mycontact_Settings) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Settings, "this$0");
                activity_mycontact_Settings.startActivity(new Intent(activity_mycontact_Settings, AboutActivity.class));
                return;
            case 3:
                Function1 viewCallback = (Function1) this.target;
                NullChecks.checkParameterIsNotNull(viewCallback, "$tmp0");
                // The clicked view is passed on unchanged to the wrapped function, so the caller's
                // lambda decides what the click does.
                viewCallback.invoke(view);
                return;
            case 4:
                PendingAction pendingAction = (PendingAction) this.target;
                NullChecks.checkParameterIsNotNull(pendingAction, "this$0");
                // The pending action's title and message feed the dialog, and the DialogCallback
                // is built around the same pending action.
                new ConfirmDialog(pendingAction.title, pendingAction.message, new DialogCallback(pendingAction));
                return;
            default:
                PinTab pinTab = (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                pinTab.addNumber("5");
                return;
        }
    }
}
