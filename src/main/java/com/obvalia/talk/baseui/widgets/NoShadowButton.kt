/*
 * Sets stateListAnimator to null in every constructor, which removes the platform's pressed-state
 * elevation animation, so the button gets no animated shadow when pressed.
 */
package com.obvalia.talk.baseui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class NoShadowButton : Button {
  constructor(context: Context) : super(context) {
    stateListAnimator = null
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    stateListAnimator = null
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr) {
    stateListAnimator = null
  }
}
