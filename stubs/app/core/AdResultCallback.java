// Stand-in for an ad SDK result callback.
package app.core;

public interface AdResultCallback {
    void onResult();
}
