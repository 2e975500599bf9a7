/*
 * Carries a reading extension payload mapped by Gson from the JSON keys shown: a list of
 * difficulty infos and a total book count. The class is Serializable.
 */
package com.rendavel.syvetor.reading.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as ViewMethodAnnotation
import java.io.Serializable

@ViewMethodAnnotation
data class ReadingExt (
    @SerializedName("difficulty_infos") val difficultyInfos: List<DifficultyInfo> = emptyList<DifficultyInfo>(),
    @SerializedName("total_book_cn") val totalBookCn : Int = 0
) : Serializable
