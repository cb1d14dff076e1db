package shapes;

/**
 * The padding a card's shadow needs around its content.
 */
public final class ShadowMath {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowMath() {
    }

    /** The shadow is 1.5 times deeper below; corners add the part of the radius outside the content. */
    public static float verticalPadding(float shadowSize, float cornerRadius, boolean forCorners) {
        return (float) (shadowSize * 1.5f + (forCorners ? (1 - COS_45) * cornerRadius : 0));
    }

    public static float horizontalPadding(float shadowSize, float cornerRadius, boolean forCorners) {
        return (float) (shadowSize + (forCorners ? (1 - COS_45) * cornerRadius : 0));
    }
}
