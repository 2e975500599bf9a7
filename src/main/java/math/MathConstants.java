package math;

/**
 * A single container for math constants.
 */
public final class MathConstants extends MathConstantsBase {
    /**
     * Ratio of the circumference of a unit radius circle to its diameter
     */
    public static final double PI = 3.141592653589793D;

    /**
     * Natural logarithm base
     */
    public static final double E = 2.718281828459045D;

    // prevent instantiation
    private MathConstants() {
    }

}
