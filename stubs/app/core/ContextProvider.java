// Stand-in for a Dagger provider of the ad SDK's Context.
package app.core;

public interface ContextProvider {
    android.content.Context getContext();
}
