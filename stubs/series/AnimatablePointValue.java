// Stand-in for the animation library's AnimatablePointValue: the keyframes it was parsed from.
package series;

import java.util.List;

public final class AnimatablePointValue {
    public final List keyframes;

    public AnimatablePointValue(List keyframes) {
        this.keyframes = keyframes;
    }
}
