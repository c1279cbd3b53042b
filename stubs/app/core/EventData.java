// Stand-in for the player's EventData value.
package app.core;

public class EventData {
}
