/*
 * Fetches the parts of a teacher's profile from separate HTTP endpoints and exposes each result
 * through a read-only LiveData backed by a private mutable holder. Each public method builds one
 * request for a user or teacher id. Its listener reads the response's "ent" object, parses it and
 * publishes the result with postValue, which delivers the value on the main thread. The methods
 * share only these holders and constants, so callers can invoke them in any order. A failed or
 * empty response still posts a fallback value: an empty list, a zero comment, null text or an
 * empty ClassroomInfo.
 */
package teacherprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.toast.ToastActivityTracker

import com.rendavel.profile.model.ClassroomInfo
import com.rendavel.profile.model.TeacherCertification
import com.rendavel.profile.model.TeacherCertificationStatus
import com.rendavel.profile.model.TeacherComment
import com.obvalia.talk.baseservice.badge.Badge
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.filter.UserLabel
import com.obvalia.talk.profile.profile.ServicerProfile

import vip.VipChecker

import org.json.JSONObject

import json.filterFirst
import json.forEach

class TeacherProfileViewModel : LifecycleViewModel() {
    private val _TeacherProfile: MutableLiveData<ServicerProfile> = MutableLiveData()
    val teacherProfile: LiveData<ServicerProfile> = _TeacherProfile

    private val _OfficialStudent: MutableLiveData<Boolean> = MutableLiveData()
    val officialStudent: LiveData<Boolean> = _OfficialStudent

    /**
     * Set to true only inside the VIP check callback, after the profile has been parsed and
     * officialStudent posted. It is set to false when the profile request fails.
     */
    private val _TeacherProfileLoadSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val teacherProfileLoadSuccess: LiveData<Boolean> = _TeacherProfileLoadSuccess

    private val _TeacherEducation: MutableLiveData<String?> = MutableLiveData()
    val teacherEducation: LiveData<String?> = _TeacherEducation

    private val _TeacherWorkExperience: MutableLiveData<String?> = MutableLiveData()
    val teacherWorkExperience: LiveData<String?> = _TeacherWorkExperience

    private val _TeacherCertification: MutableLiveData<ArrayList<TeacherCertification>> =
        MutableLiveData()
    val teacherCertification: LiveData<ArrayList<TeacherCertification>> = _TeacherCertification

    private val _TeacherBadge: MutableLiveData<ArrayList<Badge>> =
        MutableLiveData()
    val teacherBadge: LiveData<ArrayList<Badge>> = _TeacherBadge

    private val _TeacherComment: MutableLiveData<TeacherComment> =
        MutableLiveData()
    val teacherComment: LiveData<TeacherComment> = _TeacherComment

    private val _ClassroomInfo: MutableLiveData<ClassroomInfo> =
        MutableLiveData()
    val classroomInfo: LiveData<ClassroomInfo> = _ClassroomInfo

    private val _TeacherLabels: MutableLiveData<ArrayList<UserLabel>> =
        MutableLiveData()
    val teacherLabels: LiveData<ArrayList<UserLabel>> = _TeacherLabels

    fun updateProfile(userId: Long) {
        HttpRequestBuilder("/profile/teacher/other/v2")
            .addParam("user_id", userId)
            .setListener {
                if (it.m_result._succ) {
                    // The profile is posted before the VIP check starts, so observers of
                    // teacherProfile can update before the load-success flag arrives.
                    _TeacherProfile.postValue(ServicerProfile().parse(it.m_result._data))
                    VipChecker.checkVip { vip ->
                        _OfficialStudent.postValue(vip)
                        // Posted after officialStudent in the same callback, so an observer that
                        // reacts to success can read the VIP flag that came with it.
                        _TeacherProfileLoadSuccess.postValue(true)
                    }
                } else {
                    _TeacherProfileLoadSuccess.postValue(false)
                    // A failed request also shows a short toast with the server's error message,
                    // alongside the false flag.
                    ToastActivityTracker.showLENGTH_SHORT(it.m_result.errMsg())
                }
            }
            .build()
    }

    fun getClassroomInfo(userId: Long){
        HttpRequestBuilder("/rtc/teaching/preparation/toponescore/get")
            .addParam("uid", userId)
            .setListener {
                // This listener null-checks the response itself, so a missing response takes the
                // same fallback path as a failed one.
                val result = it?.m_result
                if (result != null && result._succ) {
                    // msg comes from ent itself, while the other fields are read from its nested
                    // "data" object. If "data" is absent, every field except msg falls back to "".
                    result._data?.optJSONObject(ENT)?.run {
                        val msg = optString("msg")
                        val dataJson = optJSONObject("data")
                        val idRoom = dataJson?.optString("roomid") ?: ""
                        val introUrl = dataJson?.optString("url") ?: ""
                        val courseId = dataJson?.optString("cid") ?: ""
                        val level = dataJson?.optString("leveltext") ?: ""
                        val courseUid = dataJson?.optString("uid") ?: ""
                        _ClassroomInfo.postValue(ClassroomInfo(courseUid, courseId, idRoom, level, introUrl, msg))
                        // Returning here skips the empty fallback post below, so exactly one value
                        // is posted per response.
                        return@setListener
                    }
                }
                // No usable response: post an empty classroom info
                _ClassroomInfo.postValue(ClassroomInfo())
            }
            .build()
    }

    fun getTeacherBadge(teacherId: Long){
        HttpRequestBuilder("/teacherapi/honour/certificate/list")
            .addParam("teaid", teacherId)
            .setListener {
                // The list starts empty, so a failed request or a missing "badgeinfos" array posts
                // an empty list rather than leaving the previous value.
                val ret = ArrayList<Badge>()
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject(ENT)
                    ent?.optJSONArray("badgeinfos")?.apply {
                        forEach { badgeJson ->
                            if (badgeJson is JSONObject) {
                                // Array entries that are not JSON objects are skipped. A parse
                                // that returns null is also dropped, so the posted list can be
                                // shorter than the array.
                                val badge = Badge().parse(badgeJson)
                                badge?.apply {
                                    ret.add(this)
                                }
                            }
                        }
                    }
                }
                _TeacherBadge.postValue(ret)
            }
            .build()
    }

    fun getTeacherCertification(userId: Long) {
        HttpRequestBuilder("/teacherapi/teacherapply/certification/getbystatus")
            .addParam("uid", userId)
            .addParam(STATUS, TeacherCertificationStatus.SUCCESS.value)
            .addParam("offset", 0)
            .setListener {
                val ret = ArrayList<TeacherCertification>()
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject(ENT)
                    ent?.optJSONArray(ITEMS)?.forEach { certItem ->
                        if (certItem is JSONObject) {
                            ret.add(TeacherCertification.fromJson(certItem))
                        }
                    }
                }
                _TeacherCertification.postValue(ret)
            }
            .build()
    }

    fun getTeacherComment(teacherId: Long){
        HttpRequestBuilder("/wechat/enjoynote/comment/get")
            .addParam("tuid", teacherId)
            .setListener {
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject(ENT)
                    ent?.run {
                        // org.json's optDouble yields NaN when "teacher_cn" is missing, while
                        // optInt yields 0 for a missing "number". An ent without either key
                        // therefore posts (NaN, 0), not the (0.0, 0) fallback.
                        val teacherCN = optDouble("teacher_cn")
                        val teacherNumber = optInt("number")
                        _TeacherComment.postValue(TeacherComment(teacherCN, teacherNumber))
                        return@setListener
                    }
                }
                // Reached when the request fails or "ent" is absent.
                _TeacherComment.postValue(TeacherComment(0.0, 0))
            }
            .build()
    }

    fun getTeacherEducation(userId: Long) {
        HttpRequestBuilder("/base/account/edu/list")
            .addParam(OWNER, userId)
            .setListener {
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject(ENT)
                    // Only the item picked by filterFirst, with a JSONObject test, is used; any
                    // later education entries are ignored.
                    val first = ent?.optJSONArray(ITEMS)?.filterFirst { item -> item is JSONObject }
                    (first as JSONObject?)?.run {
                        val school = optString("school")
                        val major = optString("major")
                        // optString returns "" for missing keys, so school "A" with no major posts
                        // "A " with a trailing space.
                        _TeacherEducation.postValue("$school $major")
                        return@setListener
                    }
                }
                // Null tells observers there is no education entry, whether the request failed or
                // the list was empty.
                _TeacherEducation.postValue(null)
            }
            .build()
    }

    fun getTeacherLabels(userId: Long) {
        HttpRequestBuilder("/teacher/tag/uid/map/list")
            .addParam("uid", userId)
            .addParam(STATUS, 0).addParam("offset", 0)
            .setListener {
                val ret = ArrayList<UserLabel>()
                if (it.m_result._succ) {
                    // Every element of the "items" array is treated as a JSON object and parsed
                    // into a UserLabel, keeping the server's order.
                    it.m_result._data.optJSONObject(ENT)?.optJSONArray(ITEMS)?.forEach { labelItem ->
                        ret.add(UserLabel().parse(labelItem as JSONObject))
                    }
                }
                _TeacherLabels.postValue(ret)
            }
            .build()
    }

    fun getTeacherWorkExperience(userId: Long) {
        HttpRequestBuilder("/base/account/workexperience/list")
            .addParam(OWNER, userId)
            .setListener {
                if (it.m_result._succ) {
                    val ent = it.m_result._data.optJSONObject(ENT)
                    // Same pattern as the education lookup: only the first JSON-object item
                    // counts.
                    val first = ent?.optJSONArray(ITEMS)?.filterFirst { item -> item is JSONObject }
                    (first as JSONObject?)?.run {
                        val company = optString("company")
                        val title = optString(TITLE)
                        // Company and title are joined with a single space; missing keys become
                        // "", so a job with only a title posts " T".
                        _TeacherWorkExperience.postValue("$company $title")
                        return@setListener
                    }
                }
                // Null is posted when the request fails, "ent" or "items" is absent, or no item
                // qualifies.
                _TeacherWorkExperience.postValue(null)
            }
            .build()
    }

    /**
     * These keys are shared by the request builders and the listeners. ENT names the envelope
     * object that every listener reads first.
     */
    companion object {
        private const val ITEMS = "items"
        private const val OWNER = "owner"
        private const val STATUS = "status"
        private const val TITLE = "title"
        private const val ENT = "ent"
    }
}
