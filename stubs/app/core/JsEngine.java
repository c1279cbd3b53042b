// Stand-in for the ad SDK's JavaScript engine holder.
package app.core;

public interface JsEngine {
    void markDestroyable();
}
