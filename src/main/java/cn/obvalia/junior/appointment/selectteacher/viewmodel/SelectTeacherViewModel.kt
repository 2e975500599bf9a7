/*
 * Holds a teacher-selection screen's state as LiveData and fills it from HTTP requests tied to the
 * owner's lifecycle. getFilterConfig parses genders and either tags or voices from one response
 * and posts them together with a feature type. loadTabConfig returns a builder for two chained
 * requests whose handlers write into one shared TabConfig, which is posted once the routine
 * reports completion. checkCanHold answers through a callback instead of LiveData. The other
 * setters use postValue, so they may be called from any thread and observers see the value only
 * after the main thread delivers it.
 */
package cn.obvalia.junior.appointment.selectteacher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.ResultCallback2
import cn.obvalia.junior.appointment.selectteacher.model.FilterableGender
import cn.obvalia.junior.appointment.selectteacher.model.FilterableTag
import cn.obvalia.junior.appointment.selectteacher.model.TeacherFilterData
import com.obvalia.account.AccountImpl
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.query.QueryFinishListener
import com.obvalia.talk.baseservice.query.QueryRoutineSession
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.velraria.utils.DeviceUtils
import org.json.JSONException
import org.json.JSONObject

class SelectTeacherViewModel : LifecycleViewModel() {
    /**
     * Starts at default tab 1 with the preferred tab hidden. The same instance is reused by every
     * loadTabConfig call: both request handlers overwrite its fields, and this one object is what
     * gets posted to tabConfig.
     */
    private val tabConfigResult = TabConfig(1, false)
    var tabConfig = MutableLiveData<TabConfig>()


    /**
     * Asks the server whether the signed-in student can hold the slot at stamp with teacher teaid,
     * sending "SelfHold" or "AutoAppoint" as the appoint type. The callback gets a Boolean and a
     * String.
     */
    fun checkCanHold(kid: Long, k12grade: Int, teaid: Long, stamp: Long, selfHold: Boolean, callBack: ResultCallback2<Any?, Any?>) {
        HttpRequestBuilder("/kidapi/appointment/stu/stamp/check")
            .setLifeCycleOwner(lifeCycleOwner)
            .addParam("stuid", AccountImpl.instance().userId)
            .addParam("kid", kid)
            .addParam("teaid", teaid)
            .addParam("stamp", stamp)
            .addParam("k12grade", k12grade)
            .addParam("appoint_type", if (selfHold) "SelfHold" else "AutoAppoint")
            .setListener {
                // On failure the result is false and the text is the request's error message. On
                // success it is the "canhold" flag, which is false when absent, along with the
                // server's "message".
                val ret = if (it.m_result._succ) {
                    it.m_result._data.optBoolean("canhold")
                } else {
                    false
                }
                val errMsg = if (it.m_result._succ) {
                    it.m_result._data.optString("message")
                } else {
                    it.m_result.errMsg()
                }
                callBack.invoke(ret, errMsg)
            }
            .build()

    }

    /**
     * Every response, whether it succeeds or fails, ends by posting all three values. A failure,
     * or a success without "ent", posts empty lists and feature type -1, so observers are reset
     * instead of keeping the previous filters.
     */
    fun getFilterConfig(kid: Long) {
        HttpRequestBuilder("/teacherapi/teachermg/filterconfig/get")
            .setLifeCycleOwner(lifeCycleOwner)
            .addParam("kid", kid)
            .setListener {
                val genders = ArrayList<FilterableGender>()
                val tags = ArrayList<FilterableTag>()
                var featureType = -1
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject("ent")
                    val gendersJson = ent?.optJSONArray("genders")
                    if (null != gendersJson) {
                        for (i in 0 until gendersJson.length()) {
                            val genderJson = gendersJson.optJSONObject(i)
                            val genderVal = genderJson.optInt("genderval")
                            val genderName = genderJson.optString("gendername")
                            genders.add(FilterableGender(genderVal, genderName))
                        }
                    }

                    // The feature type chooses which array fills tags. With 1, "taginfos" is read
                    // and its names are localized ("tagname" on a Chinese device, "tagnameen"
                    // otherwise). With 2, "voices" is read through voiceval and voicename. Any
                    // other value leaves tags empty. Example: featuretype 2 with one voice whose
                    // voiceval is 3 yields a single FilterableTag(3, name).
                    featureType = ent?.optInt("featuretype") ?: -1
                    if (featureType == 1) {
                        val tagInfos = ent?.optJSONArray("taginfos")
                        if (null != tagInfos) {
                            for (i in 0 until tagInfos.length()) {
                                val tagJson = tagInfos.optJSONObject(i)
                                val tagVal = tagJson.optInt("tagval")
                                val tagName = tagJson.optString(
                                    if (DeviceUtils.isLanguageChinese()) {
                                        "tagname"
                                    } else {
                                        "tagnameen"
                                    }
                                )
                                tags.add(FilterableTag(tagVal, tagName))
                            }
                        }
                    } else if (featureType == 2) {
                        val voices = ent?.optJSONArray("voices")
                        if (null != voices) {
                            for (i in 0 until voices.length()) {
                                val voiceJson = voices.optJSONObject(i)
                                val tagVal = voiceJson.optInt("voiceval")
                                val tagName = voiceJson.optString("voicename")
                                tags.add(FilterableTag(tagVal, tagName))
                            }
                        }
                    }
                }
                _genders.postValue(genders)
                _featureType.postValue(featureType)
                _filterTags.postValue(tags)
            }
            .build()
    }

    /**
     * Starts as an empty list, so observers get a non-null list before the first response arrives.
     */
    private val _genders = MutableLiveData<ArrayList<FilterableGender>>(ArrayList())
    val genderList: LiveData<ArrayList<FilterableGender>>
        get() {
            return _genders
        }

    /**
     * Has no initial value, so it stays unset until getFilterConfig completes.
     */
    private val _featureType = MutableLiveData<Int>()
    val featureType: LiveData<Int>
        get() {
            return _featureType
        }

    private val _filterTags = MutableLiveData<ArrayList<FilterableTag>>(ArrayList())
    val filterTags: LiveData<ArrayList<FilterableTag>>
        get() {
            return _filterTags
        }


    /**
     * Starts false. Only setTeacherFilterDialog changes it, and changeTeacherFilter calls that
     * method.
     */
    private val _FilterDialogShown = MutableLiveData<Boolean>(false)
    val filterDialogShown: LiveData<Boolean>
        get() {
            return _FilterDialogShown
        }

    /**
     * A null argument is posted as is, which clears the current filter for observers.
     */
    fun setTeacherFilterData(data: TeacherFilterData?) {
        _TeacherFilterData.postValue(data)
    }

    private val _TeacherFilterData = MutableLiveData<TeacherFilterData>()
    val teacherFilterData: LiveData<TeacherFilterData>
        get() {
            return _TeacherFilterData
        }

    fun setSelectedTeacher(memberInfo: MemberInfo) {
        _SelectedTeacher.postValue(memberInfo)
    }

    private val _SelectedTeacher = MutableLiveData<MemberInfo>()
    val selectedTeacher: LiveData<MemberInfo>
        get() {
            return _SelectedTeacher
        }


    /**
     * Written only through setCurrentTime. Nothing in this class reads it.
     */
    private val _CurrentTime = MutableLiveData<Long>()
    val currentTime: LiveData<Long>
        get() {
            return _CurrentTime
        }

    fun setCurrentTime(time: Long) {
        _CurrentTime.postValue(time)
    }

    fun setTeacherFilterDialog(shown: Boolean) {
        _FilterDialogShown.postValue(shown)
    }

    /**
     * The filter panel's confirm: the chosen gender, voice and nation become the filter data (a
     * nation of "NONE" leaves the countries empty) and the panel closes.
     */
    fun changeTeacherFilter(gender: Int, voice: Int, nation: String) {
        setTeacherFilterData(TeacherFilterData(voice, gender,
            if (nation == "NONE") arrayListOf() else arrayListOf(nation), arrayListOf()))
        // Both this post and the filter-data post are asynchronous. The filter data is queued
        // first.
        setTeacherFilterDialog(false)
    }

    /**
     * Sends nothing by itself: the caller must run the returned builder. queryFinish posts
     * tabConfigResult after the two URL handlers have written into it. Each handler sets its field
     * on failure too, so a failed call resets that field to its default and does not keep a value
     * from an earlier call.
     */
    @Throws(JSONException::class)
    fun loadTabConfig(kid: Long): QueryRoutineSession.QueryRoutineCompanion.Builder {
        return QueryRoutineSession.QueryRoutineCompanion.Builder(object : QueryFinishListener {
            override fun queryFinish() {
                tabConfig.postValue(tabConfigResult)
            }
        })
            .addUrl("/teacherapi/teachermg/search/teacher/defaultoption/get", JSONObject()) {
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject("ent")
                    // Example: ent {"default":2} gives tab 2. A missing "ent" or a missing
                    // "default" gives 1.
                    tabConfigResult.defaultTab = ent?.optInt("default", 1) ?: 1
                } else {
                    tabConfigResult.defaultTab = 1
                }
            }
            .addUrl("/teacherapi/teachermg/preferred/teachers/get",
                JSONObject().apply {
                    // A limit of 1 is enough, because the result only checks whether at least one
                    // preferred teacher exists.
                    put("limit", 1)
                    put("isperferred", true)
                    put("kid", kid)
                }
            ) {
                if (it.m_result._succ) {
                    val ext = it.m_result._data.optJSONObject("ext")
                    val userInfos = ext?.optJSONArray("userinfos")
                    // The tab is shown only when "ext.userinfos" exists and is non-empty. A
                    // missing "ext" or an empty array hides it.
                    tabConfigResult.showPreferredTab = userInfos != null && userInfos.length() != 0
                } else {
                    tabConfigResult.showPreferredTab = false
                }
            }
    }
}
