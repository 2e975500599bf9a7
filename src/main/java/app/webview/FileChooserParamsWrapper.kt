/*
 * Presents an X5 file chooser params object as a new FileChooserParams. Accept types, capture
 * flag, title, filename hint, mode and createIntent are all read from the wrapped instance.
 */
package app.webview

import android.content.Intent
import com.tencent.smtt.sdk.WebChromeClient

@Suppress("unused")
class FileChooserParamsWrapper(private val params: WebChromeClient.FileChooserParams) : WebChromeClient.FileChooserParams() {
    override fun getAcceptTypes(): Array<String> = params.acceptTypes

    override fun isCaptureEnabled(): Boolean = params.isCaptureEnabled

    override fun getTitle(): CharSequence? = params.title

    override fun getFilenameHint(): String? = params.filenameHint

    override fun getMode(): Int = params.mode

    override fun createIntent(): Intent = params.createIntent()
}
