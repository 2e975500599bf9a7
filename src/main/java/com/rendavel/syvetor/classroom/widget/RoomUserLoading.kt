/*
 * Shows a room user's loading spinner, which starts rotating as soon as it is built and whose
 * duration is set to 1000 ms.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.util.AttributeSet
import com.rendavel.base.widget.RotatingImageView
import com.rendavel.syvetor.R
import app.view.goneView

class RoomUserLoading(context: Context, attributeSet: AttributeSet?) : RotatingImageView(context, attributeSet) {

    override var duration: Long = 1000L

    init {
        setImageResource(R.drawable.class_room_user_loading)
        startAnim()
    }

    constructor(context: Context) : this(context, null)

    override fun stopAnim() {
        super.stopAnim()
        // Stopping also hides the view, so a later startAnim stays hidden unless the view is made
        // visible again.
        this.goneView()
    }
}
