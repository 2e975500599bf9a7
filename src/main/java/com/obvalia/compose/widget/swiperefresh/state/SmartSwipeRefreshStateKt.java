/*
 * Composable helper that gives each call site one SmartSwipeRefreshState, kept across
 * recompositions in the composer's remembered slot. An outer replace group wraps the whole call
 * and the optional trace events, and an inner group holds the remembered value. The groups close
 * in the reverse order of opening.
 */
package com.obvalia.compose.widget.swiperefresh.state;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class SmartSwipeRefreshStateKt {
  @Composable
  public static final SmartSwipeRefreshState rememberSmartSwipeRefreshState(Composer $composer, int $changed) {
    $composer.startReplaceGroup(-1652347283);
    // Trace calls run only while a composition trace is being recorded.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1652347283, $changed, -1, "com.obvalia.compose.widget.swiperefresh.state.rememberSmartSwipeRefreshState (SmartSwipeRefreshState.kt:74)");
    }

    // remember { SmartSwipeRefreshState() }
    $composer.startReplaceGroup(69958828);
    Object remembered = $composer.rememberedValue();
    // On first composition the slot holds the Empty sentinel, so a new state is created and
    // stored; later recompositions return that same object.
    if (remembered == Composer.Companion.getEmpty()) {
      remembered = new SmartSwipeRefreshState();
      $composer.updateRememberedValue(remembered);
    }

    SmartSwipeRefreshState state = (SmartSwipeRefreshState) remembered;
    $composer.endReplaceGroup();
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    $composer.endReplaceGroup();
    return state;
  }
}
