/*
 * Exposes the inclusive range minValue..maxValue as indexed items; e.g. 5..9 gives 5 items, and
 * index 2 maps to 7.
 */
package ranges;

public class IntRangeAdapter implements ItemProvider {
    private final int maxValue;
    private final int minValue;

    public IntRangeAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Out-of-range indexes yield 0 rather than throwing.
            return 0;
        }
        return Integer.valueOf(this.minValue + index);
    }

    @Override
    public int getItemsCount() {
        return (this.maxValue - this.minValue) + 1;
    }

    @Override
    public int indexOf(Object item) {
        try {
            // A null or non-Integer item gives -1; an Integer outside the range gives a negative
            // or too-large index.
            return ((Integer) item).intValue() - this.minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
