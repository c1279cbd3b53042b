// Stand-in for the player's PlaybackEvent value.
package app.core;

public class PlaybackEvent {
}
