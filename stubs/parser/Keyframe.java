// Stand-in for the animation library's Keyframe: a value from a start frame on.
package parser;

public final class Keyframe<T> {
    public final float startFrame;
    public final T value;

    public Keyframe(float startFrame, T value) {
        this.startFrame = startFrame;
        this.value = value;
    }
}
