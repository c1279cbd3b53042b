package com.bravelix.vpnmaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravelix.vpnmaster.AboutActivity;
import com.bravelix.vpnmaster.Jobs;
import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.activities.CustomizationActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Activity_mycontact_SettingsJobsTest {
    static final int[] SWITCHES = {R.id.settings_show_only_contacts_with_numbers, R.id.settings_show_phone_numbers,
            R.id.settings_show_dialpad_button, R.id.settings_show_contact_thumbnails};
    static final String[] KEYS = {"show_only_contacts_with_numbers", "show_phone_numbers", "show_dialpad_button", "show_contact_thumbnails"};

    Activity_mycontact_Main main;
    org.robolectric.android.controller.ActivityController<Activity_mycontact_Main> mainController;

    Activity_mycontact_Settings open() throws InterruptedException {
        mainController = Robolectric.buildActivity(Activity_mycontact_Main.class).setup();
        main = mainController.get();
        ((ViewGroup) main.findCachedViewById(R.id.main_drawer)).getChildAt(3).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_mycontact_Settings.class, intent).setup().get();
    }

    static void row(Activity_mycontact_Settings activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void pick(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
    }

    @Test
    public void switchesPickersAndRows() throws Exception {
        Jobs.provider();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
        prefs.edit().putBoolean("show_dialpad_button", false).putBoolean("use_english", true).commit();
        Activity_mycontact_Settings activity = open();
        assertFalse(((CompoundButton) activity.findCachedViewById(R.id.settings_show_dialpad_button)).isChecked());
        assertTrue(((CompoundButton) activity.findCachedViewById(R.id.settings_use_english)).isChecked());
        for (int i = 0; i < SWITCHES.length; i++) {
            CompoundButton view = (CompoundButton) activity.findCachedViewById(SWITCHES[i]);
            boolean was = view.isChecked();
            ((View) view.getParent()).performClick();
            assertEquals(!was, view.isChecked());
            // show_phone_numbers is stored inverted (true hides the numbers).
            assertEquals(KEYS[i], i == 1 ? was : !was, prefs.getBoolean(KEYS[i], false));
        }

        ((View) activity.findCachedViewById(R.id.settings_font_size).getParent()).performClick();
        pick(3);
        assertEquals(3, prefs.getInt("font_size", 1));
        assertEquals(activity.getString(R.string.extra_large), ((TextView) activity.findCachedViewById(R.id.settings_font_size)).getText().toString());
        ((View) activity.findCachedViewById(R.id.settings_default_tab).getParent()).performClick();
        pick(2);
        assertEquals(3, prefs.getInt("default_tab", 0));
        assertEquals("Groups", ((TextView) activity.findCachedViewById(R.id.settings_default_tab)).getText().toString());
        ((View) activity.findCachedViewById(R.id.settings_on_contact_click).getParent()).performClick();
        pick(2);
        assertEquals(3, prefs.getInt("on_contact_click", 2));
        assertEquals("Edit contact", ((TextView) activity.findCachedViewById(R.id.settings_on_contact_click)).getText().toString());

        row(activity, "Customize colors");
        Intent colours = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomizationActivity.class.getName(), colours.getComponent().getClassName());
        assertTrue(colours.hasExtra("app_icon_ids") && colours.hasExtra("app_launcher_name"));
        row(activity, "About");
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, "Rate us");
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        row(activity, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        clickBack(activity);
        assertTrue(activity.isFinishing());
    }

    static void clickBack(android.app.Activity activity) {
        androidx.appcompat.widget.Toolbar bar = TopBar.toolbar(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    /** The contacts page's rows: name, number when shown, "+" when the thumbnail shows. */
    ArrayList<String> contactRows() throws InterruptedException {
        Jobs.settle();
        ViewGroup pager = (ViewGroup) main.findCachedViewById(R.id.viewpager);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof com.bravelix.vpnmaster.fragments.Fragment_mycontact_Contacts) {
                page = pager.getChildAt(i);
            }
        }
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.fragment_list);
        Jobs.layout(list);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.contact_name);
            TextView number = row.findViewById(R.id.contact_row_number);
            if (name != null) {
                rows.add(name.getText() + (number == null ? "" : " " + number.getText())
                        + (row.findViewById(R.id.contact_image).getVisibility() == View.VISIBLE ? " +" : ""));
            }
        }
        return rows;
    }

    @Test
    public void storedSettingsChangeTheContactList() throws Exception {
        Jobs.provider();
        Jobs.contact("Ann", "100");
        Jobs.contact("Bob", null);
        Activity_mycontact_Settings activity = open();
        assertEquals(java.util.Arrays.asList("Ann 100 +", "Bob  +"), contactRows());
        for (int id : new int[]{R.id.settings_show_only_contacts_with_numbers, R.id.settings_show_phone_numbers, R.id.settings_show_contact_thumbnails}) {
            ((View) activity.findCachedViewById(id).getParent()).performClick();
        }
        clickBack(activity);
        mainController.pause().resume();
        assertEquals(java.util.Arrays.asList("Ann"), contactRows());
    }
}
