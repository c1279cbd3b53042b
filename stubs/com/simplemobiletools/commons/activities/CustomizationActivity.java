// Stand-in for the Simple-Commons CustomizationActivity: the colour settings screen and its stored colours.
package com.simplemobiletools.commons.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class CustomizationActivity extends AppCompatActivity {
    public static final int v0 = 0;
    private static final int[] ICON_COLORS = {Color.rgb(0x3F, 0x51, 0xB5), Color.rgb(0xF4, 0x43, 0x36), Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0xFF, 0x98, 0x00)};
    /** The primary, background and text colours being edited. */
    public int i0;
    public int g0;
    public int j0;
    /** The open colour dialog, if any. */
    public Object r0;
    public Toolbar t0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = prefs();
        i0 = prefs.getInt("primary_color_2", 0xFF3F51B5);
        g0 = prefs.getInt("background_color", Color.WHITE);
        j0 = prefs.getInt("text_color", 0xFF333333);
        t0 = new Toolbar(this);
        setContentView(t0);
    }

    /** pickAppIconColor: the chosen colour is stored as the app icon colour. */
    public void e0() {
        String[] names = {"Indigo", "Red", "Green", "Orange"};
        r0 = new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> prefs().edit().putInt("app_icon_color", ICON_COLORS[which]).apply())
                .show();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }
}
