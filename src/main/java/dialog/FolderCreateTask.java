/*
 * Callback that receives whether write access to the document tree was granted. When it was, it
 * creates the folder by name under its parent through a DocumentFile and reports the path to the
 * dialog; when denied it does nothing.
 */
package dialog;


import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;

import com.simplemobiletools.commons.dialogs.CreateNewFolderDialog;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * CreateNewFolderDialog's document-tree step: once write access to the tree is granted, creates
 * the folder through the document tree.
 */
public class FolderCreateTask implements Function1<Boolean, Unit> {
    public final CreateNewFolderDialog owner;
    public final String folderPath;
    public final AlertDialog dialog;

    public FolderCreateTask(CreateNewFolderDialog owner, String folderPath, AlertDialog dialog) {
        this.owner = owner;
        this.folderPath = folderPath;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // Unboxing the Boolean means a null argument throws here.
        if (granted) {
            File folder = new File(folderPath);
            DocumentFile parent = DocumentFile.fromFile(folder.getParentFile());
            // A null from createDirectory still counts as success when the folder already exists
            // as a directory; otherwise onFolderCreated is not called.
            if (parent.createDirectory(folder.getName()) != null || folder.isDirectory()) {
                owner.onFolderCreated(dialog, folderPath);
            }
        }
        return Unit.INSTANCE;
    }
}
