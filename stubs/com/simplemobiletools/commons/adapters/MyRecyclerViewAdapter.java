// Stand-in for the Simple-Commons MyRecyclerViewAdapter: a list adapter with long-press multi-selection and a contextual action bar.
package com.simplemobiletools.commons.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Tracks the selection as item keys in insertion order. A long press on a bound row starts the
 * support action mode and selects that row, and later taps toggle rows. The mode's title shows the
 * count over getSelectableItemCount(). Emptying the set finishes the mode, and its destroy
 * callback clears the keys and rebinds every row. getSelectedItemPositions maps keys back through
 * getPosition, drops -1 and sorts the result. removeSelectedItems notifies removals from the
 * highest position down, then ends the mode. Unlike the Simple-Commons adapter, it has no drag
 * selection, and initSelection only clears the keys.
 */
public abstract class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseSimpleActivity activity;
    public final MyRecyclerView recyclerView;
    public final FastScroller fastScroller;
    public final Function1<Object, Unit> itemClick;
    public final Resources resources;
    public final LinkedHashSet<Integer> selectedKeys = new LinkedHashSet<>();
    public ActionMode actionMode;

    public MyRecyclerViewAdapter(BaseSimpleActivity activity, MyRecyclerView recyclerView, FastScroller fastScroller, Function1<Object, Unit> itemClick) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.fastScroller = fastScroller;
        this.itemClick = itemClick;
        this.resources = activity.getResources();
    }

    public abstract int getActionMenuId();

    public abstract void prepareActionMenu(Menu menu);

    public abstract void onActionItemClicked(int id);

    public abstract int getSelectableItemCount();

    public abstract boolean isSelectable();

    /** Whether the row at position can be selected; by default every row when isSelectable(). */
    public boolean isItemSelectable(int position) {
        return isSelectable();
    }

    /** The selection key of the row at position, or null when it has none. */
    public abstract Integer getItemKey(int position);

    /** The row position of a selection key, or -1. */
    public abstract int getPosition(int key);

    public abstract void onActionModeCreated();

    public abstract void onActionModeDestroyed();

    private final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(getActionMenuId(), menu);
            onActionModeCreated();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            prepareActionMenu(menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            MyRecyclerViewAdapter.this.onActionItemClicked(item.getItemId());
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            selectedKeys.clear();
            notifyDataSetChanged();
            onActionModeDestroyed();
        }
    };

    /** setupDragListener: selection starts from a long press, see ItemHolder. */
    public void initSelection() {
        selectedKeys.clear();
    }

    public boolean isOneItemSelected() {
        return selectedKeys.size() == 1;
    }

    public void toggleItemSelection(boolean select, int position) {
        Integer key = getItemKey(position);
        if (key == null || !isItemSelectable(position) || (select ? !selectedKeys.add(key) : !selectedKeys.remove(key))) {
            return;
        }
        notifyItemChanged(position);
        if (selectedKeys.isEmpty()) {
            finishActionMode();
        } else if (actionMode != null) {
            actionMode.setTitle(selectedKeys.size() + " / " + getSelectableItemCount());
            actionMode.invalidate();
        }
    }

    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            toggleItemSelection(true, i);
        }
    }

    public ArrayList<Integer> getSelectedItemPositions(boolean sortDescending) {
        ArrayList<Integer> positions = new ArrayList<>();
        for (int key : selectedKeys) {
            int position = getPosition(key);
            if (position != -1) {
                positions.add(position);
            }
        }
        Collections.sort(positions);
        if (sortDescending) {
            Collections.reverse(positions);
        }
        return positions;
    }

    /** Tells the list the rows at these positions are gone, then ends the selection. */
    public void removeSelectedItems(ArrayList<Integer> positions) {
        ArrayList<Integer> descending = new ArrayList<>(positions);
        Collections.sort(descending, Collections.reverseOrder());
        for (int position : descending) {
            notifyItemRemoved(position);
        }
        finishActionMode();
        if (fastScroller != null) {
            fastScroller.measureRecyclerView();
        }
    }

    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public ItemHolder createItemHolder(int layoutId, ViewGroup parent) {
        return new ItemHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }

        /** Binds the row through callback; a tap opens the item (or toggles it while selecting), a long press starts selecting. */
        public View bindView(Object item, boolean allowSingleClick, Function2<View, Integer, Unit> callback) {
            callback.invoke(itemView, getAdapterPosition());
            if (allowSingleClick) {
                itemView.setOnClickListener(v -> {
                    if (actionMode == null) {
                        itemClick.invoke(item);
                    } else {
                        toggleItemSelection(!selectedKeys.contains(getItemKey(getAdapterPosition())), getAdapterPosition());
                    }
                });
                itemView.setOnLongClickListener(v -> {
                    if (actionMode == null && isItemSelectable(getAdapterPosition())) {
                        actionMode = activity.startSupportActionMode(actionModeCallback);
                    }
                    toggleItemSelection(true, getAdapterPosition());
                    return true;
                });
            } else {
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
            }
            return itemView;
        }
    }
}
