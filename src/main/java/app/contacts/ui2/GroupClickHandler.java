package app.contacts.ui2;

import android.content.Intent;

import app.contacts.models.ContactGroup;

import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a group of the groups page: opens its members screen with the group as extra "group".
 */
public final class GroupClickHandler implements Function1<Object, Unit> {
    public final BaseFragment fragment;

    public GroupClickHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object group) {
        Intent intent = new Intent(fragment.getContext(), Activity_mycontact_groupcontact.class);
        intent.putExtra("group", (ContactGroup) group);
        fragment.getContext().startActivity(intent);
        return Unit.INSTANCE;
    }
}
