package app.util

/**
 * The protected constructor is called only by subclasses, so no instance of this class itself can
 * be created.
 */
abstract class NoInstance protected constructor()
