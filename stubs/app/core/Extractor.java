// Stand-in for the player's media extractor.
package app.core;

public interface Extractor {

}
