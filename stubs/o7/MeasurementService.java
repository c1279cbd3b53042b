// Stand-in for the measurement service: stored consent per package; onConsentChanged is the reaction to a changed consent;
// ensureInitialized, checkInitialized and the worker's checkOnWorkerThread, run before a consent change, do nothing here.
package o7;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementService {
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    public final List<String> reacted = new ArrayList<>();
    private final Worker worker = new Worker();
    private final Logs logs = new Logs();

    public void ensureInitialized() {
    }

    public Worker worker() {
        return worker;
    }

    public void checkInitialized() {
    }

    public Logs logs() {
        return logs;
    }

    public ConsentSettings storedConsent(String packageName) {
        ConsentSettings stored = consents.get(packageName);
        return stored != null ? stored : new ConsentSettings();
    }

    public void storeConsent(String packageName, ConsentSettings consent) {
        consents.put(packageName, consent);
    }

    public void onConsentChanged(AppInfo app) {
        reacted.add(app.packageName);
    }

    public static final class Worker {
        public void checkOnWorkerThread() {
        }
    }

    public static final class Logs {
        public final Logger verbose = new Logger();
    }

    public static final class Logger {
        public void log(String message, Object first, Object second) {
            Log.v("Measurement", message + " " + first + " " + second);
        }
    }
}
