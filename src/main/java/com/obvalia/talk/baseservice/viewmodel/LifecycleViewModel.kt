/*
 * Obtains a shared ViewModel through ViewModelProvider and tracks which LifecycleOwner is
 * currently using it. Each distinct owner gets one observer. The observer makes that owner current
 * again when it resumes. When the owner is destroyed, the observer unregisters it and clears the
 * current owner if it still points there.
 */
package com.obvalia.talk.baseservice.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

open class LifecycleViewModel : ViewModel() {

    companion object {
        /**
         * ViewModelProvider returns the same instance for the same store owner and class, so
         * repeated calls rebind the owner on an existing model.
         */
        fun <T : LifecycleViewModel> instance(
            application: Application,
            owner: ViewModelStoreOwner,
            modelClass: Class<T>,
            lifecycleOwner: LifecycleOwner? = null
        ): T {

            val viewModel =
                ViewModelProvider(
                    owner,
                    ViewModelProvider.AndroidViewModelFactory(application)
                ).get(modelClass)
            viewModel.setLifeCycleOwner(lifecycleOwner)
            return viewModel
        }
    }

    var lifeCycleOwner: LifecycleOwner? = null
        private set

    private val observedOwners = HashSet<LifecycleOwner>()


    private fun setLifeCycleOwner(lifeCycleOwner: LifecycleOwner?) {
        this.lifeCycleOwner = lifeCycleOwner
        // add returns false for an owner already registered, so a repeat call only updates the
        // field and never attaches a second observer.
        if (lifeCycleOwner == null || !observedOwners.add(lifeCycleOwner)) return
        lifeCycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                this@LifecycleViewModel.lifeCycleOwner = lifeCycleOwner
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                lifeCycleOwner.lifecycle.removeObserver(this)
                observedOwners.remove(lifeCycleOwner)
                // Identity check so a different owner that took the slot since is left in place.
                if (this@LifecycleViewModel.lifeCycleOwner === lifeCycleOwner) {
                    this@LifecycleViewModel.lifeCycleOwner = null
                }
            }

        })
    }
}
