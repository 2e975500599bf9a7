/*
 * Lets a ControlBundle be passed wherever the faceunity Prop type is expected.
 */
package app.faceunity

import com.faceunity.core.model.prop.Prop
import control.ControlBundle

class ControlBundleProp(bundle: ControlBundle) : Prop(bundle)
