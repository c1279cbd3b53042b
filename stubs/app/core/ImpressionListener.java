// Stand-in for an ad SDK impression listener.
package app.core;

public interface ImpressionListener {
    void onImpression();
}
