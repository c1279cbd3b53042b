// Stand-in for the ad SDK's internal singleton: its consent holder, crash reporter and initializer.
package a6;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.util.ConsentHolder;

public final class AdSdk {
    public static final AdSdk INSTANCE = new AdSdk();
    public final ConsentHolder consent = new ConsentHolder();
    public final Reporter reporter = new Reporter();
    public final Initializer initializer = new Initializer();

    /** Keeps each reported failure's tag, sampled (reportSampled) or always (report). */
    public static final class Reporter {
        public final List<String> reports = new ArrayList<>();

        public void reportSampled(Throwable error, String tag) {
            reports.add("sampled " + tag);
        }

        public void report(Throwable error, String tag) {
            reports.add(tag);
        }
    }

    /** Records the start-up calls; runsInBackground says whether the work goes to the background. */
    public static final class Initializer {
        public final List<String> calls = new ArrayList<>();
        public boolean background;

        public void init(Context context) {
            calls.add("init");
        }

        public void initInline(Context context, String d, String e) {
            calls.add("inline " + d + " " + e);
        }

        public boolean runsInBackground(Context context, String d, String e) {
            return background;
        }
    }
}
