// Stand-in for the ad SDK's adapter loader handed to remote creators.
package app.core;

public class AdsLoader {
}
