// Stand-in for the animation library's AnimatableFloatValue: the keyframes it was parsed from.
package series;

import java.util.List;

public final class AnimatableFloatValue {
    public final List keyframes;

    public AnimatableFloatValue(List keyframes) {
        this.keyframes = keyframes;
    }
}
