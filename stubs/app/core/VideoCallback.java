// Stand-in for an ad SDK binder listener type.
package app.core;

public interface VideoCallback {
}
