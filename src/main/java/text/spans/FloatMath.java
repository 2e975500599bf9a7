/*
 * Rounds a float up to the nearest whole number and returns it as an int.
 */
package text.spans;

public abstract class FloatMath {
    /**
     * 作用：将浮点数向上取整为整数
     * 举例：
     * ceilToInt(2.3f) → 3
     * ceilToInt(5f) → 5
     * ceilToInt(-0.7f) → 0
     */
    public static final int ceilToInt(float $this$ceilToInt) {
        return (int) ((float) Math.ceil($this$ceilToInt));
    }
}
