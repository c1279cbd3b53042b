// Stand-in for the Simple-Commons BaseSimpleActivity: the base of the contact screens, with the storage-access grant flow.
package com.simplemobiletools.commons.activities;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseSimpleActivity extends AppCompatActivity {
    public static final int OPEN_DOCUMENT_TREE = 1000;
    /** Runs with true once the user grants a document tree, with false otherwise. */
    public static Function1<? super Boolean, Unit> pendingTreeCallback;

    public abstract ArrayList<Integer> getAppIconIds();

    public abstract String getAppLauncherName();

    /** Asks for write access to the tree that holds path, then runs callback. */
    public boolean handleSAFDialog(String path, Function1<? super Boolean, Unit> callback) {
        pendingTreeCallback = callback;
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), OPEN_DOCUMENT_TREE);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != OPEN_DOCUMENT_TREE || pendingTreeCallback == null) {
            return;
        }
        Function1<? super Boolean, Unit> callback = pendingTreeCallback;
        pendingTreeCallback = null;
        Uri tree = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && tree != null) {
            getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        callback.invoke(resultCode == RESULT_OK && tree != null);
    }
}
