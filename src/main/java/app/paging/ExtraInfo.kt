/*
 * Holds a single string field, extra, which defaults to empty rather than null.
 */
package app.paging

class ExtraInfo {
    var extra: String = ""
}
