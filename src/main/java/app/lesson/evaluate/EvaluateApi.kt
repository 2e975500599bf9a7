/*
 * Wraps three lesson-related HTTP endpoints. Each call builds an HttpRequestBuilder with its query
 * parameters, binds it to the given lifecycle owner and parses the "ent" object of the response in
 * the builder's listener. The result goes to a caller-supplied listener interface. Failure
 * handling differs per call: comment templates always call back, with nulls on failure. Late time
 * calls back only on success, and words and sentences call back with empty lists on failure.
 */
package app.lesson.evaluate

import androidx.lifecycle.LifecycleOwner
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONObject

object EvaluateApi {

    /**
     * Receives the six template strings. All six are null when the request failed or the response
     * had no "ent" object.
     */
    interface CommentTemplateListener {
        fun onGetCommentTemplate(headTemp: String?, tailTemp: String?,
                                 goodWordTemp: String?, badWordTemp: String?,
                                 goodSentenceTemp: String?, badSentenceTemp: String?)
    }

    fun getCommentTemplate(lifecycle: LifecycleOwner?,
                           lessonId: Long, listener: CommentTemplateListener?) {
        HttpRequestBuilder("/teacherapi/evaluate/template/list")
                .addParam("lessonid", lessonId)
                .setLifeCycleOwner(lifecycle)
                .setListener {
                    // A failed request or a missing "ent" both leave ent null, which makes every
                    // argument below null.
                    val ent: JSONObject? = when {
                        it.m_result._succ -> it.m_result._data.optJSONObject("ent")
                        else -> null
                    }
                    // When ent exists, optString returns a non-null default for a missing key, so
                    // null here means only that ent itself is absent.
                    listener?.onGetCommentTemplate(ent?.optString("headtemp"),
                            ent?.optString("tailtemp"),
                            ent?.optString("goodwordtemp"),
                            ent?.optString("badwordtemp"),
                            ent?.optString("goodsentencetemp"),
                            ent?.optString("badsentencetemp"))

                }
                .build()
    }

    interface LateTimeListener {
        /**
         * lateMinute is null only when "ent" is missing. When "ent" lacks "lateminu", optInt
         * yields 0 instead.
         */
        fun onGetStudentLateTime(lateMinute: Int?)
    }

    fun getStudentLateTime(lifecycle: LifecycleOwner?,
                           roomId: Long,
                           studentUid: Long,
                           listener: LateTimeListener?) {
        HttpRequestBuilder("/rtc/multi/room/sync/user/elapse")
                .addParam("roomid", roomId)
                .addParam("uid", studentUid)
                .setLifeCycleOwner(lifecycle)
                .setListener {
                    // On failure, or with a null listener, nothing is invoked, so callers get no
                    // callback at all for a failed request.
                    if (it.m_result._succ && listener != null) {
                        val ent = it.m_result._data.optJSONObject("ent")
                        listener.onGetStudentLateTime(ent?.optInt("lateminu"))
                    }
                }
                .build()
    }

    /**
     * 获取核对到的知识点，拆分成词汇和句子
     * @param lifecycle 网络请求绑定的生命周期
     * @param courseId 课程id
     * @param listener 网络请求回调，返回知识点词汇list和句子list，失败时返回空list
     */
    interface WordsAndSentencesListener {
        fun onGetWordsAndSentences(words:ArrayList<String>, sentences:ArrayList<String>)
    }

    fun getWordsAndSentences(lifecycle: LifecycleOwner?,
                                courseId:Long,
                           listener: WordsAndSentencesListener?) {
        HttpRequestBuilder("/ugc/curriculum/base/coursewarex/knowledge/get")
                .addParam("cid", courseId)
                .setLifeCycleOwner(lifecycle)
                .setListener {
                    if (it.m_result._succ) {
                        // Unlike the other two calls, _data is read null-safely here.
                        val ent = it.m_result._data?.optJSONObject("ent")
                        val dataArray = ent?.optJSONArray("data")
                        val words = arrayListOf<String>()
                        val sentences = arrayListOf<String>()
                        // The length check ensures dataArray is non-null before the `!!` below.
                        if((dataArray?.length() ?: 0) > 0){
                            for(i in 0 until dataArray!!.length()) {
                                // Non-object entries are skipped and do not count as either kind.
                                val knowledgeJson = dataArray.optJSONObject(i) ?: continue
                                // A missing "type" reads as 0 and so falls into words.
                                val type = knowledgeJson.optInt("type")
                                val knowledgeList = arrayListOf<String>()
                                val knowledgesArray = knowledgeJson.optJSONArray("knowledges")
                                if((knowledgesArray?.length() ?: 0) > 0){
                                    for (j in 0 until knowledgesArray!!.length()) {
                                        knowledgeList.add(knowledgesArray.optString(j))
                                    }
                                }
                                // Types 2 and 4 go to sentences and every other type to words. For
                                // example, entries of type 4 with ["a","b"] and type 1 with ["c"]
                                // give sentences [a, b] and words [c].
                                if(type == 2 || type == 4){
                                    sentences.addAll(knowledgeList)
                                }else{
                                    words.addAll(knowledgeList)
                                }
                            }
                        }

                        listener?.onGetWordsAndSentences(words, sentences)
                    } else {
                        // Fresh empty lists on failure, so the callback never receives null
                        // collections.
                        listener?.onGetWordsAndSentences(arrayListOf() , arrayListOf())
                    }
                }
                .build()
    }
}
