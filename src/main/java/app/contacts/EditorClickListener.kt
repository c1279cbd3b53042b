/*
 * For the source path, the contact's current source goes to ContactActions.pickSource with
 * EditContactPhoneStorageLambda as the callback. For the event path, a three-option dialog opens
 * and its result goes to EventTypeSetter along with the clicked view.
 */
package app.contacts

import android.view.View
import android.widget.TextView
import com.simplemobiletools.commons.dialogs.RadioGroupDialog
import app.helpers.ContactActions
import com.simplemobiletools.commons.extensions.value
import com.bravelix.vpnmaster.R
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit
import com.simplemobiletools.commons.models.RadioItem

/**
 * Type 0 opens the source picker for the activity's contact. Any other type opens an event-type
 * picker on the clicked view.
 */
class EditorClickListener(
            val activity: Activity_mycontact_Edit,
            val type: Int,
    ) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The editor must already hold a contact here; a null contact throws at the !!
                // operator.
                val contact = activity.contact!!
                ContactActions.pickSource(activity, contact.source, EditContactPhoneStorageLambda(activity))
            }
            else -> {
                val view = view as TextView
                // Item ids are event type numbers as getEventLabel reads them (1 Anniversary, 3
                // Birthday), listed in display order; id 2 shows Other, and there is no custom
                // entry.
                val items = arrayListOf(
                        RadioItem(
                                    1,
                                    activity.getString(R.string.anniversary),
                                    1),
                        RadioItem(
                                    3,
                                    activity.getString(R.string.birthday),
                                    3),
                        RadioItem(
                                    2,
                                    activity.getString(R.string.other),
                                    2))
                val selectedType = activity.getEventTypeId(view.value)
                RadioGroupDialog(
                            activity,
                            items,
                            selectedType,
                            0,
                EventTypeSetter(view, activity))
            }
        }
    }
}
