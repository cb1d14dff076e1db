package bounds;

/**
 * Maps points through a 4x4 column-major matrix and widens {@code minMax} ([minX, maxX, minY, maxY])
 * to take them in; an affine matrix skips the perspective divide.
 */
public class BoundsAccumulator {
    private final boolean affine;
    private final double[] matrix;
    private final double[] minMax;

    public BoundsAccumulator(boolean affine, double[] matrix, double[] minMax) {
        this.affine = affine;
        this.matrix = matrix;
        this.minMax = minMax;
    }

    public void addPoint(double x, double y) {
        double w = affine ? 1 : 1 / (matrix[3] * x + matrix[7] * y + matrix[15]);
        double tx = (matrix[0] * x + matrix[4] * y + matrix[12]) * w;
        double ty = (matrix[1] * x + matrix[5] * y + matrix[13]) * w;
        minMax[0] = Math.min(minMax[0], tx);
        minMax[1] = Math.max(minMax[1], tx);
        minMax[2] = Math.min(minMax[2], ty);
        minMax[3] = Math.max(minMax[3], ty);
    }
}
