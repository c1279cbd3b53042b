// Stand-in for the ad SDK's LoadAdError (code, message, domain).
package app.adcore;

public class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
