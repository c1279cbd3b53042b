// Stand-in for one of the ad SDK's provider singletons that AppUtils keeps as constants.
package common;

public final class StaticProvider {
}
