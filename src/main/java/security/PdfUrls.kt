/*
 * Flags a URL as a PDF if it ends in .pdf or contains ".pdf?".
 */
package security

object PdfUrls {
    fun isUrlPdf(url: String): Boolean {
        return url.contains(".pdf?")
                || url.endsWith(".pdf")
    }
}
