// Stand-in for the ad SDK's internal singleton: its consent holder (c), crash reporter (g) and initializer (m).
package a6;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.util.q1;

public final class r_2 {
    public static final r_2 C = new r_2();
    public final q1 c = new q1();
    public final Reporter g = new Reporter();
    public final Initializer m = new Initializer();

    /** Keeps each reported failure's tag, sampled (g) or always (i). */
    public static final class Reporter {
        public final List<String> reports = new ArrayList<>();

        public void g(Throwable error, String tag) {
            reports.add("sampled " + tag);
        }

        public void i(Throwable error, String tag) {
            reports.add(tag);
        }
    }

    /** Records the start-up calls; f says whether the work goes to the background. */
    public static final class Initializer {
        public final List<String> calls = new ArrayList<>();
        public boolean background;

        public void a(Context context) {
            calls.add("init");
        }

        public void b(Context context, String d, String e) {
            calls.add("inline " + d + " " + e);
        }

        public boolean f(Context context, String d, String e) {
            return background;
        }
    }
}
