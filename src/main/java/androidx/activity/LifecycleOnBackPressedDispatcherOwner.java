/*
 * Interface for objects that supply both a Lifecycle and an OnBackPressedDispatcher; getLifecycle
 * is redeclared from LifecycleOwner.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleOnBackPressedDispatcherOwner extends LifecycleOwner {
    @Override // androidx.lifecycle.LifecycleOwner
    Lifecycle getLifecycle();

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
