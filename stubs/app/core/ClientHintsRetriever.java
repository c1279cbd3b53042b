// Stand-in for the ad SDK's client-hints signal source.
package app.core;

public class ClientHintsRetriever {
}
