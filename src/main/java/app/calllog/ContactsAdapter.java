/*
 * Shows a sorted contact list with a letter header before each new initial, plus a selection
 * action bar. The constructor reads the display preferences, then sorts the contacts and inserts
 * the header rows. updateItems strips the old headers before rebuilding. Headers and contacts
 * share one list and are told apart by isSectionHeader, which decides view type, layout and
 * selectability. Selected rows are found by id through selectedKeys. Delete and add-to-group hand
 * their work to DeleteSelectedAction and GroupListCallback, while the mode field decides which
 * menu entries show.
 */
package app.calllog;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.overlay.NullChecks;
import app.contacts.LocalizedActivity;
import app.contacts.prefs.ContactPreferences;
import app.contacts.helpers.ContactsHelper;
import app.contacts.prefs.GroupsLoadTask;
import app.text.TextHelper;
import app.util.MessageDialog;
import app.view.SessionUtils;

import app.helpers.BackgroundTasks;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.SimpleActivity;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import com.simplemobiletools.commons.models.RadioItem;
import kotlin.collections.CollectionsKt;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.interfaces.GroupRemovalListener;
import app.contacts.interfaces.ContactsRefresher;
import kotlin.jvm.functions.Function1;
import app.contacts.models.Contact;
import app.model.OrganizationEntry;
import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ContactsAdapter extends MyRecyclerViewAdapter {

    public final ContactsRefresher callback;
    /**
     * Rows in display order: once buildSectionedList has run, contacts are mixed with header
     * placeholders, and every position-based method indexes this list.
     */
    public ArrayList<Contact> contacts;
    public boolean hideNumbers;
    public String highlightText;
    public final int itemLayoutId;
    public final GroupRemovalListener groupListener;
    /**
     * Sets menu visibility and binding. Mode 0 shows favourites, group, SMS, e-mail and delete.
     * Mode 3 shows remove, SMS, e-mail and delete. Mode 1 hides select-all and share. Mode 4
     * passes false as bindView's second flag for contacts.
     */
    public final int mode;
    public final int createNewGroupId;
    // The id of the picker's "create new group" entry; the same -1 GroupPickedCallback compares with.
    public final Integer newGroupId = -1;
    public final LocalizedActivity localizedActivity;
    public boolean showThumbnails;
    public final int headerLayoutId;
    public ContactPreferences prefs;

    public ContactsAdapter(LocalizedActivity localizedActivity, ArrayList<Contact> contacts, ContactsRefresher callback, int mode, MyRecyclerView recyclerView, Function1 viewCallback) {
        super(localizedActivity, recyclerView, null, viewCallback);
        NullChecks.checkParameterIsNotNull(contacts, "conatct_Items");
        this.contacts = contacts;
        this.callback = callback;
        this.mode = mode;
        // Stays null unless the activity implements GroupRemovalListener, in which case remove
        // skips the group notification.
        this.groupListener = localizedActivity instanceof GroupRemovalListener ? (GroupRemovalListener) localizedActivity : null;
        this.createNewGroupId = -1;
        this.localizedActivity = localizedActivity;
        this.prefs = ContactScreenHelpers.getConfig(localizedActivity);
        this.highlightText = "";
        // Called before the two getters below so that they return loaded values.
        this.prefs.load();
        this.showThumbnails = this.prefs.getShowContactThumbnails();
        this.hideNumbers = !this.prefs.getShowPhoneNumbers();
        SessionUtils.getTextColor(localizedActivity);
        // hideNumbers is the inverse of getShowPhoneNumbers. When it is true, the layout without a
        // number is used.
        this.itemLayoutId = this.hideNumbers ? R.layout.item_contact_without_number : R.layout.item_contact_with_number;
        this.headerLayoutId = R.layout.item_section_header;
        initSelection();
        // Runs last, so the preferences and selection state exist before any row is built.
        this.buildSectionedList();
    }

    /**
     * Walks the rows in display order and keeps those whose id is in selectedKeys, so the result
     * follows screen order rather than selection order. An empty selection gives an empty list.
     */
    public final ArrayList<Contact> getSelectedContacts() {
        ArrayList<Contact> selectedContacts = new ArrayList<>();

        for (Object o : this.contacts) {
            Contact contact = (Contact) o;
            if (this.selectedKeys.contains(contact.id)) {
                selectedContacts.add(contact);
            }
        }

        return selectedContacts;
    }

    /**
     * Sorts the contacts, then rebuilds the list with a header placeholder before each new
     * upper-case initial. For example, Alice, bob and Ben sort to Alice, Ben, bob (key A, then key
     * B with BEN before BOB) and become header A, Alice, header B, Ben, bob. The list must hold
     * contacts only, because existing header rows would get further headers.
     */
    public final void buildSectionedList() {

        // The primary key is the initial from SortKeyByLetter, and ties are broken by the
        // upper-cased name from SortKeyByName.
        CollectionsKt.sortWith(this.contacts, kotlin.comparisons.ComparisonsKt.compareBy(SortKeyByLetter.INSTANCE, SortKeyByName.INSTANCE));
        ArrayList<Contact> sectioned = new ArrayList<>();
        Character lastChar = null;
        for (Contact contact : this.contacts) {

            Character firstChar = TextHelper.firstCharOrNull(contact.getNameToDisplay());
            Character firstCharUpper = firstChar != null ? Character.toUpperCase(firstChar.charValue()) : null;
            // A header is added only when the upper-cased initial differs from the previous one.
            // Names with no first character sort last and get no header, so they trail the final
            // section. Different non-letter initials share one sort key, but each still gets its
            // own header.
            if ((firstCharUpper != null) && (!NullChecks.equalsNullable(firstCharUpper, lastChar))) {
                char initial = firstCharUpper;

                // Header rows are placeholder Contact objects that carry the initial. They
                // are told apart by isSectionHeader, not by id.
                Contact header = new Contact(true, -1, "", String.valueOf(initial), "", "", "", "", "", new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), "", 0, -1, "", null, "", new ArrayList(), new OrganizationEntry("", ""), new ArrayList(), new ArrayList(), "vnd.android.cursor.item/name");
                sectioned.add(header);
                lastChar = firstCharUpper;

            }
            sectioned.add(contact);
        }
        // Replaces the list, so positions taken before this call no longer match.
        this.contacts = sectioned;
    }

    /**
     * Drops header rows from newItems first because buildSectionedList adds them anew. It then
     * redraws everything and re-measures the fast scroller, whose size depends on the row count.
     */
    public final void updateItems(ArrayList<Contact> newItems, String highlightText) {
        NullChecks.checkParameterIsNotNull(newItems, "newItems");
        NullChecks.checkParameterIsNotNull(highlightText, "highlightText");
        ArrayList<Contact> contactsOnly = new ArrayList<>();
        for (Object o : newItems) {
            Contact contact = (Contact) o;
            if (!contact.isSectionHeader) {
                contactsOnly.add(contact);
            }
        }
        this.contacts = contactsOnly;
        this.highlightText = highlightText;
        this.buildSectionedList();
        notifyDataSetChanged();
        FastScroller fastScroller = this.fastScroller;
        if (fastScroller != null) {
            fastScroller.measureRecyclerView();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is a header and 1 is a contact; onCreateViewHolder and onBindViewHolder
        // branch on these same values.
        return !this.contacts.get(position).isSectionHeader ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyRecyclerViewAdapter.ItemHolder viewHolder = (MyRecyclerViewAdapter.ItemHolder) holder;
        Object item = this.contacts.get(position);
        NullChecks.checkNotNullWithPrefix(item, "conatct_Items[position]");
        Contact contact = (Contact) item;
        int itemViewType = this.getItemViewType(position);
        if (itemViewType == 0) {
            viewHolder.bindView(contact, true, new SectionHeaderBinder(this, contact));
        } else {
            // The second bindView flag is true for contacts in every mode except 4, and headers
            // always pass true.
            viewHolder.bindView(contact, this.mode != 4, new ContactViewBinder(this, contact));
        }
        viewHolder.itemView.setTag(viewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        NullChecks.checkParameterIsNotNull(parent, "parent");
        if (viewType == 0) {
            layoutId = this.headerLayoutId;
        } else {
            layoutId = this.itemLayoutId;
        }
        return this.createItemHolder(layoutId, parent);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        NullChecks.checkParameterIsNotNull(((MyRecyclerViewAdapter.ItemHolder) holder), "holder");
    }

    @Override
    public final void onActionItemClicked(int itemId) {
        // Every action works on the selection, so with nothing selected no action runs.
        if (this.selectedKeys.isEmpty()) {
            return;
        }

        switch (itemId) {
            case R.id.cab_add_to_favorites:
                new ContactsHelper(activity).addFavorites(this.getSelectedContacts());
                // After marking the favourites, asks the callback to reload the favourites tab,
                // then closes the selection bar.
                ContactsRefresher refresher = callback;
                if (refresher != null) {
                    refresher.refreshContacts(SimpleActivity.FAVORITES_TAB_MASK);
                }
                finishActionMode();
                break;

            case R.id.cab_add_to_group:
                // This empty list is filled by GroupListCallback once GroupsLoadTask finishes in
                // the background, and that callback then opens the group picker.
                ArrayList<RadioItem> groups = new ArrayList<>();
                BackgroundTasks.run(new GroupsLoadTask(new ContactsHelper(activity), new GroupListCallback(groups, this)));
                break;

            case R.id.cab_delete:
                String string;
                int itemsCnt = selectedKeys.size();
                // A single selection names the contact in quotes, so Ann becomes "Ann". Larger
                // selections use the plural resource with the count, so 3 selected picks the form
                // for three. The result fills the one placeholder in deletion_confirmation.
                if (itemsCnt == 1) {
                    ArrayList<Contact> selected = getSelectedContacts();
                    String baseString = CollectionsKt.first(selected).getNameToDisplay();
                    string = "\"" + baseString + "\"";

                } else {
                    string = resources.getQuantityString(R.plurals.delete_contacts, itemsCnt, itemsCnt);
                    NullChecks.checkNotNullWithPrefix(string, "{\n            resources.…sCnt, itemsCnt)\n        }");
                }

                String message = resources.getString(R.string.deletion_confirmation);
                NullChecks.checkNotNullWithPrefix(message, "resources.getString(baseString)");
                Object[] formatArgs = new Object[1];
                formatArgs[0] = string;
                message = String.format(message, Arrays.copyOf(formatArgs, 1));
                NullChecks.checkNotNullWithPrefix(message, "format(format, *args)");
                // The dialog is handed DeleteSelectedAction, which drops the selected rows and
                // deletes them along with their linked entries.
                new MessageDialog(activity, message, new DeleteSelectedAction(this));
                break;
            case R.id.cab_edit:
                // Edit shows only when one item is selected, so the first key is the whole
                // selection; the loop then looks for the first row with that id.
                int selectedId = ((Number) CollectionsKt.first(selectedKeys)).intValue();

                Iterator<Contact> iterator = contacts.iterator();
                Contact row;
                do {
                    if (iterator.hasNext()) {
                        row = iterator.next();
                    } else {
                        row = null;
                        break;
                    }

                } while (!(row.id == selectedId));

                if (row == null) {
                    return;
                }
                ContactScreenHelpers.editContact(this.activity, row);
                break;
            case R.id.cab_remove:

                ArrayList<Contact> selectedContacts = getSelectedContacts();
                // Positions are read before removeAll shifts the remaining rows, so they still
                // point at the removed ones.
                ArrayList<Integer> positions = getSelectedItemPositions(false);
                this.contacts.removeAll(selectedContacts);
                // Only mode 3, the single mode whose menu shows remove, tells the group listener
                // and takes the rows out of the view.
                if (this.mode == 3) {
                    GroupRemovalListener groupListener = this.groupListener;
                    if (groupListener != null) {
                        groupListener.removeFromGroup(selectedContacts);
                    }

                    this.removeSelectedItems(positions);
                }
                break;

            case R.id.cab_select_all:
                selectAll();
                break;
            case R.id.cab_send_email_to_contacts:
                ContactScreenHelpers.sendEmailToContacts(activity, getSelectedContacts());
                break;
            case R.id.cab_send_sms_to_contacts:
                ContactScreenHelpers.sendSmsToContacts(activity, getSelectedContacts());
                break;
            case R.id.cab_share:
                app.helpers.ContactActions.shareContacts(activity, getSelectedContacts());
                break;
        }
    }

    @Override
    public final int getPosition(int id) {
        int position = 0;
        Iterator<Contact> iterator = this.contacts.iterator();

        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next().id != id) {
                    position++;
                } else {
                    break;
                }
            } else {
                return -1;
            }
        }
        return position;
    }

    @Override
    public final Integer getItemKey(int position) {
        // An out-of-range position gives a null key instead of an exception, and a header gives
        // its placeholder id of -1.
        Contact contact = CollectionsKt.getOrNull(contacts, position);
        return contact != null ? contact.id : null;
    }

    @Override
    public final int getSelectableItemCount() {
        // Counts contacts only, which matches isItemSelectable rejecting header rows.
        ArrayList<Contact> selectable = new ArrayList<>();
        for (Object o : this.contacts) {
            Contact contact = (Contact) o;
            if (!contact.isSectionHeader) {
                selectable.add(contact);
            }
        }
        return selectable.size();
    }

    @Override
    public final int getActionMenuId() {
        return R.menu.cab;
    }

    @Override
    public final void prepareActionMenu(Menu menu) {
        NullChecks.checkParameterIsNotNull(menu, "menu");
        MenuItem menuItem = menu.findItem(R.id.cab_edit);
        menuItem.setVisible(this.isOneItemSelected());
        menuItem = menu.findItem(R.id.cab_remove);
        menuItem.setVisible(this.mode == 3);
        menuItem = menu.findItem(R.id.cab_add_to_favorites);
        menuItem.setVisible(this.mode == 0);
        menuItem = menu.findItem(R.id.cab_add_to_group);
        menuItem.setVisible(this.mode == 0);
        menuItem = menu.findItem(R.id.cab_send_sms_to_contacts);
        menuItem.setVisible(this.mode == 0 || this.mode == 3);
        menuItem = menu.findItem(R.id.cab_send_email_to_contacts);
        menuItem.setVisible(this.mode == 0 || this.mode == 3);
        menuItem = menu.findItem(R.id.cab_delete);
        boolean canDelete = this.mode == 0 || this.mode == 3;

        menuItem.setVisible(canDelete);
        menu.findItem(R.id.cab_select_all).setVisible(this.mode != 1);
        menu.findItem(R.id.cab_share).setVisible(this.mode != 1);
        // In mode 3 the remove entry is retitled with the remove-from-group text.
        if (this.mode == 3) {
            String string = activity.getString(R.string.remove_from_group);
            menu.findItem(R.id.cab_remove).setTitle(string);
        }
    }

    @Override
    public final void onActionModeCreated() {
    }

    @Override
    public final void onActionModeDestroyed() {
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    /** Header rows are not selectable: getSelectableItemCount counts the contacts only. */
    @Override
    public final boolean isItemSelectable(int position) {
        return !this.contacts.get(position).isSectionHeader;
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    /** After a delete leaves no contacts: closes the selection bar. */
    public final void showEmpty() {
        finishActionMode();
    }

    /** After a delete: removes the deleted rows at these positions and closes the selection bar. */
    public final void removeDeletedRows(ArrayList<Integer> positions) {
        removeSelectedItems(positions);
    }
}
