/*
 * Looks up a word through the "/dictionary/query" endpoint and reports to the listener either a
 * DictionaryResult built from the response or the error message.
 */
package com.alvevel.reading.product.model

import com.obvalia.talk.baseservice.query.HttpRequestBuilder

class DictionaryQuery {

    companion object {
        fun query(word: String, listener: QueryListener?) {
            // A null listener still sends the request; its result is simply dropped.
            HttpRequestBuilder("/dictionary/query")
                .addParam("q", word)
                .setListener {
                    // A success without "ent" or "info" parses null, giving an empty result with
                    // isFound false rather than a failure.
                    if (it.m_result._succ) {
                        listener?.onQueryFinished(
                            DictionaryResult().parse(
                                it.m_result._data.optJSONObject("ent")?.optJSONObject("info")
                            )
                        )
                    } else {
                        listener?.onQueryFailed(it.m_result.errMsg())
                    }
                }
                .build()
        }
    }

    interface QueryListener {
        fun onQueryFailed(message: String)

        fun onQueryFinished(result: DictionaryResult)
    }
}
