/*
 * Wraps a read-only list of type attribute translators without adding behavior.
 */
package app.translation

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class TranslatorList(
    val translators: List<TypeAttributeTranslator>
) {
}
