package app.contacts;

import android.widget.TextView;

import callbacks.ViewCallback;
import app.ads.overlay.NullChecks;
import common.UnitValue;
import functions.BaseLambda;

/**
 * Writes the string it receives into the held text view. A non-String argument fails the cast.
 */
public final class ContactEmailBinder extends BaseLambda implements ViewCallback {
    public final TextView textView;

    public ContactEmailBinder(TextView textView) {
        this.textView = textView;
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        this.textView.setText((String) it);
        return UnitValue.INSTANCE;
    }
}
