/*
 * Holds one book record read from JSON with Gson. @SerializedName maps lowercase or underscored
 * keys to camelCase properties, and unannotated properties use their own names as keys. Because
 * every constructor parameter has a default, Kotlin generates a no-argument constructor, so Gson
 * leaves any key missing from the JSON at its declared default of zero, empty string, false or
 * null. The two nested types hold nested JSON objects. All three types implement Serializable, so
 * a whole item can be written with Java serialization.
 */
package com.rendavel.syvetor.reading.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * readBubble is the only var, so it is the only field that can change after parsing. Being a
 * constructor property, it still counts in the generated equals and hashCode. Changing it on an
 * item stored in a HashSet or used as a HashMap key can therefore make that item impossible to
 * find.
 */
data class ReadingBookItem(
    @SerializedName("bookid")
    val bookId: Long = 0L,
    val level: Int = 0,
    val title: String = "",
    val cover: Cover? = null,
    val ct: Long = 0L,
    val ut: Long = 0L,
    val state: Int = 0,
    val domain: String = "",
    val downloads: Int = 0,
    @SerializedName("resid")
    val resId: Int = 0,
    val screen: Int = 0,
    val top: Int = 0,
    val flag: Int = 0,
    @SerializedName("playcount")
    val playCount: Int = 0,
    @SerializedName("pagecount")
    val pageCount: Int = 0,
    val score: Int = 0,
    val version: Int = 0,
    val lock: Int = 0,
    @SerializedName("recordstate")
    val recordState: Int = 0,
    @SerializedName("topicstate")
    val topicState: Int = 0,
    val vocabulary: Int = 0,
    val difficulty: Int = 0,
    @SerializedName("isvip")
    val isVip: Boolean = false,
    @SerializedName("isstoproll")
    val isStopRoll: Boolean = false,
    @SerializedName("topicid")
    val topicId: Long = 0L,
    @SerializedName("topicbookindex")
    val topicBookIndex: Int = 0,
    @SerializedName("vipbubble")
    val vipBubble: Boolean = false,
    @SerializedName("newbubble")
    val newBubble: Boolean = false,
    @SerializedName("recordbubble")
    val recordBubble: Boolean = false,
    @SerializedName("onlinetime")
    val onlineTime: Long = 0L,
    @SerializedName("readbubble")
    var readBubble: Boolean = false,
    val themeinfos: String? = null,
    @SerializedName("notinpicgallery")
    val notInPicGallery: Boolean = false,
    val tags: List<String>? = null,
    val introduction: String = "",
    @SerializedName("voicetype")
    val voiceType: Int = 0,
    @SerializedName("pressid")
    val pressId: Long = 0L,
    @SerializedName("booktype")
    val bookType: Int = 0,
    val illustrator: String = "",
    val translator: String = "",
    val writer: String = "",
    val bgm: String = "",
    @SerializedName("firstclassifyid")
    val firstClassifyId: Long = 0L,
    @SerializedName("secondclassifyid")
    val secondClassifyId: Long = 0L,
    @SerializedName("paytype")
    val payType: Int = 0,
    val sort: Int = 0,
    @SerializedName("levellist")
    val levelList: List<String>? = null,
    @SerializedName("createrid")
    val createrId: Long = 0L,
    @SerializedName("lastupdateid")
    val lastUpdateId: Long = 0L,
    @SerializedName("avescore")
    val aveScore: Int = 0,
    @SerializedName("learnlink")
    val learnLink: List<Int>? = null,
    @SerializedName("reprice")
    val rePrice: Int = 0,
    @SerializedName("bookprice")
    val bookPrice: String = "",
    @SerializedName("difficultyname")
    val difficultyName: String = "",
    val explainvideo: String = "",
    val listenvideo: String = "",
    @SerializedName("explainvideostate")
    val explainVideoState: Int = 0,
    @SerializedName("listenvideostate")
    val listenVideoState: Int = 0,
    @SerializedName("bg_picture")
    val bgPicture: String = "",
    @SerializedName("commoninfo")
    val commonInfo: CommonInfo? = null
) : Serializable {
    // Must stay Serializable, because serializing a ReadingBookItem whose commonInfo is non-null
    // also serializes this object and would otherwise throw NotSerializableException.
    data class CommonInfo(
        val difficulty: Int = 0,
        val name: String = "",
        val level: Int = 0,
        val color: String = "",
        val status: Int = 0,
        val count: Int = 0,
        val bgimg: String = ""
    ) : Serializable

    // Filled from the nested object under the JSON key "cover". It must stay Serializable for the
    // same reason as CommonInfo.
    data class Cover(
        val tiny: String = "",
        val origin: String = "",
        val w: Int = 0,
        val h: Int = 0
    ) : Serializable

}
