/*
 * Writes values into a wrapped Bundle, one typed method for each Bundle put call, each delegating
 * directly to it so writes land in that Bundle at once. List arguments go through
 * toArrayListUnsafe, because the Bundle list setters take ArrayList. Nested saved states are
 * stored as Bundles, and arrays or lists of them are stored as parcelable arrays or lists. Size,
 * SizeF and SparseArray values use the matching Bundle setters.
 */
package savedstate

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray

import androidx.annotation.RequiresApi

import java.io.Serializable

/**
 * As a JvmInline value class, the writer usually adds no wrapper object at runtime. source is
 * PublishedApi internal so that public inline code can reach the Bundle.
 */
@JvmInline
value class SavedStateWriter(
    @PublishedApi
    internal val source: Bundle,
) {

    /** @see Bundle.clear */
    fun clear(): Unit =
        source.clear()

    /** @see Bundle.putAll */
    fun putAll(from: Bundle): Unit =
        source.putAll(from)

    /** @see Bundle.putBinder */
    fun putBinder(key: String, value: IBinder): Unit =
        source.putBinder(key, value)

    /** @see Bundle.putBoolean */
    fun putBoolean(key: String, value: Boolean): Unit =
        source.putBoolean(key, value)

    /** @see Bundle.putBooleanArray */
    fun putBooleanArray(key: String, value: BooleanArray): Unit =
        source.putBooleanArray(key, value)

    /** @see Bundle.putChar */
    fun putChar(key: String, value: Char): Unit =
        source.putChar(key, value)

    /** @see Bundle.putCharArray */
    fun putCharArray(key: String, value: CharArray): Unit =
        source.putCharArray(key, value)

    /** @see Bundle.putCharSequence */
    fun putCharSequence(key: String, value: CharSequence): Unit =
        source.putCharSequence(key, value)

    /** @see Bundle.putCharSequenceArray */
    fun putCharSequenceArray(key: String, value: Array<CharSequence>): Unit =
        source.putCharSequenceArray(key, value)

    /** @see Bundle.putCharSequenceArrayList */
    fun putCharSequenceList(key: String, value: List<CharSequence>): Unit =
        source.putCharSequenceArrayList(key, value.toArrayListUnsafe())

    /** @see Bundle.putDouble */
    fun putDouble(key: String, value: Double): Unit =
        source.putDouble(key, value)

    /** @see Bundle.putDoubleArray */
    fun putDoubleArray(key: String, value: DoubleArray): Unit =
        source.putDoubleArray(key, value)

    /** @see Bundle.putFloat */
    fun putFloat(key: String, value: Float): Unit =
        source.putFloat(key, value)

    /** @see Bundle.putFloatArray */
    fun putFloatArray(key: String, value: FloatArray): Unit =
        source.putFloatArray(key, value)

    /** @see Bundle.putInt */
    fun putInt(key: String, value: Int): Unit =
        source.putInt(key, value)

    /** @see Bundle.putIntArray */
    fun putIntArray(key: String, value: IntArray): Unit =
        source.putIntArray(key, value)

    /** @see Bundle.putIntegerArrayList */
    fun putIntList(key: String, value: List<Int>): Unit =
        source.putIntegerArrayList(key, value.toArrayListUnsafe())

    /** @see Bundle.putSerializable */
    fun <T : Serializable> putJavaSerializable(key: String, value: T): Unit =
        source.putSerializable(key, value)

    /** @see Bundle.putLong */
    fun putLong(key: String, value: Long): Unit =
        source.putLong(key, value)

    /** @see Bundle.putLongArray */
    fun putLongArray(key: String, value: LongArray): Unit =
        source.putLongArray(key, value)

    /**
     * Overrides any existing value for the given key with null.
     *
     * For Android, this will insert a null String value for the key.
     */
    fun putNull(key: String): Unit =
        source.putString(key, null)

    /** @see Bundle.putParcelable */
    fun <T : Parcelable> putParcelable(key: String, value: T): Unit =
        source.putParcelable(key, value)

    /** @see Bundle.putParcelableArray */
    fun <T : Parcelable> putParcelableArray(key: String, value: Array<T>): Unit =
        source.putParcelableArray(key, value)

    /** @see Bundle.putParcelableArrayList */
    fun <T : Parcelable> putParcelableList(key: String, value: List<T>): Unit =
        source.putParcelableArrayList(key, value.toArrayListUnsafe())

    /** @see Bundle.putBundle */
    fun putSavedState(key: String, value: Bundle): Unit =
        source.putBundle(key, value)

    /**
     * Stored through putParcelableArray, so the value is read back as a parcelable array of
     * Bundles, not by a bundle-specific getter.
     */
    fun putSavedStateArray(key: String, value: Array<Bundle>): Unit =
        putParcelableArray(key, value)

    /**
     * Stored through putParcelableList and so through putParcelableArrayList. It shares the list
     * conversion and the way values are read back with other parcelable lists.
     */
    fun putSavedStateList(key: String, value: List<Bundle>): Unit =
        putParcelableList(key, value)

    /**
     * Bundle.putSize exists only from API 21, so lint requires callers on older levels to check
     * the version first.
     */
    @RequiresApi(21)
    fun putSize(key: String, value: Size): Unit =
        source.putSize(key, value)

    /**
     * Same API 21 requirement as putSize, for the float-based size type.
     */
    @RequiresApi(21)
    fun putSizeF(key: String, value: SizeF): Unit =
        source.putSizeF(key, value)

    /** @see Bundle.putSparseParcelableArray */
    fun <T : Parcelable> putSparseParcelableArray(key: String, value: SparseArray<T>): Unit =
        source.putSparseParcelableArray(key, value)

    /** @see Bundle.putString */
    fun putString(key: String, value: String): Unit =
        source.putString(key, value)

    /** @see Bundle.putStringArray */
    fun putStringArray(key: String, value: Array<String>): Unit =
        source.putStringArray(key, value)

    /** @see Bundle.putStringArrayList */
    fun putStringList(key: String, value: List<String>): Unit =
        source.putStringArrayList(key, value.toArrayListUnsafe())

    /**
     * Drops the key and its value from the Bundle; removing a key that is not present changes
     * nothing.
     */
    fun remove(key: String): Unit =
        source.remove(key)
}
