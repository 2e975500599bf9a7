package com.rendavel.base.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The spinning image shown while a page loads.
 */
class BaseLoadingView(context: Context, attributeSet: AttributeSet?) : RotatingImageView(context, attributeSet)
