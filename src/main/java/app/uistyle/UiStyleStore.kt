package app.uistyle

/** Holds the UI style code that UiStyle compares and sets; 0 until a style is set. */
object UiStyleStore {
    var uiStyleValue: Int = 0
}
