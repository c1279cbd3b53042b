// Stand-in for Media3's LoadEventInfo as the ad SDK names it.
package app.core;

public class LoadEventInfo {
}
