package app.helpers;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

/** Runs a task off the main thread: on a new thread when called from the main thread, else in place. */
public final class BackgroundTasks {

    private BackgroundTasks() {
    }

    public static void run(Function0<?> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(task::invoke).start();
        } else {
            task.invoke();
        }
    }
}
