// Stand-in for the ad SDK's logger type that q1.l holds.
package app.util;

public final class f1_2 {
}
