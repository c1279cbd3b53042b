// Stand-in for Simple-Commons StoragePickerDialog's OTG-grant lambda (here dialogs.OtgGrantedCallback): once the OTG tree is granted, the picker closes and reports that tree.
package dialogs;

import app.prefs.PrefsHolder;

import com.simplemobiletools.commons.dialogs.StoragePickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtgGrantedCallback implements Function1<Boolean, Unit> {
    public final StoragePickerDialog dialog;

    public OtgGrantedCallback(StoragePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Boolean granted) {
        if (granted) {
            dialog.mDialog.dismiss();
            dialog.callback.invoke(new PrefsHolder(dialog.activity).getOTGTreeUri());
        }
        return Unit.INSTANCE;
    }
}
