/*
 * Builds a screen's view tree in code: a vertical LinearLayout whose child 0 is a Toolbar and
 * whose child 1 is the inflated layout, taking the remaining height. toolbar() relies on that
 * order to find the bar again, and rowAfter inserts an extra tappable row into an existing parent.
 */
package com.bravelix.vpnmaster.activities;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** A screen's layout under a toolbar: back, the title, then one icon per action. */
public final class TopBar {
    public static View wrap(Activity activity, int layoutId, String title, View.OnClickListener back, int[] icons, View.OnClickListener[] actions) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        toolbar.setNavigationOnClickListener(back);
        toolbar.setTitle(title);
        // 48dp in pixels, used for each icon box and for the bar height; at density 2.0 this is 96
        // px.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        // Icons and actions pair by index, so actions must hold at least icons.length listeners or
        // the loop throws.
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(icons[i]);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setOnClickListener(actions[i]);
            toolbar.addView(icon, new Toolbar.LayoutParams(size, size, Gravity.END));
        }
        root.addView(toolbar, ViewGroup.LayoutParams.MATCH_PARENT, size);
        // Height 0 with weight 1 lets the content fill what the toolbar leaves; inflating with
        // root but attach false resolves its layout params without adding it twice.
        root.addView(activity.getLayoutInflater().inflate(layoutId, root, false), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    public static Toolbar toolbar(View root) {
        // Valid only for a view returned by wrap, where the toolbar is always child 0.
        return (Toolbar) ((ViewGroup) root).getChildAt(0);
    }

    /** A tappable text row placed right after the given view in its parent. */
    public static TextView rowAfter(View anchor, String text, View.OnClickListener listener) {
        ViewGroup parent = (ViewGroup) anchor.getParent();
        TextView row = new TextView(anchor.getContext());
        row.setText(text);
        row.setTextSize(16);
        int padding = (int) (12 * anchor.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(listener);
        // indexOfChild(anchor) + 1 puts the row directly after anchor; the anchor must already sit
        // in a ViewGroup.
        parent.addView(row, parent.indexOfChild(anchor) + 1);
        return row;
    }
}
