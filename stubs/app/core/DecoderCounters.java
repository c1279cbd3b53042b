// Stand-in for the player's decoder counters passed with an audio-enabled event.
package app.core;

public class DecoderCounters {
}
