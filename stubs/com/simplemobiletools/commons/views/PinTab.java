// Stand-in for the Simple-Commons PinTab: the PIN pad's entered digits, shown masked.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PinTab extends RelativeLayout {
    public static final int f = 0;
    /** The PIN entered so far. */
    public String c = "";
    public final TextView pinView;

    public PinTab(Context context) {
        this(context, null);
    }

    public PinTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinView = new TextView(context);
        addView(pinView);
    }

    /** addNumber: a PIN takes at most 10 digits. */
    public void e(String number) {
        if (c.length() < 10) {
            c = c + number;
        }
        f();
    }

    /** updatePinCode: one star per digit. */
    public void f() {
        pinView.setText(new String(new char[c.length()]).replace('\0', '*'));
    }
}
