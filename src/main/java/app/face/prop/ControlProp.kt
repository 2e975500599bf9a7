/*
 * A faceunity Prop built directly from a ControlBundle, adding nothing of its own.
 */
package app.face.prop

import com.faceunity.core.model.prop.Prop
import control.ControlBundle

class ControlProp(controlBundle: ControlBundle) : Prop(controlBundle) {

}
