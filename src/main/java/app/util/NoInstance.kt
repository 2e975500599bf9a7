package app.util

/**
 * The private constructor cannot be called by any subclass declared outside this class, so no
 * instance can be created.
 */
abstract class NoInstance private constructor()
