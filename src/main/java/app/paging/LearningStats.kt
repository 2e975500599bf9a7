/*
 * Gson-mapped learning statistics for one uid, mixing counts, durations and rate strings; every
 * field except uid binds to a snake_case JSON key.
 */
package app.paging

import com.google.gson.annotations.SerializedName

class LearningStats {
    var uid: Long = 0L
    @SerializedName("learned_lectures_num")
    var learnedLecturesNum: Int = 0
    @SerializedName("total_stars")
    var totalStars: Int = 0
    @SerializedName("learned_duration")
    var learnedDuration: Long = 0L
    @SerializedName("replay_watch_duration")
    var replayWatchDuration: Long = 0L
    /**
     * The JSON key ear_training_duration, not the property name, decides what Gson reads and
     * writes here.
     */
    @SerializedName("ear_training_duration")
    var alleVikDuration: Long = 0L
    @SerializedName("learned_days")
    var learnedDays: Int = 0
    @SerializedName("avg_evaluation")
    var avgEvaluation: String = ""
    /**
     * Rates are kept as strings, so callers must parse them before doing any arithmetic.
     */
    @SerializedName("homework_completion_rate")
    var homeworkCompletionRate: String = ""
    @SerializedName("homework_correct_rate")
    var homeworkCorrectRate: String = ""
    @SerializedName("homework_take_pic_num")
    var homeworkTakePicNum: Int = 0
    @SerializedName("picture_book_read_num")
    var pictureBookReadNum: Int = 0
    @SerializedName("picture_book_vocabulary_num")
    var pictureBookVocabularyNum: Int = 0
}
