package app.translation

import kotlin.reflect.jvm.internal.impl.types.v0_2

/**
 * Keeps the passed list as given, with no copy or check.
 */
class TranslatorList(
    val translators: List<v0_2>
) {
}
