/*
 * Takes the loaded group list and counts how many of the given contacts belong to each group. It
 * then sorts the groups by title and shows them on Group_Activity's list screen. On the first call
 * it creates a ContactGroupsAdapter whose taps go to GroupOpenAction; later calls reuse that
 * adapter and replace its data. onDone runs last, after the views have been updated.
 */
package app.contacts.ui;


import app.calllog.ContactGroupsAdapter;
import app.ads.overlay.NullChecks;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import app.contacts.helpers.ContactScreenHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.view.ViewKt;

import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupListUpdater extends Lambda implements Function1 {
    public final ArrayList<Contact> contacts;
    public final Group_Activity activity;
    /**
     * Runs after the list and placeholders have been updated.
     */
    public final Function0<Unit> onDone;

    public GroupListUpdater(ArrayList<Contact> contacts, Group_Activity activity, Function0<Unit> onDone) {
        super(1);
        this.contacts = contacts;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be an ArrayList of ContactGroup; the counts are written into these
        // same objects.
        final List<ContactGroup> groups = (ArrayList<ContactGroup>) value;
        // Count the members of each group from the groups of every contact.
        Iterator<Contact> iterator = this.contacts.iterator();
        while (iterator.hasNext()) {
            Contact contact = iterator.next();
            ArrayList<ContactGroup> contactGroups = contact.groups;
            for (ContactGroup contactGroup : contactGroups) {
                // Groups are compared by id with null-aware equality, and the search stops at the
                // first match. For example, a contact in groups 3 and 5 adds one to each of those
                // two counts.
                for (ContactGroup candidate : groups) {
                    boolean match = NullChecks.equalsNullable(candidate.id, contactGroup.id);
                    if (match) {
                        // Counts are only ever increased here and never reset to zero, so they add
                        // to whatever values the groups already held.
                        candidate.contactsCount += 1;
                        break;
                    }
                }
            }
        }
        Sequence sequence = CollectionsKt.asSequence(groups);
        // Groups are ordered by GroupTitleComparator, by lowercased, normalized title.
        List sorted = SequencesKt.toMutableList(SequencesKt.sortedWith(sequence, new GroupTitleComparator()));
        ArrayList<ContactGroup> sortedGroups = (ArrayList) sorted;
        MyTextView placeholder = (MyTextView) this.activity.findCachedViewById(R.id.fragment_placeholder_2);
        // With an empty result both placeholder views are shown and the list is hidden; otherwise
        // the placeholders are hidden and the list is shown.
        ViewKt.setVisible(placeholder, sortedGroups.isEmpty());
        placeholder = (MyTextView) this.activity.findCachedViewById(R.id.fragment_placeholder);
        ViewKt.setVisible(placeholder, sortedGroups.isEmpty());
        MyRecyclerView recyclerView = (MyRecyclerView) this.activity.findCachedViewById(R.id.fragment_list);
        ViewKt.setVisible(recyclerView, !sortedGroups.isEmpty());
        ContactGroupsAdapter adapter = (ContactGroupsAdapter) ((MyRecyclerView) this.activity.findCachedViewById(R.id.fragment_list)).getAdapter();
        // A null adapter means this is the first load, so the adapter is built and attached here.
        if (adapter == null) {
            MyRecyclerView myRecyclerView = (MyRecyclerView) this.activity.findCachedViewById(R.id.fragment_list);
            FastScroller scroller = (FastScroller) this.activity.findCachedViewById(R.id.fragment_fastscroller);
            Function1 clickCallback = new GroupOpenAction(this.activity);
            ContactGroupsAdapter groupsAdapter = new ContactGroupsAdapter(
                    this.activity,
                    sortedGroups,
                    this.activity,
                    myRecyclerView,
                    scroller,
                    clickCallback
            );
            ((MyRecyclerView) this.activity.findCachedViewById(R.id.fragment_list)).setAdapter(groupsAdapter);
        } else {
            // The thumbnail setting is re-read from config before the groups are replaced, so a
            // change made since the adapter was created takes effect.
            boolean show = ContactScreenHelpers.getConfig(adapter.activity).getShowContactThumbnails();
            adapter.showContactThumbnails = show;
            adapter.replace(sortedGroups, "");
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
