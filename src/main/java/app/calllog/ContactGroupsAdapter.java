/*
 * Shows groups and keeps the positions picked with long taps. deleteSelected deletes those groups
 * from the phone on a background thread. It then drops them from items on the UI thread and hands
 * the positions to ActionRunnable with type 2. notifyRowsRemoved and refresh are the two ways the
 * list is updated after a deletion.
 */
package app.calllog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.helpers.ContactsHelper;
import app.contacts.interfaces.ContactsRefresher;
import app.contacts.ui.ActionRunnable;
import app.helpers.BackgroundTasks;
import app.contacts.models.ContactGroup;
import app.contacts.prefs.ContactPreferences;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The groups list: one row per group with its title and member count, and its initial when
 * thumbnails are on. A tap hands the group to itemClick.
 */
public final class ContactGroupsAdapter extends RecyclerView.Adapter<ContactGroupsAdapter.Holder> {
    public final Activity activity;
    public ArrayList<ContactGroup> items;
    public final ContactsRefresher refresher;
    public final MyRecyclerView recyclerView;
    public final FastScroller fastScroller;
    public final Function1<Object, ?> itemClick;
    public boolean showContactThumbnails;
    /** Positions picked with a long tap, for deletion. */
    public final LinkedHashSet<Integer> selected = new LinkedHashSet<>();

    public ContactGroupsAdapter(Activity activity, ArrayList<ContactGroup> items, ContactsRefresher refresher,
                                MyRecyclerView recyclerView, FastScroller fastScroller, Function1<Object, ?> itemClick) {
        this.activity = activity;
        this.items = items;
        this.refresher = refresher;
        this.recyclerView = recyclerView;
        this.fastScroller = fastScroller;
        this.itemClick = itemClick;
        // Read once at construction; a later change to the setting does not reach this adapter
        // unless the field is set again.
        this.showContactThumbnails = new ContactPreferences(activity).getShowContactThumbnails();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContactGroup group = items.get(position);
        // A null title counts as empty. For example, "Work" with 3 members shows "Work (3)" and
        // the initial "W", while an empty title shows " (3)" and no initial.
        String title = group.title == null ? "" : group.title;
        holder.name.setText(title + " (" + group.contactsCount + ")");
        holder.thumbnail.setVisibility(showContactThumbnails ? View.VISIBLE : View.GONE);
        holder.thumbnail.setText(title.isEmpty() ? "" : title.substring(0, 1).toUpperCase());
        // The listener captures the group bound here, so a tap passes that object even if items is
        // later replaced.
        holder.itemView.setOnClickListener(v -> itemClick.invoke(group));
        holder.itemView.setActivated(selected.contains(position));
        // Toggle: remove returns false when the position was not selected, and the position is
        // then added. Selection is tracked by adapter position, not by group.
        holder.itemView.setOnLongClickListener(v -> {
            if (!selected.remove(position)) {
                selected.add(position);
            }
            notifyItemChanged(position);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows a new list; the text argument (a search highlight) is not shown for groups. */
    public final void replace(ArrayList<ContactGroup> newItems, String highlight) {
        // Keeps the given list itself rather than a copy.
        this.items = newItems;
        notifyDataSetChanged();
    }

    /** Deletes the selected groups from the phone, then ActionRunnable updates the list. */
    public final void deleteSelected() {
        // The positions are copied before clearing, then sorted high to low. Removing by index
        // then never shifts an index still waiting. With {1, 3}, removing 3 then 1 is correct,
        // whereas removing 1 first would move the old 3 to 2.
        final ArrayList<Integer> positions = new ArrayList<>(selected);
        Collections.sort(positions, Collections.reverseOrder());
        selected.clear();
        BackgroundTasks.run(() -> {
            for (int position : positions) {
                // Reads items on the background thread, before the UI-thread removal below has
                // run.
                new ContactsHelper(activity).deleteGroup(items.get(position).id);
            }
            activity.runOnUiThread(() -> {
                for (int position : positions) {
                    // position is an unboxed int, so this is List.remove(int), which removes by
                    // index rather than by value.
                    items.remove(position);
                }
                new ActionRunnable(this, positions, 2).run();
            });
            return Unit.INSTANCE;
        });
    }

    /** After groups were deleted: the rows at these positions go. */
    public final void notifyRowsRemoved(ArrayList<Integer> positions) {
        // Copies the list so the caller's list is not reordered. Notifying in descending order
        // keeps each position valid: with [1, 3], row 3 goes first, then row 1.
        ArrayList<Integer> sorted = new ArrayList<>(positions);
        Collections.sort(sorted, Collections.reverseOrder());
        for (int position : sorted) {
            notifyItemRemoved(position);
        }
    }

    /** After the last group was deleted: the whole list is redrawn (empty). */
    public final void refresh() {
        // Rebinds every row.
        notifyDataSetChanged();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView thumbnail;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.group_name);
            thumbnail = view.findViewById(R.id.group_tmb);
        }
    }
}
