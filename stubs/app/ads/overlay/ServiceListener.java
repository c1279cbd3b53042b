// Stand-in for an ad SDK binder listener type.
package app.ads.overlay;

public interface ServiceListener {
}
