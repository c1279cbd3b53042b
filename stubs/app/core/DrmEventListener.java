// Stand-in for Media3's DrmSessionEventListener as the ad SDK names it.
package app.core;

public interface DrmEventListener {
}
