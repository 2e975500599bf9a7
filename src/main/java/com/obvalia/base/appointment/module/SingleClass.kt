/*
 * Mutable, serializable lesson model that is filled in place by parse and then read through
 * derived getters. Parsed ids, such as the teacher id, select among extra data attached later: the
 * teacher is looked up in a map of profiles by the parsed teaid. The course name falls back from
 * the parsed grade text to a value set by the caller. Whether the AI entrance is visible depends
 * on the app's region and junior status at read time.
 */
package com.obvalia.base.appointment.module

import android.text.TextUtils
import com.obvalia.baselogic.base.BaseController
import com.obvalia.talk.profile.profile.ServicerProfile
import com.velraria.utils.AppStatus
import com.velraria.utils.TimeUtils
import java.io.Serializable
import java.util.HashMap

import org.json.JSONObject

/**
 * 课的记录
 */
class SingleClass : Serializable {

    /**
     * Profiles keyed by their id(); the teacher setter writes here and the getter reads back only
     * the entry whose key equals mTeacherId.
     */
    private var mUsersMap: HashMap<Long, ServicerProfile> = HashMap()

    var mLessonId: Long = 0
        private set

    var mStamp: Long = 0
        private set

    var mCourseId: Long = 0
        private set

    var mTeacherId: Long = 0
        private set

    var mCourseWareId: Long = 0
        private set

    var mReviewId: Long = 0
        private set

    var mPreviewId: Long = 0
        private set

    private var mTitle: String = ""

    var mClassType: Int = 0
        private set

    var mSectionId: Long = 0
        private set

    private var mTp: Int = 0

    private var mGradeText: String? = null

    private var mAiEntrance: String? = null

    private var mCourseName: String? = null

    /**
     * Prefers the parsed gradekidtitle when it is non-empty; otherwise returns what the setter
     * stored, so the setter's value is shadowed whenever gradekidtitle is present.
     */
    var courseName: String?
        get() {
            return if (TextUtils.isEmpty(mGradeText)) {
                mCourseName
            } else {
                mGradeText
            }
        }
        set(courseName) {
            mCourseName = courseName
        }

    val isAiClass: Boolean get() = mClassType == 1

    val isEvaluation: Boolean get() {
        return mTp == 1
    }

    /**
     * Maps the tp flag to a status: 1 when tp equals 1, else 0.
     */
    val reviewStatus: Int get() {
        return if (isEvaluation) {
            1
        } else {
            0
        }
    }

    /**
     * Returns the parsed ai_entrance only when the controller region equals "palfih-cn" or the app
     * helper reports junior; in every other case it returns an empty string.
     */
    val aiEntrance: String? get() {
        if (BaseController.controller().region == "palfih-cn" || AppStatus.getAppHelper().isJunior) {
            return mAiEntrance
        }
        return ""
    }

    /**
     * A null profile is ignored. A profile whose id equals an existing key replaces that entry.
     * Reading gives null until a profile with id equal to the parsed teaid has been set.
     */
    var teacher: ServicerProfile?
        set(servicerProfile) {
            if (servicerProfile == null) {
                return
            }

            if (mUsersMap.containsKey(servicerProfile.id())) {
                mUsersMap.remove(servicerProfile.id())
            }

            mUsersMap.put(servicerProfile.id(), servicerProfile)
        }
        get() {
            return mUsersMap[mTeacherId]
        }

    val title: String
        get() {
            // Empty yields "", otherwise surrounding whitespace is trimmed.
            return if (TextUtils.isEmpty(mTitle)) ""
            else mTitle.trim()
        }

    /**
     * Overwrites every parsed field in place and returns the same instance for chaining; with a
     * null json nothing changes. Missing keys reset numbers to 0 and strings to "" rather than
     * keeping earlier values.
     */
    fun parse(json: JSONObject?): SingleClass {
        if (null != json) {
            mLessonId = json.optLong("lessonid")
            mStamp = json.optLong("stamp")
            mCourseId = json.optLong("kid")
            mTeacherId = json.optLong("teaid")
            mCourseWareId = json.optLong("coursewareid")
            mReviewId = json.optLong("reviewid")
            mPreviewId = json.optLong("previewid")
            mSectionId = json.optLong("secid")
            mTitle = json.optString("title")
            mClassType = json.optInt("ctype")
            mTp = json.optInt("tp")
            mGradeText = json.optString("gradekidtitle")
            mAiEntrance = json.optString("ai_entrance")
        }
        return this
    }

    fun reserveTime(): String {
        // stamp is multiplied by 1000 before formatting, so it is treated as seconds; a stamp of
        // 90 becomes 90000 ms, shown as HH:mm in the formatter's time zone.
        return TimeUtils.getTimeStr(mStamp * 1000, "HH:mm")
    }

    override fun toString(): String {
        return "SingleClass(mLessonId=$mLessonId, mStamp=$mStamp, mCourseId=$mCourseId, " +
                "mTeacherId=$mTeacherId, mCourseWareId=$mCourseWareId, mReviewId=$mReviewId, " +
                "mPreviewId=$mPreviewId, mTitle='$mTitle', mClassType=$mClassType, " +
                "mSectionId=$mSectionId, mTp=$mTp, mGradeText=$mGradeText, mAiEntrance=$mAiEntrance, " +
                "mUsersMap=$mUsersMap, mCourseName=$mCourseName)"
    }
}
