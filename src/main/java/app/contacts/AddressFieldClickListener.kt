/*
 * Handles clicks on the address rows of the contact editor. With type 0 the click only asks the
 * activity to add another address field. With any other type, the clicked view is read as a
 * TextView holding an address type label, and a single-choice dialog of Home, Work, Other and
 * Custom opens with the current type preselected. The choice goes to AddressTypeSetter together
 * with that view.
 */
package app.contacts

import android.view.View
import android.widget.TextView
import com.simplemobiletools.commons.dialogs.RadioGroupDialog
import com.simplemobiletools.commons.extensions.value
import com.bravelix.vpnmaster.R
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit
import com.simplemobiletools.commons.models.RadioItem

class AddressFieldClickListener(
            val activity: Activity_mycontact_Edit,
            val type: Int,
    ) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.addAddressField()
            }
            else -> {
                val view = view as TextView
                val items = arrayListOf(
                        RadioItem(
                                    1,
                                    activity.getString(R.string.home),
                                    1),
                        RadioItem(
                                    2,
                                    activity.getString(R.string.work),
                                    2),
                        RadioItem(
                                    3,
                                    activity.getString(R.string.other),
                                    3),
                        RadioItem(
                                    0,
                                    activity.getString(R.string.custom),
                                    0))
                // getAddressTypeId turns the label text back into a type number for preselection.
                // The item ids mirror getAddressLabel: 0 returns the custom label, 1 and 2 give
                // Home and Work, and 3 falls to Other.
                val selectedType = activity.getAddressTypeId(view.value)
                RadioGroupDialog(
                            activity,
                            items,
                            selectedType,
                            0,
                AddressTypeSetter(activity, view))
            }
        }
    }
}
