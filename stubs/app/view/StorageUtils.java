// Stand-in for Simple-Commons' Context.needsStupidWritePermissions: a path off the primary storage that cannot be written directly needs the document-tree grant (before Android 11).
package app.view;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {
    private StorageUtils() {
    }

    public static boolean needsDocumentPermission(Context context, String path) {
        File parent = new File(path).getParentFile();
        return Build.VERSION.SDK_INT < 30
                && !path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())
                && (parent == null || !parent.canWrite());
    }
}
