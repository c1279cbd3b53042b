// Stand-in for a Google Mobile Ads SDK flag key (see overlay.SdkSettings).
package config;

public final class FlagKey {
}
