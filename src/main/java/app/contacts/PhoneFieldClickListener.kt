/*
 * Handles clicks on the phone rows of the contact editor. Type 0 asks the activity to add a phone
 * field. Any other type reads the clicked TextView's label, maps it to a phone type number with
 * getPhoneTypeId, and opens a single-choice dialog with that type preselected. PhoneTypeSetter
 * receives the pick together with the view to update.
 */
package app.contacts

import android.view.View
import android.widget.TextView
import com.simplemobiletools.commons.dialogs.RadioGroupDialog
import com.simplemobiletools.commons.extensions.value
import com.bravelix.vpnmaster.R
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit
import com.simplemobiletools.commons.models.RadioItem

class PhoneFieldClickListener(
            val activity: Activity_mycontact_Edit,
            val type: Int,
    ) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Type 0 serves the add action rather than a label, so the view is not cast on
                // this path.
                activity.addPhoneField()
            }
            else -> {
                // Every listener with a non-zero type must sit on a TextView, because its text is
                // what getPhoneTypeId reads.
                val view = view as TextView
                // Ids are the phone type numbers, as getPhoneLabel reads them: 0 custom, 1 home,
                // 2 mobile, 3 work, and 7 shows as Other. List order is display order.
                val items = arrayListOf(
                        RadioItem(
                                    1,
                                    activity.getString(R.string.home),
                                    1),
                        RadioItem(
                                    3,
                                    activity.getString(R.string.work),
                                    3),
                        RadioItem(
                                    2,
                                    activity.getString(R.string.mobile),
                                    2),
                        RadioItem(
                                    7,
                                    activity.getString(R.string.other),
                                    7),
                        RadioItem(
                                    0,
                                    activity.getString(R.string.custom),
                                    0))
                val selectedType = activity.getPhoneTypeId(view.value)
                RadioGroupDialog(
                            activity,
                            items,
                            selectedType,
                            0,
                PhoneTypeSetter(activity, view))
            }
        }
    }
}
