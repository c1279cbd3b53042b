// Stand-in for the ad SDK's shaded Media3 Extractor.
package app.core;

public interface Fetcher {
}
