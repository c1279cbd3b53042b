/*
 * Mutable settings holder whose sets, map and bundles start empty. limit starts at -1, and
 * timeoutMillis starts at 60000, that is, one minute.
 */
package app.ads.overlay;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestConfig
{
    public boolean enabled;
    public final HashSet pendingIds = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap entries = new HashMap();
    public final HashSet seenIds = new HashSet();
    public final Bundle metadata = new Bundle();
    public final HashSet keywords = new HashSet();
    public final ArrayList history = new ArrayList();
    public int limit = -1;
    public int timeoutMillis = 60000;
}
