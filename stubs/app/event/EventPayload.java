// Stand-in for the ad SDK's click/overlay event payload.
package app.event;

public class EventPayload {
}
