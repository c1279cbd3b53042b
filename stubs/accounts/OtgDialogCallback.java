// Stand-in for Simple-Commons' OTG write-permission OK action: asks the system for the USB device's document tree.
package accounts;

import android.content.Intent;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtgDialogCallback implements Function0<Unit> {
    public final BaseSimpleActivity activity;

    public OtgDialogCallback(BaseSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), BaseSimpleActivity.OPEN_DOCUMENT_TREE);
        return Unit.INSTANCE;
    }
}
