/*
 * Favorites fragment whose add and action buttons both open a FavoritesAction that reports back to
 * this fragment through a FragmentCallback; add first runs prepareForAdd.
 */
package com.bravelix.vpnmaster.fragments

import actions.FavoritesAction
import android.content.Context
import android.util.AttributeSet
import com.bravelix.vpnmaster.activities.SimpleActivity
import app.contacts.ui2.BaseFragment
import app.contacts.ui2.FragmentCallback

class Fragment_mycontact_Favorites(context: Context, attributeSet: AttributeSet) : BaseFragment(context, attributeSet) {

    override fun onAddClicked() {
        prepareForAdd()
        // The host must be a SimpleActivity, or this cast throws.
        FavoritesAction(activity as SimpleActivity, FragmentCallback(this))
    }

    override fun onActionClicked() {
        FavoritesAction(activity as SimpleActivity, FragmentCallback(this))
    }
}
