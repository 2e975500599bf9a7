package compose.resources;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.MutableIntObjectMap;

import kotlin.Unit;

public final class ResourcePathCache {
    public static final int $stable = 8;
    private final MutableIntObjectMap resIdPathMap = new MutableIntObjectMap();

    /**
     * Cached values never refresh on their own; clearing forces the next lookup back to resources.
     */
    public final void clear() {
        synchronized (this) {
            this.resIdPathMap.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Each id is resolved once, following references, and the same TypedValue is returned
     * afterwards. Callers share it and must not modify it.
     */
    public final TypedValue resolveResourcePath(Resources resources, int i) {
        TypedValue typedValue;
        synchronized (this) {
            MutableIntObjectMap pathMap = this.resIdPathMap;
            TypedValue cached = (TypedValue) pathMap.get(i);
            if (cached == null) {
                cached = new TypedValue();
                resources.getValue(i, cached, true);
                pathMap.put(i, cached);
            }
            typedValue = cached;
        }
        return typedValue;
    }
}
