// Stand-in for the Simple-Commons FilePickerDialog: browse folders from a start path (shown as the title), make a new folder in the one shown, and hand the chosen folder to the callback; a file is listed but not picked, and the third argument is not used.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FilePickerDialog {
    public final Activity activity;
    public String currentPath;
    public final Function1<? super String, Unit> callback;
    public final View mDialogView;
    public final AlertDialog mDialog;
    private final ArrayList<File> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(48, 32, 48, 32);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            File file = items.get(position);
            // The first row of a folder with a parent goes up.
            ((TextView) holder.itemView).setText(file.getPath().equals(new File(currentPath).getParent()) ? ".." : file.getName().isEmpty() ? file.getPath() : file.getName());
            holder.itemView.setOnClickListener(v -> open(file));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public FilePickerDialog(Activity activity, String currentPath, boolean pickFile, Function1<? super String, Unit> callback) {
        this.activity = activity;
        this.currentPath = currentPath;
        this.callback = callback;
        mDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_filepicker, null);
        MyRecyclerView list = mDialogView.findViewById(R.id.filepicker_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A title from the start, so the shown folder's path can be set on it.
        mDialog = new AlertDialog.Builder(activity).setTitle(currentPath).setView(mDialogView)
                .setPositiveButton(android.R.string.ok, (d, w) -> confirmSelection())
                .setNeutralButton(R.string.create_new_folder, null)
                .setNegativeButton(android.R.string.cancel, null).show();
        // Set after show() so the picker stays open; the new folder is opened in it.
        mDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> new CreateNewFolderDialog((BaseSimpleActivity) activity, this.currentPath, path -> {
            open(new File(path));
            return Unit.INSTANCE;
        }));
        open(new File(currentPath));
    }

    private void open(File file) {
        if (!file.isDirectory()) {
            return;
        }
        currentPath = file.getAbsolutePath();
        mDialog.setTitle(currentPath);
        items.clear();
        File parent = file.getParentFile();
        if (parent != null) {
            items.add(parent);
        }
        File[] children = file.listFiles();
        if (children != null) {
            Arrays.sort(children);
            items.addAll(Arrays.asList(children));
        }
        adapter.notifyDataSetChanged();
    }

    public void confirmSelection() {
        mDialog.dismiss();
        callback.invoke(currentPath);
    }
}
