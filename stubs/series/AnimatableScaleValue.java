// Stand-in for the animation library's AnimatableScaleValue: the keyframes it was parsed from.
package series;

import java.util.List;

public final class AnimatableScaleValue {
    public final List keyframes;

    public AnimatableScaleValue(List keyframes) {
        this.keyframes = keyframes;
    }
}
