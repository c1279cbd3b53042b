/*
 * Receives a loaded list of contact groups and puts it on the groups page of a fragment. It first
 * adds to each group's contactsCount one for every contact that lists that group's id, then sorts
 * the groups by lower-cased title. On an empty result the placeholders are shown and the list is
 * hidden. The first call creates the adapter and hooks up the fast scroller, while later calls
 * reuse the existing adapter. onDone runs after either path.
 */
package app.contacts.ui2

import app.view.ViewKt
import app.calllog.ContactGroupsAdapter
import app.contacts.LocalizedActivity
import app.contacts.helpers.ContactScreenHelpers
import app.contacts.interfaces.ContactsRefresher
import app.contacts.models.Contact
import app.contacts.models.ContactGroup
import com.bravelix.vpnmaster.R
import com.simplemobiletools.commons.views.FastScroller
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView

/**
 * Implements the function type, so an instance can be passed wherever a callback taking the group
 * list is expected.
 */
class GroupsPageUpdater(
    private val contacts: ArrayList<Contact>,
    private val fragment: BaseFragment,
    private val onDone: () -> Unit
) : (ArrayList<ContactGroup>) -> Unit {

    /**
     * Groups that no contact belongs to keep their contactsCount and still appear in the list.
     */
    override fun invoke(groups: ArrayList<ContactGroup>) {
        // count how often each group is referenced by the given contacts
        val allGroups: ArrayList<ContactGroup> = groups
        // allGroups is the same list as groups, so the counts change the caller's group objects.
        // Counts add to whatever contactsCount already holds. For example, a group holding 2 that
        // three contacts reference ends at 5. Group ids that match no group in the list are
        // ignored.
        contacts.forEach {
            it.groups.forEach { result ->
                val item = allGroups.firstOrNull { x -> x.id == result.id }
                item?.contactsCount = (item?.contactsCount ?: 0) + 1
            }
        }

        // sort the groups by their title
        val sortedGroups =
            allGroups.asSequence().sortedBy { it.title?.lowercase() }.toMutableList() as ArrayList<ContactGroup>
        // Both placeholders share the same condition, so they are shown and hidden together,
        // opposite to the list.
        ViewKt.setVisible(fragment.requireView().findViewById<MyTextView>(R.id.fragment_placeholder_2)!!,
            sortedGroups.isEmpty())

        ViewKt.setVisible(fragment.requireView().findViewById<MyTextView>(R.id.fragment_placeholder)!!,
            sortedGroups.isEmpty())

        ViewKt.setVisible(fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list)!!,
            sortedGroups.isNotEmpty())
        val currAdapter =
            fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list).adapter
        // A null adapter marks the first call. Only then are the adapter, scroll position and
        // bubble callback set up.
        if (currAdapter == null) {
            val fastScroller =
                fragment.requireView().findViewById<FastScroller>(R.id.fragment_fastscroller);
            ContactGroupsAdapter(
                fragment.activity as LocalizedActivity,
                sortedGroups,
                fragment.activity as ContactsRefresher,
                fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list),
                fastScroller,
                GroupClickHandler(fragment)
            ).apply {
                fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list).adapter =
                    this
            }
            fragment.requireView().findViewById<FastScroller>(R.id.fragment_fastscroller)
                .setScrollToY(0)

            // show the label of the group at the scrolled position in the bubble
            FastScroller.setViews(
                fragment.requireView().findViewById<FastScroller>(R.id.fragment_fastscroller),
                fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list)
            ) { index: Int ->
                val group =
                    (fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list)!!.adapter as ContactGroupsAdapter).items.getOrNull(
                        index
                    )
                // The bubble shows the title of the group at the scrolled index, or an empty text
                // when the index is out of range or the title is null.
                fragment.requireView().findViewById<FastScroller>(R.id.fragment_fastscroller)
                    .updateBubbleText(group?.title ?: "")
            }
        } else {
            (currAdapter as ContactGroupsAdapter).apply {
                // The thumbnail setting is read again from the config on every refresh before the
                // items are replaced.
                showContactThumbnails = ContactScreenHelpers.getConfig(activity).showContactThumbnails
                replace(sortedGroups, "")
            }
        }
        onDone()
    }
}
