/*
 * A java.util.HashMap whose put hands a replaced View value to ViewHelper.removeFromParent; the
 * constructors only forward to the superclass.
 */
package com.rendavel.onlineclass.utils;

import android.view.View;

import com.rendavel.classroom.base.utils.ViewHelper;

import java.util.Map;

public class HashMap<K, V> extends java.util.HashMap<K, V> {
    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        // The identity check means putting the same view again under its key leaves it alone, and
        // values that are not Views are returned untouched.
        if (old instanceof View && old != value) {
            ViewHelper.removeFromParent(((View) old));
        }
        return old;
    }

    public HashMap(Map<? extends K, ? extends V> m) {
        super(m);
    }

    public HashMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public HashMap(int initialCapacity) {
        super(initialCapacity);
    }

    public HashMap() {
        super();
    }
}
