// Stand-in for Simple-Commons' isShowingSAFDialog OK action: asks the system for the SD card's document tree.
package helpers;

import android.content.Intent;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafDialogCallback implements Function0<Unit> {
    public final BaseSimpleActivity activity;
    public final String path;

    public SafDialogCallback(BaseSimpleActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public Unit invoke() {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), BaseSimpleActivity.OPEN_DOCUMENT_TREE);
        return Unit.INSTANCE;
    }
}
