/*
 * PhoneTypeSetter hands this to CustomLabelDialog. The string that comes back is written into the
 * held TextView, and a non-String argument fails the cast.
 */
package app.contacts;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PhoneLabelBinder extends Lambda implements Function1 {
    public final TextView textView;

    public PhoneLabelBinder(TextView textView) {
        super(1);
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object text) {
        NullChecks.checkParameterIsNotNull(text, "it");
        this.textView.setText((String) text);
        return Unit.INSTANCE;
    }
}
