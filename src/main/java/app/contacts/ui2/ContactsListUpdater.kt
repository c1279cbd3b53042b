package app.contacts.ui2

import app.view.ViewKt
import app.calllog.ContactGroupsAdapter
import app.contacts.LocalizedActivity
import app.contacts.helpers.CallLogStore
import app.contacts.interfaces.LoadingDialog
import app.contacts.models.CallLogGroup
import app.contacts.models.CallLogResult
import com.bravelix.vpnmaster.R
import com.simplemobiletools.commons.views.FastScroller
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView

class ContactsListUpdater(
    private val sources: ArrayList<CallLogGroup>,
    private val fragment: BaseFragment,
    private val onDone: () -> Unit
) : (ArrayList<CallLogResult>) -> Unit {

    /**
     * Results with no matching group keep their call_count and still appear in the list.
     */
    override fun invoke(results: ArrayList<CallLogResult>) {
        // count how often each result is referenced by the given groups
        val allResults: ArrayList<CallLogResult> = results
        sources.forEach {
            it.groups.forEach { result ->
                val item = allResults.firstOrNull { x -> x.id == result.id }
                item?.contactsCount = (item?.contactsCount ?: 0) + 1
            }
        }

        // sort the results by their label
        val finalMainResults =
            allResults.asSequence().sortedBy { it.title?.lowercase() }.toMutableList() as ArrayList<CallLogResult>
        // Both placeholders show only when there is nothing to list, and the list shows otherwise,
        // so exactly one state is visible.
        ViewKt.setVisible(fragment.requireView().findViewById<MyTextView>(R.id.fragment_placeholder_2)!!,
            finalMainResults.isEmpty())

        ViewKt.setVisible(fragment.requireView().findViewById<MyTextView>(R.id.fragment_placeholder)!!,
            finalMainResults.isEmpty())

        ViewKt.setVisible(fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list)!!,
            finalMainResults.isNotEmpty())
        val currAdapter =
            fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list).adapter
        // The first run builds the adapter and fast scroller. Later runs reuse that adapter, so
        // scroll position and bindings survive a refresh.
        if (currAdapter == null) {
            val fastScroller =
                fragment.requireView().findViewById<FastScroller>(R.id.fragment_fastscroller);
            ContactGroupsAdapter(
                fragment.activity as LocalizedActivity,
                finalMainResults,
                fragment.activity as LoadingDialog,
                fragment.requireView().findViewById<MyRecyclerView>(R.id.fragment_list),
                fastScroller,
                ContactClickHandler(fragment)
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
                // getOrNull makes an out-of-range index show an empty bubble instead of throwing.
                fragment.requireView().findViewById<FastScroller>(R.id.fragment_fastscroller)
                    .updateBubbleText(group?.title ?: "")
            }
        } else {
            (currAdapter as ContactGroupsAdapter).apply {
                // The thumbnail setting is read again on each refresh, so a changed preference
                // takes effect without rebuilding the adapter.
                showContactThumbnails = CallLogStore.getConfig(activity).showContactThumbnails
                replace(finalMainResults, "")
            }
        }
        // onDone runs on both paths, after the list state has been applied.
        onDone()
    }
}
