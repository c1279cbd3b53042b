package app.contacts.ui;

/**
 * The reminder list's row listener: a row's delete icon removes that reminder through the
 * fragment, which re-saves the list.
 */
public final class ReminderDeleteListener implements NotificationAdapter.Listener {
    public final Object fragment;

    @Override
    public final void onDelete(int position) {
        ((NotificationsFragment) this.fragment).removeNotification(position);
    }

    public ReminderDeleteListener(Object fragment) {
        this.fragment = fragment;
    }
}
