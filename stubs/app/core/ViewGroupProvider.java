// Stand-in for a Dagger provider of the ad SDK's ad container.
package app.core;

public interface ViewGroupProvider {
    android.view.ViewGroup getViewGroup();
}
