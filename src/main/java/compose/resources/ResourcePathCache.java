/*
 * Memoizes resolved resource values by id. The first lookup fills a TypedValue through
 * Resources.getValue with references resolved, and later lookups return that same instance until
 * clear empties the map. Both methods lock on the instance.
 */
package compose.resources;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.MutableIntObjectMap;

public final class ResourcePathCache {
    public static final int $stable = 8;
    private final MutableIntObjectMap resIdPathMap = new MutableIntObjectMap();

    public final void clear() {
        synchronized (this) {
            this.resIdPathMap.clear();
        }
    }

    public final TypedValue resolveResourcePath(Resources resources, int id) {
        synchronized (this) {
            TypedValue cached = (TypedValue) this.resIdPathMap.get(id);
            if (cached == null) {
                cached = new TypedValue();
                // Entries are keyed only by id, so a cached id returns what the first Resources
                // resolved, whatever Resources later calls pass, until clear runs.
                resources.getValue(id, cached, true);
                this.resIdPathMap.put(id, cached);
            }
            // Callers receive the shared cached object, so changing its fields changes what later
            // lookups return.
            return cached;
        }
    }
}
