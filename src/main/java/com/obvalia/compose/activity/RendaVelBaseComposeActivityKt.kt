/*
 * Compose helpers for the base activity. One hosts a Fragment in a FrameLayout shown through
 * AndroidView. The other gets a LifecycleViewModel of a reified type for a FragmentActivity.
 */
package com.obvalia.compose.activity

import android.widget.FrameLayout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

@Composable
fun RendaVelBaseComposeActivity.ShowNativeFragment(
    containerId: Int, fragment: Fragment?
) {
    // With a null fragment, nothing is emitted.
    if (null == fragment) {
        return
    }
    // remember keeps one FrameLayout across recompositions, so the container id stays on the same
    // view.
    val frameLayout = remember {
        FrameLayout(this).apply {
            id = containerId
        }
    }

    // The update block runs after the view is created and again on later updates. Each run
    // replaces the container's fragment with a fade, and commitAllowingStateLoss lets the commit
    // go through after state is saved.
    AndroidView(factory = {
        frameLayout
    }, modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(), update = {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            replace(containerId, fragment)
            commitAllowingStateLoss()
        }
    })
}


/**
 * Passes the application, this activity twice and the class of T to LifecycleViewModel.instance.
 */
inline fun <reified T : LifecycleViewModel> FragmentActivity.rendavelViewModel(): T =
    LifecycleViewModel.instance(
        application, this, T::class.java,this
    )
