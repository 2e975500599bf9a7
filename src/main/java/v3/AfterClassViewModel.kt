/*
 * Loads after-class data for a screen: each public method sends one request through
 * HttpRequestBuilder and, from its listener, posts the parsed result into a private
 * MutableLiveData that is exposed read-only. Three of the four requests are bound to a
 * LifecycleOwner passed in; the course-filter request is not. The info loaders post null on a
 * failed request or a missing "ent" object, so observers get an update either way, while the
 * filter loader posts nothing in those cases.
 */
package v3

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.obvalia.junior.afterclass.order.model.CourseFilter
import cn.obvalia.junior.afterclass.order.model.UnitExamInfo
import cn.obvalia.junior.afterclass.order.model.UnitExamLimit
import com.obvalia.account.AccountImpl
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.velraria.utils.AppStatus
import org.json.JSONObject
import json.filter
import json.forEach
import json.map
import app.model.PopupInfo

class AfterClassViewModel : LifecycleViewModel() {
    private val mLessonInfo = MutableLiveData<UnitExamLimit?>()
    val lessonInfo: LiveData<UnitExamLimit?> = mLessonInfo

    private val mRenewInfo = MutableLiveData<PopupInfo?>()
    val rewNewInfo: LiveData<PopupInfo?> = mRenewInfo

    private val mUnitExamInfo = MutableLiveData<UnitExamInfo?>()
    val unitExamInfo: LiveData<UnitExamInfo?> = mUnitExamInfo

    private  val _CourseFilters = MutableLiveData<CourseFilter>()
    val courseFilters: LiveData<CourseFilter> = _CourseFilters

    /**
     * 获取课程筛选项，只发布包含指定 kid 的课程
     */
    fun getCourseFilterList(){
        // Posts once for each item whose kids array holds the fixed id below, so several matches
        // each overwrite the LiveData, and since postValue keeps only the latest pending value,
        // observers may see only the last.
        HttpRequestBuilder("/order/student/course/list")
            .setListener { task ->
                if (task.m_result._succ) {
                    task.m_result._data.optJSONObject(ENT)?.also { entJ->
                        entJ.optJSONArray("items")?.also { itemsA->
                            itemsA.forEach { itemJ->
                                if (itemJ is JSONObject){
                                    val kidsA = itemJ.optJSONArray("kids")
                                    // A missing kids array gives an empty list, so that item can
                                    // never match.
                                    val kids = kidsA?.filter { it is Long }?.map{ it as Long } ?: arrayListOf()
                                    val courseName = itemJ.optString("course_name")
                                      val filterBean =  CourseFilter(courseName,kids)
                                     if (kids.contains(746291202965762L)){
                                         _CourseFilters.postValue(filterBean)
                                       }
                                }
                            }
                        }

                    }

                }
            }
            .build()
    }
    fun getRenewInfo(lifeCycleOwner: LifecycleOwner) {
        // Asks with kid fixed at 0 and source 1; an "ent" object is parsed by PopupInfo.parse,
        // otherwise null is posted.
        HttpRequestBuilder("/kidapi/ugc/curriculum/student/lessoninfo/withkid")
            .addParam(KID, 0)
            .addParam(STUID, AccountImpl.instance().userId)
            .addParam("source", 1)
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener { task ->
                if (task.m_result._succ) {
                    task.m_result._data.optJSONObject(ENT)?.also { entJ ->
                        mRenewInfo.postValue(PopupInfo.parse(entJ))
                    } ?: mRenewInfo.postValue(null)
                } else {
                    mRenewInfo.postValue(null)
                }
            }
            .build()
    }

    fun getUnitExamShow(lifeCycleOwner: LifecycleOwner, kid: Long) {
        // Only when isSingaporeMath() is true is unit-exam data requested; otherwise null is
        // posted at once so observers still get an update.
        if (AppStatus.getAppHelper().isSingaporeMath()) {
            HttpRequestBuilder("/rtc/generalexam/task/unit/exam/overview")
                .addParam(KID, kid)
                .addParam("uid", AccountImpl.instance().userId)
                .setLifeCycleOwner(lifeCycleOwner)
                .setListener { task ->
                    if (task.m_result._succ) {
                        // Reads ent.data; display equal to 1 becomes true and any other value, or
                        // a missing field (optInt gives 0), becomes false, with total and unfinish
                        // defaulting to 0 and route to optString's default.
                        task.m_result._data
                            .optJSONObject(ENT)?.optJSONObject("data")?.also { dataJ ->
                                mUnitExamInfo.postValue(
                                    UnitExamInfo(
                                        dataJ.optInt("display") == 1,
                                        dataJ.optInt("total"),
                                        dataJ.optInt("unfinish"),
                                        dataJ.optString("route")
                                    )
                                )
                            } ?: mUnitExamInfo.postValue(null)
                    } else {
                        mUnitExamInfo.postValue(null)
                    }
                }
                .build()
        } else {
            mUnitExamInfo.postValue(null)
        }
    }

    fun getLessonInfo(lifeCycleOwner: LifecycleOwner) {
        // Sends only the student id; UnitExamLimit.parse turns ent into the value, and a failure
        // or missing ent posts null.
        HttpRequestBuilder("/kidapi/ugc/curriculum/student/lessoninfo")
            .addParam(STUID, AccountImpl.instance().userId)
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener { task ->
                if (task.m_result._succ) {
                    task.m_result._data.optJSONObject(ENT)?.also { entJ ->
                        mLessonInfo.postValue(UnitExamLimit.parse(entJ))
                    } ?: mLessonInfo.postValue(null)
                } else {
                    mLessonInfo.postValue(null)
                }
            }
            .build()
    }

    companion object {
        /**
         * JSON and parameter keys shared by the requests above.
         */
        private const val ENT = "ent"
        private const val KID = "kid"
        private const val STUID = "stuid"
    }
}
