/*
 * Validates Room compiler elements, logging an error against the element whenever a condition
 * fails and returning whether it held. The helper methods funnel into check, so callers can
 * combine the results while each failure is still reported.
 */
package validation

import androidx.room.compiler.processing.XElement
import androidx.room.compiler.processing.XType
import androidx.room.compiler.processing.isTypeVariable
import androidx.room.log.RLog
import kotlin.reflect.KClass

class ElementValidator(private val logger: RLog) {

    fun check(
        check: Boolean,
        element: XElement,
        errorMsg: String,
        vararg args: Any,
    ): Boolean {
        if (!check) {
            // args is spread so each value is handed on separately
            logger.e(element, errorMsg, *args)
        }
        return check
    }

    /**
     * The message producer is invoked only on failure, so the message text is built only when it
     * is needed.
     */
    fun check(
        check: Boolean,
        element: XElement,
        errorMsgProducer: () -> String,
    ): Boolean {
        if (!check) {
            logger.e(element, errorMsgProducer.invoke())
        }
        return check
    }

    fun hasAnnotation(
        element: XElement,
        annotation: KClass<out Annotation>,
        errorMsg: String,
        vararg args: Any,
    ): Boolean {
        return check(
            element.hasAnnotation(annotation),
            element,
            errorMsg,
            *args,
        )
    }

    /**
     * Null, empty and whitespace-only strings all fail.
     */
    fun notBlank(
        string: String?,
        element: XElement,
        msg: String,
        vararg args: Any,
    ): Boolean {
        return check(
            !string.isNullOrBlank(),
            element,
            msg,
            *args,
        )
    }

    fun notUnbound(
        type: XType,
        element: XElement,
        errorMsg: String,
        vararg args: Any,
    ): Boolean {
        // hasErrors starts true when this type is itself a type variable.
        var hasErrors = !check(!type.isTypeVariable(), element, errorMsg, *args)
        val typeArgs = type.typeArguments
        if (typeArgs.isNotEmpty()) {
            // Recurses into the type arguments, but any stops at the first unbound one, so later
            // arguments are neither checked nor logged. For example, for Map<K, List<V>> only K's
            // error is logged.
            val nestedErrors = typeArgs.any { !notUnbound(it, element, errorMsg, *args) }
            hasErrors = hasErrors || nestedErrors
        }
        return hasErrors.not()
    }
}
