// Stand-in for an ad SDK listener type that MessageDialog holds.
package app.core;

public class ReceivedListener {
}
