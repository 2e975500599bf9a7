/*
 * Keeps per-kid course levels in memory for the whole process. fetchLevelList requests levels only
 * when none are cached for that kid, parses them into ClassCourseLevel objects and stores a
 * non-empty result. getLeveList and getLevel only read the cache, so they return an empty list or
 * null until a fetch has completed.
 */
package talk.classcourse

import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.course.ClassCourseLevel
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONObject
import json.JsonArrayUtils

object ClassCourseLevelCache {
    /**
     * An entry exists only after a fetch for that kid returned at least one level.
     */
    private val levelMap = HashMap<Long, ArrayList<ClassCourseLevel>>()

    private fun getCourseLevel(kid: Long): ArrayList<ClassCourseLevel> {
        // Kid 0 always yields a fresh empty list, whatever the map holds.
        if (kid == 0L) {
            return ArrayList()
        }

        return levelMap[kid] ?: ArrayList()
    }

    fun fetchLevelList(kid: Long) {
        val levels = levelMap[kid]
        // A missing entry and an empty list are treated alike, and both trigger a request.
        val isEmpty = (levels?.size ?: 0) < 1
        if (!isEmpty) {
            return
        }

        HttpRequestBuilder("/ugc/curriculum/base/classroom/level_ver/supported/v2")
            .addParam("kid", kid)
            .setListener { task: HttpTask ->
                val leveList = ArrayList<ClassCourseLevel>()
                task.m_result._data?.let { result ->
                    result.optJSONObject("ent")?.let { entData ->
                        entData.optJSONArray("levels")?.let { levels ->
                            JsonArrayUtils.forEach(levels) {
                                // Array elements that are not JSON objects are skipped.
                                val jsonObj = it as? JSONObject
                                jsonObj?.let {
                                    leveList.add(ClassCourseLevel().parse(jsonObj))
                                }
                            }
                        }
                    }
                }

                // An empty result is not stored, so the next fetchLevelList call requests again.
                if (leveList.isNotEmpty()) {
                    levelMap[kid] = leveList
                }
            }
            .build()
    }

    /**
     * For a cached kid this returns the stored list itself, so changes to it change the cache.
     */
    fun getLeveList(kid: Long): ArrayList<ClassCourseLevel> {
        return getCourseLevel(kid)
    }

    /**
     * Scans in list order and returns the first level with a matching number, or null when nothing
     * is cached or nothing matches.
     */
    fun getLevel(kid: Long, level: Int): ClassCourseLevel? {
        for (courseLevel in getCourseLevel(kid)) {
            if (courseLevel.level == level) {
                return courseLevel
            }
        }

        return null
    }
}
