// Stand-in for the player's EventTime value.
package app.core;

public class EventTime {
}
