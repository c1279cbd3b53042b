package app.contacts;

import android.widget.TextView;

import callbacks.ViewCallback;
import app.ads.overlay.NullChecks;
import common.UnitValue;
import functions.BaseLambda;

/**
 * Writes the string it receives into the held text view. A non-String argument fails the cast.
 */
public final class ContactNameBinder extends BaseLambda implements ViewCallback {
    public final TextView textView;

    public ContactNameBinder(TextView textView) {
        this.textView = textView;
        super(1);
    }

    @Override
    public final Object invoke(Object text) {
        NullChecks.checkParameterIsNotNull(text, "it");
        this.textView.setText((String) text);
        return UnitValue.INSTANCE;
    }
}
