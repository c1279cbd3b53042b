/*
 * Opens the settings screen from the main screen's drawer and checks that switches flip and
 * persist to the "Prefs" file, pickers store their values and update their labels, and rows start
 * the customization, about, rate and share screens. A second test checks that the stored settings
 * change the contacts list in the main screen after it resumes. open must run first: it sets main
 * and activity, which tap, text, row and contactRows all use; click and pick work on any screen
 * and on its latest dialog.
 */
package com.bravelix.vpnmaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravelix.vpnmaster.Jobs;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.fragments.Fragment_mycontact_Contacts;
import com.simplemobiletools.commons.activities.CustomizationActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Activity_mycontact_SettingsJobsTest {
    /**
     * Kept as a controller so the tests can pause and resume the main screen to make it reload the
     * list.
     */
    ActivityController<Activity_mycontact_Main> main;
    Activity_mycontact_Settings activity;

    void open() {
        Jobs.provider();
        main = Robolectric.buildActivity(Activity_mycontact_Main.class).setup();
        ((ViewGroup) main.get().findCachedViewById(R.id.main_drawer)).getChildAt(3).performClick();
        // The drawer click posts its work, so the looper is drained before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Activity_mycontact_Settings.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(Activity_mycontact_Settings.class, started).setup().get();
    }

    /**
     * Clicks the parent of the view with this id, because the row container holds the listener; a
     * row click flips its switch.
     */
    void tap(int id) {
        ((View) activity.findCachedViewById(id).getParent()).performClick();
    }

    String text(int id) {
        return ((TextView) activity.findCachedViewById(id)).getText().toString();
    }

    /** Taps the row with this text; returns what it started. */
    Intent row(String text) {
        // Pops the next started intent, so each row call consumes one start.
        click(activity, text);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the text, or the row that holds it. */
    static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text contained in a view's text, ignoring case; the first
        // match is used.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        (view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
    }

    static void pick(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    @Test
    public void switchesPickersAndRows() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
        // Committed synchronously before open so the settings screen reads these values when it
        // builds.
        prefs.edit().putBoolean("show_dialpad_button", false).putBoolean("use_english", true).commit();
        open();
        int[] ids = {R.id.settings_show_only_contacts_with_numbers, R.id.settings_show_phone_numbers,
                R.id.settings_show_dialpad_button, R.id.settings_show_contact_thumbnails, R.id.settings_use_english};
        // Four keys against five ids: the loop below toggles only the first four, so the English
        // switch is checked only for its start state.
        String[] keys = {"show_only_contacts_with_numbers", "show_phone_numbers", "show_dialpad_button", "show_contact_thumbnails"};
        // Start states: dialpad false and English true because they were written at the top of the
        // test, the others from their defaults.
        boolean[] shown = {false, false, false, true, true};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((CompoundButton) activity.findCachedViewById(ids[i])).isChecked());
        }
        for (int i = 0; i < keys.length; i++) {
            tap(ids[i]);
            assertEquals(!shown[i], ((CompoundButton) activity.findCachedViewById(ids[i])).isChecked());
            // The default is false, so the stored value must equal the flipped state.
            assertEquals(keys[i], !shown[i], prefs.getBoolean(keys[i], false));
        }
        tap(R.id.settings_font_size);
        pick(3);
        assertEquals(3, prefs.getInt("font_size", 1));
        assertEquals("Extra large", text(R.id.settings_font_size));
        // The stored value is not the list index: picking index 2 here, and for on-contact-click
        // below, stores 3, while font size picks 3 and stores 3.
        tap(R.id.settings_default_tab);
        pick(2);
        assertEquals(3, prefs.getInt("default_tab", 0));
        assertEquals("Groups", text(R.id.settings_default_tab));
        tap(R.id.settings_on_contact_click);
        pick(2);
        assertEquals(3, prefs.getInt("on_contact_click", 2));
        assertEquals("Edit contact", text(R.id.settings_on_contact_click));

        Intent colours = row("Customize colors");
        assertTrue(colours.getComponent().getClassName().endsWith("CustomizationActivity"));
        // The customization screen needs the icon ids and the launcher name as extras.
        assertTrue(colours.hasExtra("app_icon_ids") && colours.hasExtra("app_launcher_name"));
        // Each colour row stores its pick where the app reads it.
        CustomizationActivity custom = Robolectric.buildActivity(CustomizationActivity.class, colours).setup().get();
        String[] colourRows = {"Theme", "Text color", "Background color"};
        String[] colourKeys = {"primary_color_2", "text_color", "background_color"};
        for (int i = 0; i < colourRows.length; i++) {
            click(custom, colourRows[i]);
            pick(1);
            // Every colour row's pick at index 1 must store the same value under its own key.
            assertEquals(0xFFF44336, prefs.getInt(colourKeys[i], 0));
        }
        // App icon colour first shows a warning; only after confirming and draining the looper
        // does the picker open, and the shown flag is saved.
        click(custom, "App icon color");
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_icon_color_warning), ((TextView) warning.findViewById(R.id.message)).getText().toString());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        pick(2);
        assertEquals(0xFF4CAF50, prefs.getInt("app_icon_color", 0));
        assertTrue(prefs.getBoolean("was_app_icon_customization_warning_shown", false));
        click(custom, "Apply colors to all apps");
        // Apply colors to all apps must show a dialog other than the warning.
        assertTrue(ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(row("About").getComponent().getClassName().endsWith(".AboutActivity"));
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        assertEquals(store, row("Rate us").getDataString());
        Intent share = row("Share");
        // Share may come wrapped in a chooser; unwrapping EXTRA_INTENT reaches the send intent
        // either way.
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        Jobs.clickBack(activity);
        assertTrue(activity.isFinishing());
    }

    /** The contacts page's rows: name, number when shown, "+" when the thumbnail (a photo or the avatar) shows. */
    ArrayList<String> contactRows() throws InterruptedException {
        Jobs.settle();
        // The contacts fragment is found inside the view pager, and its list is laid out so it
        // creates row views.
        View list = Jobs.find(main.get().findCachedViewById(R.id.viewpager), Fragment_mycontact_Contacts.class).findViewById(R.id.fragment_list);
        Jobs.layout(list);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            TextView name = row.findViewById(R.id.contact_name);
            TextView number = row.findViewById(R.id.contact_row_number);
            // Rows without a name view are skipped; e.g. Ann with her number and thumbnail shown
            // reads "Ann 100 +".
            if (name != null) {
                rows.add(name.getText() + (number == null ? "" : " " + number.getText())
                        + (row.findViewById(R.id.contact_image).getVisibility() == View.VISIBLE
                        && ((ImageView) row.findViewById(R.id.contact_image)).getDrawable() != null ? " +" : ""));
            }
        }
        return rows;
    }

    @Test
    public void storedSettingsChangeTheContactList() throws Exception {
        open();
        Jobs.contact("Ann", "100");
        Jobs.contact("Bob", null);
        // Pause and resume make the main screen reload, so contacts added after it opened appear.
        main.pause().resume();
        // Defaults: both contacts listed, no numbers shown, thumbnails shown.
        assertEquals(Arrays.asList("Ann +", "Bob +"), contactRows());
        tap(R.id.settings_show_only_contacts_with_numbers);
        tap(R.id.settings_show_phone_numbers);
        tap(R.id.settings_show_contact_thumbnails);
        tap(R.id.settings_font_size);
        pick(3);
        Jobs.clickBack(activity);
        main.pause().resume();
        // With numbers required only Ann stays, her number shows, and the thumbnail is gone.
        assertEquals(Arrays.asList("Ann 100"), contactRows());
        TextView name = Jobs.find(main.get().findCachedViewById(R.id.viewpager), Fragment_mycontact_Contacts.class).findViewById(R.id.contact_name);
        // Font size 3 must give 22sp, converted to pixels with the scaled density.
        assertEquals(22 * name.getResources().getDisplayMetrics().scaledDensity, name.getTextSize(), 0.1);
    }
}
