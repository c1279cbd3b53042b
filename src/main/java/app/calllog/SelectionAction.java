package app.calllog;

import app.ads.overlay.NullChecks;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.dialogs.CreateGroupDialog;
import app.helpers.BackgroundTasks;
import app.contacts.models.CallLogGroup;

/**
 * One-argument callback that receives the chosen option as an Integer; any other type fails the
 * cast.
 */
public final class SelectionAction extends Lambda implements Function1 {
    public final ContactsAdapter presenter;
    public final ArrayList<CallLogGroup> logs;

    public SelectionAction(ContactsAdapter callLogPresenter, ArrayList<CallLogGroup> arrayList) {
        super(1);
        this.presenter = callLogPresenter;
        this.logs = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        NullChecks.checkParameterIsNotNull(obj, "it");
        int intValue = (Integer) obj;
        ContactsAdapter callLogPresenter = this.presenter;
        // Matching selectedPosition hands off to CreateGroupDialog, and finishAction runs later in
        // AfterSelectionAction. Any other value removes by that value and finishes at once.
        if (intValue == callLogPresenter.selectedPosition) {
            new CreateGroupDialog(callLogPresenter.account, new AfterSelectionAction(callLogPresenter, this.logs));
        } else {
            BackgroundTasks.run(new ApplyFilterAction(callLogPresenter, this.logs, obj));
            this.presenter.finishActionMode();
        }
        return Unit.INSTANCE;
    }
}
