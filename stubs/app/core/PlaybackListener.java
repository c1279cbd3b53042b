// Stand-in for the player's playback listener, told each event with its time.
package app.core;

public interface PlaybackListener {
    void onEvent(EventTime time, PlaybackEvent event);
}
