/*
 * Subclasses Prop with no added members, passing the ControlBundle to Prop.
 */
package face.prop

import com.faceunity.core.model.prop.Prop
import control.ControlBundle

class FaceProp(controlBundle: ControlBundle) : Prop(controlBundle){

}
