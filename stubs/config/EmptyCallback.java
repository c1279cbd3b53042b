// Stand-in for the Google Mobile Ads SDK's empty settings callback.
package config;

public final class EmptyCallback {
}
