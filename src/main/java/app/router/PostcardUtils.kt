/*
 * Copies each entry of a JsonMap into an ARouter Postcard, choosing the typed with* setter from
 * the value's runtime type.
 */
package app.router

import com.alibaba.android.arouter.facade.Postcard
import com.app.log.JsonMap
import java.io.Serializable

fun Postcard.addParams(params: JsonMap) {
    val map = params.map
    for (key in map.keys) {
        var valueObj = map[key]
        // Branch order matters: String is checked before CharSequence and Serializable, so strings
        // use withString. Boxed numbers would otherwise fall into withSerializable. Values
        // matching no branch, including null, are silently skipped.
        if (valueObj is Boolean) {
            withBoolean(key, valueObj)
        } else if (valueObj is Byte) {
            withByte(key, valueObj.toByte())
        } else if (valueObj is Char) {
            withChar(key, valueObj)
        } else if (valueObj is Short) {
            withShort(key, valueObj.toShort())
        } else if (valueObj is Int) {
            withInt(key, valueObj.toInt())
        } else if (valueObj is Float) {
            withFloat(key, valueObj)
        } else if (valueObj is Double) {
            withDouble(key, valueObj.toDouble())
        } else if (valueObj is Long) {
            withLong(key, valueObj.toLong())
        } else if (valueObj is String) {
            withString(key, valueObj)
        } else if (valueObj is CharSequence) {
            withCharSequence(key, valueObj)
        } else if (valueObj is Serializable) {
            withSerializable(key, valueObj)
        }
    }
}
