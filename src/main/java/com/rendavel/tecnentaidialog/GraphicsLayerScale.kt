package com.rendavel.tecnentaidialog

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Enlarges the layer's drawn content by 10% on both axes without changing the space it takes in
 * layout.
 */
internal object GraphicsLayerScale : (GraphicsLayerScope) -> Unit {
  override fun invoke(graphicsLayer: GraphicsLayerScope) {
    with(graphicsLayer) {
      scaleX = 1.1f
      scaleY = 1.1f
    }
  }
}
