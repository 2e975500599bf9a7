/*
 * Keeps the generic List<Topic> type so Gson can deserialize a list of topics.
 */
package cn.obvalia.moments.topic

import cn.obvalia.moments.model.Topic
import com.google.gson.reflect.TypeToken

class TopicListTypeToken : TypeToken<List<Topic>>()
