/*
 * Wraps a prop so that switching face following pushes matching follow, axis-fix and rotation-fix
 * values through updateAttributesGL, while the initial parameter map carries only the follow flag.
 */
package bravolix

import com.faceunity.core.model.prop.Prop
import control.ControlBundle
import java.util.LinkedHashMap

class FaceFollowProp(controlBundle: ControlBundle) : Prop(controlBundle) {
    // When following is off, the prop's position and rotation are fixed instead
    var enableFaceFollow: Boolean = true
        set(value) {
            field = value
            // Follow is the inverse of the three axis fixes: true sends follow=1.0 and each
            // is_fix=0.0, false the reverse.
            updateAttributesGL("{\"thing\":\"<global>\",\"param\":\"follow\"}",  if(value) 1.0 else 0.0)
            updateAttributesGL("{\"thing\":\"<global>\",\"param\":\"is_fix_x\"}",  if(value) 0.0 else 1.0)
            updateAttributesGL("{\"thing\":\"<global>\",\"param\":\"is_fix_y\"}",  if(value) 0.0 else 1.0)
            updateAttributesGL("{\"thing\":\"<global>\",\"param\":\"is_fix_z\"}",  if(value) 0.0 else 1.0)
            // Uses a bare key, unlike the thing/param keys above.
            updateAttributesGL("fix_rotation", if(!value) 1.0 else 0.0)
        }

    override fun buildParams(): LinkedHashMap<String, Any> {
        val linkedHashMap = LinkedHashMap<String, Any>();
        // Stores the Boolean itself rather than 1.0/0.0, and no fix parameters.
        linkedHashMap["{\"thing\":\"<global>\",\"param\":\"follow\"}"] = enableFaceFollow
        return linkedHashMap
    }
}
