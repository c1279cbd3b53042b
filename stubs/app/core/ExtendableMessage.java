// Stand-in for a protobuf-lite type the ad SDK's ExtensionSchema names.
package app.core;

public class ExtendableMessage {
}
