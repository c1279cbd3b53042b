// Stand-in for the Simple-Commons CustomizationActivity: the colour settings screen and its stored colours, a row for each choice, whose taps the app's listeners handle.
package com.simplemobiletools.commons.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import app.contacts.ui.ActionClickListener2;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.DrawerClickListener;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.ScreenActionClickListener;
import app.contacts.ui.SettingsClickListener;

/**
 * Builds a plain list of five rows in code, unlike the Simple-Commons screen's own layout. It
 * reads the primary, background and text colours from the Prefs file on create, then paints them
 * on the toolbar, background, labels and four swatches; row taps go to the app's listeners. A
 * listener registered until onDestroy repaints on every change to Prefs. pickAppIconColor offers
 * only four fixed colours and stores the pick at once, with no save-or-discard step.
 */
public class CustomizationActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final int[] ICON_COLORS = {Color.rgb(0x3F, 0x51, 0xB5), Color.rgb(0xF4, 0x43, 0x36), Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0xFF, 0x98, 0x00)};
    /** The primary, background and text colours being edited. */
    public int curPrimaryColor;
    public int curBackgroundColor;
    public int curTextColor;
    /** The open colour dialog, if any. */
    public Object colorDialog;
    public Toolbar toolbar;
    private LinearLayout holder;
    private final TextView[] labels = new TextView[5];
    /** The theme, text, background and app icon colours as shown. */
    private final View[] samples = new View[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = prefs();
        curPrimaryColor = prefs.getInt("primary_color_2", 0xFF3F51B5);
        curBackgroundColor = prefs.getInt("background_color", Color.WHITE);
        curTextColor = prefs.getInt("text_color", 0xFF333333);
        toolbar = new Toolbar(this);
        toolbar.setTitle("Customize colors");
        holder = new LinearLayout(this);
        holder.setOrientation(LinearLayout.VERTICAL);
        holder.addView(toolbar);
        String[] names = {"Theme", "Text color", "Background color", "App icon color", "Apply colors to all apps"};
        View.OnClickListener[] actions = {new ActionClickListener2(this, 6), new DrawerClickListener(this, 4), new SettingsClickListener(this, 7),
                new ClickHandler(this, 5), new MenuClickListener(this, 6)};
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            LinearLayout row = new LinearLayout(this);
            row.setPadding(padding, padding, padding, padding);
            labels[i] = new TextView(this);
            labels[i].setText(names[i]);
            labels[i].setTextSize(16);
            row.addView(labels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (i < samples.length) {
                samples[i] = new View(this);
                row.addView(samples[i], new LinearLayout.LayoutParams(padding * 2, padding * 2));
            }
            row.setOnClickListener(actions[i]);
            holder.addView(row);
        }
        // The app icon's sample opens the same warning and picker as its row.
        samples[3].setOnClickListener(new ScreenActionClickListener(this, 7));
        setContentView(holder);
        prefs.registerOnSharedPreferenceChangeListener(this);
        showColors();
    }

    @Override
    protected void onDestroy() {
        prefs().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /** A stored pick shows at once. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        showColors();
    }

    private void showColors() {
        toolbar.setBackgroundColor(curPrimaryColor);
        toolbar.setTitleTextColor(ColorUtils.calculateLuminance(curPrimaryColor) > 0.5 ? Color.BLACK : Color.WHITE);
        holder.setBackgroundColor(curBackgroundColor);
        for (TextView label : labels) {
            label.setTextColor(curTextColor);
        }
        int[] colors = {curPrimaryColor, curTextColor, curBackgroundColor, prefs().getInt("app_icon_color", ICON_COLORS[0])};
        for (int i = 0; i < samples.length; i++) {
            GradientDrawable sample = new GradientDrawable();
            sample.setColor(colors[i]);
            // An outline keeps a sample in the background's own colour in sight.
            sample.setStroke(2, Color.GRAY);
            samples[i].setBackground(sample);
        }
    }

    /** The chosen colour is stored as the app icon colour. */
    public void pickAppIconColor() {
        String[] names = {"Indigo", "Red", "Green", "Orange"};
        colorDialog = new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> prefs().edit().putInt("app_icon_color", ICON_COLORS[which]).apply())
                .show();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }
}
