/*
 * Builds the teacher list request for one course and turns each response into FilterableTeacher
 * items. Filter setters store a value and call refresh(), and fillQueryBody writes the course id
 * plus any set gender, country, tag or voice filter and stamp into the request JSON. On a
 * response, parseExtension collects the userinfos profiles into a map keyed by id, and parseItem
 * looks each list entry up in that map to attach its flags. The feature type decides whether the
 * tag setter fills the tag list or the voice value, so it must be set first.
 */
package cn.obvalia.junior.appointment.selectteacher.model

import com.obvalia.talk.baseservice.query.BaseListQuery
import com.obvalia.talk.profile.profile.ServicerProfile

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TeacherListQuery(
    private val mCourseId: Long,
    private val suffix: String
) : BaseListQuery<FilterableTeacher>() {

    companion object {
        const val FEATURE_TYPE_TAGS = 1
        const val FEATURE_TYPE_VOICE = 2
    }

    /**
     * Profiles by id, filled by parseExtension; parseItem can only build items for ids present
     * here.
     */
    private val mUsers = hashMapOf<Long, ServicerProfile>()
    private var voice: Int = 0
    private var mStamps: Long = 0L
    private var mCountry: String = ""
    private val mTagIdList = arrayListOf<Int>()
    private var mGender: Int = 0
    /**
     * A value of 1 sends tagids and 2 sends voice; any other value sends neither.
     */
    private var featureType: Int = 1
    /**
     * Chooses the JSON key for the stamp: true gives stamps, false gives appointstamps.
     */
    private var isSingle: Boolean = true

    @Throws(JSONException::class)
    override fun fillQueryBody(json: JSONObject?) {
        super.fillQueryBody(json)
        json?.put("kid", mCourseId)

        val gender = mGender
        // A zero or negative gender means no filter, so the key is left out.
        if (gender > 0) {
            json?.put("gender", gender)
        }

        if (mCountry.isNotEmpty()) {
            json?.put("country", mCountry)
        }

        when (getFeatureType()) {
            FEATURE_TYPE_TAGS -> {
                // An empty tag list sends no tagids key at all rather than an empty array.
                if (mTagIdList.isNotEmpty()) {
                    val tagsJsonArray = JSONArray()
                    mTagIdList.forEach { tagId ->
                        tagsJsonArray.put(tagId)
                    }
                    json?.put("tagids", tagsJsonArray)
                }
            }
            FEATURE_TYPE_VOICE -> {
                // Voice is sent in voice mode even while it is still at its default of 0.
                json?.put("voice", voice)
            }
        }

        // For example, mStamps 5 with isSingle true adds "stamps": [5].
        if (mStamps > 0) {
            val stampsArray = JSONArray()
            stampsArray.put(mStamps)
            json?.put(if (isSingle) "stamps" else "appointstamps", stampsArray)
        }

        json?.put("isperferred", true)
    }

    override fun getQueryUrlSuffix(): String {
        return suffix
    }

    override fun parseExtension(jsonObject: JSONObject?) {

        val usersJsonarray = jsonObject?.optJSONArray("userinfos")
        if (null != usersJsonarray && usersJsonarray.length() > 0) {

            for (i in 0 until usersJsonarray.length()) {
                val user = ServicerProfile().parse(usersJsonarray.optJSONObject(i))
                mUsers[user.id()] = user
            }
        }
    }

    override fun parseItem(jsonObject: JSONObject?): FilterableTeacher? {
        if (null == jsonObject) {
            return null
        }

        // uid takes priority over _id; when neither is present, id 0 is looked up.
        val userId = if (jsonObject.has("uid")) {
            jsonObject.optLong("uid")
        } else if (jsonObject.has("_id")) {
            jsonObject.optLong("_id")
        } else {
            0L
        }

        // An entry whose user has no profile in mUsers yields null instead of an item.
        return mUsers[userId]?.let {
            val isFollow = jsonObject.optBoolean("isfollow")
            val isPreferred = jsonObject.optBoolean("isperferred")
            val isDefault = jsonObject.optBoolean("isdefault")
            FilterableTeacher(it, isFollow, isPreferred, isDefault)
        }
    }

    fun setTagIdList(tagIds: ArrayList<Int>) {
        if (getFeatureType() == FEATURE_TYPE_TAGS) {
            this.mTagIdList.clear()
            this.mTagIdList.addAll(tagIds)
        } else if (tagIds.isNotEmpty()) {
            voice = tagIds[0]
        }

        refresh()
    }

    fun setGender(mGender: Int) {
        this.mGender = mGender
        refresh()
    }

    fun setStamps(mStamps: Long) {
        this.mStamps = mStamps
        refresh()
    }

    fun getFeatureType(): Int {
        return featureType
    }

    /**
     * Unlike the filter setters, this does not call refresh(); set it before setTagIdList, which
     * branches on it.
     */
    fun setFeatureType(featureType: Int) {
        this.featureType = featureType
    }

    fun setSingle(isSingle: Boolean) {
        // Also skips refresh(), so the new key only appears in the next request built.
        this.isSingle = isSingle
    }

    fun setCountry(countryCode: String) {
        this.mCountry = countryCode
        refresh()
    }
}
