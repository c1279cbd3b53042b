// Stand-in for the repeated message type of the ad SDK's LiteMessage.
package app.core;

public class ItemMessage {
}
