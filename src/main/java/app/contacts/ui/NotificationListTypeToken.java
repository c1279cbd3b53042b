package app.contacts.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing records the generic argument List<NotificationItem> in the class signature.
 * NotificationsFragment passes its getType() to the JSON parse.
 */
public final class NotificationListTypeToken extends TypeToken<List<NotificationsFragment.NotificationItem>> {
}
