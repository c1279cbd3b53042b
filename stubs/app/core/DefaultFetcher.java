// Stand-in for the ad SDK's shaded Media3 extractor that its ExtractorsFactory lambda makes.
package app.core;

public final class DefaultFetcher implements Fetcher {
}
