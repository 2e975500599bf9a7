/*
 * Completes a ClassStyleViewModel query from the style holder and list that its request handlers
 * filled: current-only mode posts the held style, if any, to the LiveData; otherwise entries whose
 * id matches the held style are marked selected and the list goes to the StateFlow.
 */
package cn.obvalia.junior.appointment.style_setting

import com.obvalia.talk.baseservice.query.QueryFinishListener
import kotlin.jvm.internal.Ref

class ClassStyleQueryCallback(private val currentOnly: Boolean, private val classStyle: Ref.ObjectRef<ClassStyle?>, private val viewModel: ClassStyleViewModel, private val classStyles: ArrayList<ClassStyle>): QueryFinishListener {
    override fun queryFinish() {
        if (currentOnly) {
            classStyle.element?.apply {
                viewModel._CurrentStyle.postValue(this)
            }
        } else {
            classStyle.element.apply {
                if (this != null) {
                    classStyles.forEach {
                        if (it.id == this.id) {
                            it.selected = true
                        }
                    }
                }
            }
            // Equal lists do not re-emit, so an empty result replacing the initial empty list is
            // not seen by collectors.
            viewModel._ClassStyleList.value = classStyles
        }
    }
}
