// Stand-in for Lottie's GradientColor as the ad SDK names it.
package app.animation.model;

public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
