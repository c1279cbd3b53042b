// Stand-in for Volley's CacheDispatcher thread (its quit flag) as the ad SDK names it.
package app.core;

public class CacheDispatcher extends Thread {
    public volatile boolean quit;
}
