package app.contacts

import android.view.View
import android.widget.TextView
import app.dialogs.RadioPickerDialog
import app.text.textOf
import com.bravelix.vpnmaster.R
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit
import db.OptionItem

/**
 * Type 0 adds an address field. Any other type opens an address-type picker on the clicked
 * TextView.
 */
class ContactTypeClickListener(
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
                // Ids match getAddressLabel: 0 custom, 1 home, 2 work, and 3 shows as Other. List
                // order is display order.
                val items = arrayListOf(
                        OptionItem(
                                    1,
                                    activity.getString(R.string.home),
                                    1),
                        OptionItem(
                                    2,
                                    activity.getString(R.string.work),
                                    2),
                        OptionItem(
                                    3,
                                    activity.getString(R.string.other),
                                    3),
                        OptionItem(
                                    0,
                                    activity.getString(R.string.custom),
                                    0))
                // The selected id is recovered from the displayed label text.
                val selectedType = activity.getAddressTypeId(textOf(view))
                RadioPickerDialog(
                            activity,
                            items,
                            selectedType,
                            0,
                EditContactSourceLambda(activity, view))
            }
        }
    }
}
