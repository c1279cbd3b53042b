// Stand-in for the player's EventCollector value.
package app.core;

public class EventCollector {
}
