package ranges;

/**
 * Index-based item source; indexOf is meant to be the inverse of getItem.
 */
public interface ItemProvider {
    Object getItem(int index);

    int getItemsCount();

    int indexOf(Object obj);
}
