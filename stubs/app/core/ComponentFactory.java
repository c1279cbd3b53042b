// Stand-in for a Dagger component builder interface of the ad SDK's internal graph.
package app.core;

public interface ComponentFactory {
    BuiltComponent build();

    ComponentFactory setConfig(ConfigSource configSource);

    ComponentFactory setEvents(EventSource eventSource);
}
