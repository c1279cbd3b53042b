// Stand-in for the measurement service: stored consent per package; p is the reaction to a changed consent.
package o7;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m6_2 {
    public final Map<String, h_2> consents = new HashMap<>();
    public final List<String> reacted = new ArrayList<>();
    private final Worker worker = new Worker();
    private final Logs logs = new Logs();

    public void a() {
    }

    public Worker b() {
        return worker;
    }

    public void f() {
    }

    public Logs d() {
        return logs;
    }

    public h_2 M(String packageName) {
        h_2 stored = consents.get(packageName);
        return stored != null ? stored : new h_2();
    }

    public void s(String packageName, h_2 consent) {
        consents.put(packageName, consent);
    }

    public void p(w6_2 app) {
        reacted.add(app.a);
    }

    public static final class Worker {
        public void g() {
        }
    }

    public static final class Logs {
        public final Logger n = new Logger();
    }

    public static final class Logger {
        public void c(String message, Object first, Object second) {
            Log.v("Measurement", message + " " + first + " " + second);
        }
    }
}
