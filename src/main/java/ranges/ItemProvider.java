/*
 * Indexed access to items: by position, count, and reverse lookup.
 */
package ranges;

public interface ItemProvider<T> {
    T getItem(int index);

    int getItemsCount();

    int indexOf(T item);
}
