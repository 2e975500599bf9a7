/*
 * A text item paired with a mutable selected flag.
 */
package app.classroom.model

class SelectableItem {
    var itemTextStr = ""
    var isSelect = false
}
