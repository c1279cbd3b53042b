// Stand-in for the ad SDK's AdError given when a full-screen ad fails to show.
package app.adcore;

public class ShowError {
    public final int code;
    public final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
