// Stand-in for an ad SDK click hook.
package app.core;

public interface ClickListenerHook {
    void onClick();
}
