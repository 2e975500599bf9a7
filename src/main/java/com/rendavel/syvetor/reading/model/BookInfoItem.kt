/*
 * Holds one book's record as Gson fills it from JSON. Each property with @SerializedName is bound
 * to the lower-case or underscored key it names, and the rest are bound under their own property
 * names. Every property has an initializer, so a key missing from the payload leaves 0, false, an
 * empty string or null in place. The class and its two nested holders are all Serializable, so the
 * whole object graph can go through Java serialization.
 */
package com.rendavel.syvetor.reading.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep as ViewMethodAnnotation

import java.io.Serializable

/**
 * The class has only a no-argument constructor, so Gson builds it that way and then writes each
 * field it finds in the payload; the initializers below therefore act as the defaults.
 */
class BookInfoItem : Serializable {

    var level = 0

    @SerializedName("bookid")
    var bookId: Long = 0

    @SerializedName("firstclassifyid")
    var firstClassifyId: Int = 0

    @SerializedName("secondclassifyid")
    var secondClassifyId: Long = 0

    @SerializedName("createrid")
    var createrId: Long = 0

    @SerializedName("lastupdateid")
    var lastUpdateId: Long = 0

    @SerializedName("pressid")
    var pressId: Long = 0

    /**
     * This is null rather than empty when the key is absent, so readers must null-check it before
     * iterating; the same holds for tags and learnLink.
     */
    @SerializedName("levellist")
    var levelList: List<String>? = null

    var tags: List<String>? = null

    @SerializedName("pagecount")
    var pageCount: Int = 0

    var difficulty: Int = 0

    @SerializedName("avescore")
    var aveScore: Int = 0

    @SerializedName("onlinetime")
    var onlineTime: Int = 0

    var state: Int = 0

    @SerializedName("booktype")
    var bookType: Int = 0

    @SerializedName("paytype")
    var payType: Int = 0

    @SerializedName("reprice")
    var rePrice: Int = 0

    @SerializedName("playcount")
    var playCount: Int = 0

    var downloads: Int = 0

    var version: Int = 0

    @SerializedName("resid")
    var resId: Int = 0

    var lock = 0

    @SerializedName("isstoproll")
    var isStopRoll = false

    @SerializedName("notinpicgallery")
    var notInPicGallery = false

    var score: Int = 0

    var flag: Int = 0

    var sort: Int = 0

    var top: Int = 0

    var screen: Int = 0

    var ct: Long = 0

    var ut: Long = 0

    @SerializedName("bg_picture")
    var bgPicture = ""

    var title = ""

    @SerializedName("explainvideo")
    var explainVideo = ""

    @SerializedName("isvip")
    var isVip = false

    @SerializedName("listenvideo")
    var listenVideo = ""

    @SerializedName("bookprice")
    var bookPrice = ""

    var writer = ""

    var translator = ""

    var illustrator = ""

    @SerializedName("difficultyname")
    var difficultyName = ""

    var domain = ""

    var bgm = ""

    var introduction = ""

    /**
     * This stays null when the payload has no cover object. Cover must also be Serializable, or
     * writing this item would fail with NotSerializableException.
     */
    var cover: Cover? = null

    @SerializedName("explainvideostate")
    var explainVideoState = 0

    @SerializedName("listenvideostate")
    var listenVideoState = 0

    @SerializedName("recordstate")
    var recordState: Int = 0

    @SerializedName("learnlink")
    var learnLink: List<Int>? = null

    var vocabulary = 0

    @SerializedName("voicetype")
    var voiceType = 0

    var curReading = false

    @SerializedName("topicbookindex")
    var topicBookIndex = 0

    @SerializedName("topicid")
    var topicId: Long = 0

    @SerializedName("topicstate")
    var topicState: Int = 0

    @SerializedName("vipbubble")
    var vipBubble: Boolean = false

    @SerializedName("readbubble")
    var readBubble: Boolean = false

    @SerializedName("newbubble")
    var newBubble: Boolean = false

    @SerializedName("recordbubble")
    var recordBubble: Int = 0

    @SerializedName("readcamp_info")
    var readCampInfo: ReadCampInfo? = null

    @ViewMethodAnnotation
    class Cover : Serializable {
        var h: Int = 0
        var w: Int = 0
        var origin = ""
        var tiny = ""
    }

    @ViewMethodAnnotation
    class ReadCampInfo : Serializable {

        @SerializedName("read_book_num")
        var readBookNum = 0

        @SerializedName("read_day_num")
        var readDayNum = 0

        @SerializedName("study_state")
        var studyState = 0

    }

}
