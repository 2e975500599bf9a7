/*
 * Wraps a ControlBundle as a Prop so it can be handled by prop APIs.
 */
package effect.prop

import com.faceunity.core.model.prop.Prop
import control.ControlBundle

class ControlProp(controlBundle: ControlBundle) : Prop(controlBundle)
