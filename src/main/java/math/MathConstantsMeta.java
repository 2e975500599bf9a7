package math;

/**
 * Annotation holders for the E and PI constants.
 */
class MathConstantsMeta {

    public MathConstantsMeta() {
    }

    /**
     * Bodies are empty; only their names tie them to E and PI.
     */
    public static void getE$annotations() {
    }

    public static void getPI$annotations() {
    }
}
