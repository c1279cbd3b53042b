// Stand-in for the animation library's AnimatableIntegerValue: the keyframes it was parsed from.
package series;

import java.util.List;

public final class AnimatableIntegerValue {
    public final List keyframes;

    public AnimatableIntegerValue(List keyframes) {
        this.keyframes = keyframes;
    }
}
