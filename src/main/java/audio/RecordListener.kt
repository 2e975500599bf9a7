package audio

/** Hears how one voice recording ends. */
interface RecordListener {
    fun onRecordStart()

    fun onRecordSuccess(filePath: String, totalTime: Long)

    fun onRecordFailed(code: Int, msg: String)
}
