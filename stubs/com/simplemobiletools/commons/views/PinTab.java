// Stand-in for the Simple-Commons PinTab: the PIN pad's entered digits, shown masked.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PinTab extends RelativeLayout {
    /** The PIN entered so far. */
    public String pinCode = "";
    public final TextView pinView;

    public PinTab(Context context) {
        this(context, null);
    }

    public PinTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinView = new TextView(context);
        addView(pinView);
    }

    /** A PIN takes at most 10 digits. */
    public void addNumber(String number) {
        if (pinCode.length() < 10) {
            pinCode = pinCode + number;
        }
        updatePinCode();
    }

    /** One star per digit. */
    public void updatePinCode() {
        pinView.setText(new String(new char[pinCode.length()]).replace('\0', '*'));
    }
}
