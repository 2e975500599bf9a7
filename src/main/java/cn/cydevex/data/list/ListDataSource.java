package cn.cydevex.data.list;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A list of items that tells its listeners when its contents change.
 */
public abstract class ListDataSource {

    public interface ListUpdateListener {
        void onListUpdate();
    }

    private final HashSet<ListUpdateListener> mListUpdateListeners = new HashSet<>();

    public abstract int itemCount();

    public abstract Object itemAt(int index);

    public void registerOnListUpdateListener(ListUpdateListener listener) {
        mListUpdateListeners.add(listener);
    }

    public void unregisterOnListUpdateListener(ListUpdateListener listener) {
        mListUpdateListeners.remove(listener);
    }

    /**
     * The listeners are copied so one may unregister during its callback.
     */
    public void notifyListUpdate() {
        for (ListUpdateListener listener : new ArrayList<>(mListUpdateListeners)) {
            listener.onListUpdate();
        }
    }
}
