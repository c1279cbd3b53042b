// Stand-in for Volley's ResponseDelivery as the ad SDK names it.
package app.net;

public interface ResponseDelivery {
}
