// Stand-in for the ad SDK's ResponseInfo.
package adrequest;

public class ResponseDetails {
}
