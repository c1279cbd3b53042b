// Stand-in for the Google Mobile Ads SDK's initialization-thread policies: both off, so
// initialization runs on the calling thread.
package config;

import java.util.function.Supplier;

public final class InitPolicies {
    public static final Supplier<Boolean> backgroundThreadFlag = () -> false;
    public static final Supplier<Boolean> callingThreadFlag = () -> false;
}
