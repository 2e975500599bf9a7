package callback

/**
 * Callback with five results, called as a function: the web bridges' (jsCallback, recorder, content, uploadStart,
 * uploadEnd) after a voice upload, and the WeChat bind check's (show, title, desc, coin, router).
 */
fun interface AudioUploadSuccessListener<in P1, in P2, in P3, in P4, in P5> {
    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4, fifth: P5)
}
