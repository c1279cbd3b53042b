// Stand-in for the ad SDK's binder Stub.asInterface lambda interface.
package app.common;

public interface RemoteInterfaceFactory {
    Object asInterface(Object binder);
}
