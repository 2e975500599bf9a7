/*
 * Describes a prop whose optional AI type and landmarks type are sent as "aitype" and
 * "landmarks_type" attributes. Each setter pushes a non-null value at once through
 * updateAttributes, while buildParams collects only the values currently set.
 */
package selmevan

import com.faceunity.core.enumeration.FUAITypeEnum
import com.faceunity.core.model.prop.Prop
import control.ControlBundle
import java.util.LinkedHashMap

class SelmeVanProp(controlBundle: ControlBundle) : Prop(controlBundle) {

    var aiType: FUAITypeEnum? = null
        set(value) {
            field = value
            // Assigning null only clears the field, and no attribute update is sent.
            if (value != null) {
                updateAttributes("aitype", value.type)
            }
        }

    var landmarksType: FUAITypeEnum? = null
        set(value) {
            field = value
            if (value != null) {
                updateAttributes("landmarks_type", value.type)
            }
        }

    override fun buildParams(): LinkedHashMap<String, Any> {
        val params = LinkedHashMap<String, Any>()
        aiType?.let { params["aitype"] = it.type }
        landmarksType?.let { params["landmarks_type"] = it.type }
        return params
    }
}
