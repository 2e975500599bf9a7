/*
 * Holds one console message's text, source, line and level; toString labels it ConsoleMessage.
 */
package app.webview

import cn.cydevex.webkit.MessageLevel

data class WebConsoleMessage(val message: String, val sourceId: String, val lineNumber: Int, val level: MessageLevel) {
    override fun toString(): String =
        "ConsoleMessage(message=$message, sourceId=$sourceId, lineNumber=$lineNumber, level=$level)"
}
