// Stand-in for the player's audio sink error.
package f7;

public class AudioSinkError extends Exception {
    public AudioSinkError(String message) {
        super(message);
    }
}
