// Stand-in for Lottie's ValueParser as the ad SDK names it.
package app.animation.parser;

public interface ValueParser {
    Object parseGradient(app.animation.json.JsonTokenReader reader, float scale) throws app.animation.json.JsonReadException;
}
