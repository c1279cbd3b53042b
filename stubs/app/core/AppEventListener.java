// Stand-in for the ad SDK's app-event listener binder.
package app.core;

public interface AppEventListener {
}
