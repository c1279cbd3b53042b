/*
 * Lets an object attach to an Activity and later detach from it.
 */
package app.activity.listener;

import android.app.Activity;

public interface ActivitySubscriber {
    void subscribe(Activity activity);

    void unsubscribe(Activity activity);
}
