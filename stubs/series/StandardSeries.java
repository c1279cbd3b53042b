// Stand-in for one of the animation library's animatable values: the keyframes it was parsed from.
package series;

import java.util.List;

public final class StandardSeries {
    public final List keyframes;

    public StandardSeries(List keyframes) {
        this.keyframes = keyframes;
    }
}
