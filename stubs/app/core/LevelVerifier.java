// Stand-in for protobuf-lite's Internal.EnumVerifier of the ad SDK's level enum.
package app.core;

public final class LevelVerifier {
    public static final LevelVerifier INSTANCE = new LevelVerifier();

    public boolean isInRange(int number) {
        return number >= 0;
    }
}
