/*
 * Loads and changes the current user's class styles over HTTP, exposing the full list as a
 * StateFlow and the current style as LiveData. getClassStyles puts a list request, skipped in
 * current-only mode, and a get request into one QueryRoutineSession; the handlers fill a shared
 * holder and list, which ClassStyleQueryCallback then publishes. setClassStyle sends the new
 * choice and on success rebuilds the selection flags locally.
 */
package cn.obvalia.junior.appointment.style_setting

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.cydevex.ui.widget.ProgressHUD
import com.obvalia.account.AccountImpl
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.query.QueryRoutineSession
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class ClassStyleViewModel: LifecycleViewModel() {
    internal val _ClassStyleList = MutableStateFlow(arrayListOf<ClassStyle>())
    val classStyles: StateFlow<ArrayList<ClassStyle>> = _ClassStyleList

    internal val _CurrentStyle = MutableLiveData<ClassStyle>()
    val currentStyle: LiveData<ClassStyle> = _CurrentStyle

    /**
     * An unselected style is sent as the single item, and a selected one sends an empty items
     * array; for example, with A selected, tapping B sends [B] and tapping A sends [].
     */
    fun setClassStyle(activity: Activity, classStyle: ClassStyle) {
        val setStyles = JSONArray()
        if (!classStyle.selected) {
            setStyles.put(classStyle.toJson())
        }

        ProgressHUD.showProgressHUB(activity)
        HttpRequestBuilder("/rtc/multi/room/teacher/tips/of/student/set")
            .addParam("stuid", AccountImpl.instance().userId)
            .addParam("items", setStyles)
            .setListener {
                // The progress HUD is dismissed whether or not the request succeeded, and on
                // failure the list stays as it was.
                ProgressHUD.dismiss(activity)
                if (it.m_result._succ) {
                    // Fresh ClassStyle objects make the new list unequal to the old one, so the
                    // StateFlow emits; if the tapped style was selected every entry ends up
                    // unselected, otherwise only the matching id is selected.
                    _ClassStyleList.value = classStyles.value.mapTo(ArrayList()) {
                        val style = if (it.id == classStyle.id) true else false
                        ClassStyle(it.id, it.name, if (classStyle.selected) false else style)
                    }
                }
            }
            .build()
    }

    fun getClassStyles(currentOnly: Boolean = false) {
        // A mutable holder shared by the get handler and the callback, which reads whatever style
        // the handler stored, or null.
        val classStyle = Ref.ObjectRef<ClassStyle?>()
        val classStyles = ArrayList<ClassStyle>()
        val getCurrent = JSONObject()
        getCurrent.put("stuid", AccountImpl.instance().userId)

        val routineSession = QueryRoutineSession.QueryRoutineCompanion.Builder(ClassStyleQueryCallback(currentOnly, classStyle, this, classStyles))
        if (!currentOnly) {
            routineSession.addUrl("/rtc/multi/room/teacher/tips/of/student/list", null) {
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject("ent")
                    ent?.apply {
                        val items = this.optJSONArray("items")
                        items?.apply {
                            for (i in 0 until this.length()) {
                                val style = this.optJSONObject(i)
                                style?.apply {
                                    classStyles.add(ClassStyle(this.optString("index"), this.optString("content"), false))
                                }
                            }
                        }
                    }
                }
            }
        }

        // Always requested with the user id as body; in list mode its result decides which entry
        // is marked selected.
        routineSession.addUrl("/rtc/multi/room/teacher/tips/of/student/get", getCurrent) {
            if (it.m_result._succ) {
                val ent = it.m_result._data.optJSONObject("ent")
                ent?.apply {
                    val items = this.optJSONArray("items")
                    items?.apply {
                        if (this.length() > 0) {
                            // The first valid entry is the current style
                            for (i in 0 until this.length()) {
                                val style = this.optJSONObject(i)
                                if (style != null) {
                                    // Only the first non-null item is kept, created as selected;
                                    // later items are ignored.
                                    classStyle.element = ClassStyle(style.optString("index"), style.optString("content"), true)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        routineSession.build()
    }
}
