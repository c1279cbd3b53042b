package app.contacts

import com.bravelix.vpnmaster.R
import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact
import com.bravelix.vpnmaster.adapters.Adapter_mycontact_Contactsgroup
import com.simplemobiletools.commons.views.FastScroller
import com.simplemobiletools.commons.views.MyRecyclerView

class GroupScrollHandlerAlt(
        val activity: Activity_mycontact_groupcontact) : (Int) -> Unit {
    /**
     * Views are looked up on every call. A position outside the list yields an empty bubble
     * instead of throwing.
     */
    override fun invoke(position: Int) {
        val adapter = (activity.findViewById<MyRecyclerView>(R.id.group_contacts_list)).adapter
        // The list's adapter must be Adapter_mycontact_Contactsgroup, or the cast throws.
        val text = (adapter as Adapter_mycontact_Contactsgroup).contacts.getOrNull(position)?.getBubbleText() ?: ""
        (activity.findViewById<FastScroller>(R.id.group_contacts_fastscroller)).updateBubbleText(text)
    }
}
