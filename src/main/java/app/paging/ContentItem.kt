/*
 * Plain mutable holder for an item's type and score, each with an alias string, plus tags.
 */
package app.paging

class ContentItem {
    var itemType: String = ""
    var itemTypeAlias: String = ""
    var score: String = ""
    var scoreAlias: String = ""
    var tags: List<String> = ArrayList()
}
