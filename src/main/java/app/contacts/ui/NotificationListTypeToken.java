package app.contacts.ui;

import java.util.List;

/**
 * Subclassing records the generic argument List<NotificationItem> in the class signature.
 * NotificationsFragment passes its b to the JSON parse.
 */
public final class NotificationListTypeToken extends ua.a_2<List<NotificationsFragment.NotificationItem>> {
}
