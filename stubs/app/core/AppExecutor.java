// Stand-in for the ad SDK's background executor type.
package app.core;

public interface AppExecutor extends java.util.concurrent.Executor {
}
