/*
 * Hands each value set on bindingData to the subclass's initData, observed with the hosting
 * activity as lifecycle owner, so delivery happens only while that activity is at least started.
 */
package com.obvalia.talk.baseui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

abstract class BindingFrameLayout : FrameLayout {
  var bindingData = MutableLiveData<Any>()
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr) {
    // The context must be a FragmentActivity or the cast throws; until a value is set, initData is
    // not called.
    bindingData.observe(context as FragmentActivity) {
      initData(it)
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
      : super(context, attrs, defStyleAttr, defStyleRes) {
    bindingData.observe(context as FragmentActivity) {
      initData(it)
    }
  }

  abstract fun initData(it: Any?)
}
