/*
 * Wraps a ControlBundle as a Prop without adding any behaviour.
 */
package app.effect

import com.faceunity.core.model.prop.Prop
import control.ControlBundle

class ControlBundleProp(controlBundle: ControlBundle) : Prop(controlBundle) {
}
