package com.bravelix.vpnmaster.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.contacts.OnContactClickSaver;
import app.contacts.helpers.CallLogStore;
import app.contacts.prefs.ContactPreferences;
import app.contacts.ui.ActionClickListener;
import app.contacts.ui.ActionClickListener2;
import app.contacts.ui.ClickActionsFive;
import app.contacts.ui.ClickActionsFour;
import app.contacts.ui.ClickActionsOne;
import app.contacts.ui.ClickActionsThree;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.ContactClickListener;
import app.contacts.ui.DrawerClickListener;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.ScreenActionClickListener;
import app.contacts.ui.SettingsClickListener;
import app.contacts.ui.ShareClickListener;
import app.view.SessionUtils;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.dialogs.RadioGroupDialog;
import com.simplemobiletools.commons.models.RadioItem;
import com.simplemobiletools.commons.views.MySwitchCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Settings: list switches, font size, default tab, the action of a contact tap, colours, and the
 * about, rate and share rows. Each row's listener writes its preference.
 */
public final class Activity_mycontact_Settings extends SimpleActivity {
    public static final int SETTINGS_FLAG = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int fontSizeFlag = 0;
    /** on_contact_click values: call 1, view 2, edit 3. */
    public static final String[] ON_CONTACT_CLICK = {"", "Call contact", "View contact", "Edit contact"};
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycontact_settings);
        findCachedViewById(R.id.settings_back).setOnClickListener(new ClickActionsFive(this, 2));
        findCachedViewById(R.id.settings_show_only_contacts_with_numbers_holder).setOnClickListener(new ClickActionsOne(this, 2));
        findCachedViewById(R.id.settings_show_phone_numbers_holder).setOnClickListener(new ContactClickListener(this, 5));
        findCachedViewById(R.id.settings_show_dialpad_button_holder).setOnClickListener(new DrawerClickListener(this, 3));
        findCachedViewById(R.id.settings_show_contact_thumbnails_holder).setOnClickListener(new SettingsClickListener(this, 5));
        findCachedViewById(R.id.settings_use_english_holder).setOnClickListener(new MenuClickListener(this, 3));
        findCachedViewById(R.id.settings_font_size_holder).setOnClickListener(new ActionClickListener2(this, 5));
        findCachedViewById(R.id.settings_default_tab_holder).setOnClickListener(new ClickHandler(this, 2));
        findCachedViewById(R.id.settings_manage_shown_fields_holder).setOnClickListener(new ClickActionsThree(this, 4));
        findCachedViewById(R.id.settings_customize_colors_holder).setOnClickListener(new ScreenActionClickListener(this, 5));
        findCachedViewById(R.id.settings_about_holder).setOnClickListener(new ActionClickListener(this, 2));
        findCachedViewById(R.id.settings_rate_holder).setOnClickListener(new ClickActionsFour(this, 2));
        findCachedViewById(R.id.settings_share_holder).setOnClickListener(new ShareClickListener(this, 3));
        findCachedViewById(R.id.settings_on_contact_click_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<RadioItem> items = new ArrayList<>();
                for (int i = 1; i < ON_CONTACT_CLICK.length; i++) {
                    items.add(new RadioItem(i, ON_CONTACT_CLICK[i], i));
                }
                new RadioGroupDialog(Activity_mycontact_Settings.this, items, CallLogStore.getConfig(Activity_mycontact_Settings.this).getOnContactClick(), 0, new OnContactClickSaver(Activity_mycontact_Settings.this));
            }
        });
    }

    /** The rows show the stored values each time the screen comes back. */
    @Override
    public void onResume() {
        super.onResume();
        ContactPreferences config = CallLogStore.getConfig(this);
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_only_contacts_with_numbers)).setChecked(config.getShowOnlyContactsWithNumbers());
        // show_phone_numbers is stored inverted by its switch (true hides the numbers).
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_phone_numbers)).setChecked(!config.getShowPhoneNumbers());
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_dialpad_button)).setChecked(config.getShowDialpadButton());
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_contact_thumbnails)).setChecked(config.getShowContactThumbnails());
        ((MySwitchCompat) findCachedViewById(R.id.settings_use_english)).setChecked(config.getUseEnglish());
        ((TextView) findCachedViewById(R.id.settings_font_size)).setText(SessionUtils.getFontSizeText(this));
        ((TextView) findCachedViewById(R.id.settings_default_tab)).setText(getDefaultTabText());
        ((TextView) findCachedViewById(R.id.settings_on_contact_click)).setText(getOnContactClickText());
    }

    public final String getDefaultTabText() {
        switch (CallLogStore.getConfig(this).getDefaultTab()) {
            case 1:
                return getString(R.string.contacts_tab);
            case 3:
                return getString(R.string.groups_tab);
            case 8:
                return getString(R.string.favorites_tab);
            default:
                return getString(R.string.last_used_tab);
        }
    }

    public final String getOnContactClickText() {
        int value = CallLogStore.getConfig(this).getOnContactClick();
        return value > 0 && value < ON_CONTACT_CLICK.length ? ON_CONTACT_CLICK[value] : ON_CONTACT_CLICK[2];
    }

    public final View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
