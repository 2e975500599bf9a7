/*
 * Collects the header views from three different generated header bindings into one set of fields,
 * so code that drives the appointment list header can use the same references whatever layout was
 * inflated. Each constructor copies views either from the binding itself or from its nested
 * `level` binding, and sets to null any field the chosen constructor does not assign. The fields
 * are read-only and set once, so a holder always reflects the binding it was built from.
 * `clEmptyFreeTrial`, `groupHeader` and `tvStartAppointment` are null whichever constructor runs.
 */
package cn.obvalia.junior.appointment.header

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderBinding2 as AppointmentListHeaderBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderGlobalBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderTrainingBinding

class HeaderBindingHolder {

    /**
     * Every field is nullable because at least one constructor leaves it null; callers must
     * null-check each view before using it.
     */
    val tvHeaderText: TextView?
    val llEmptyAppointment: View?
    val tvEmptyPrompt: TextView?
    val ivEmptyPhoto: ImageView?
    val tvStartFreeTrial: TextView?
    val tvAppointmentRecord: TextView?

    val clEmptyFreeTrial: ConstraintLayout?
    val groupHeader: Group?
    val tvStartAppointment: TextView?
    val tvAppointmentFix: TextView?
    val appointmentFavouriteContainer: View?

    val tvNextCoursePlan: TextView?
    val tvAdjustProgress: TextView?
    val llAppointmentClassesSingle: ViewGroup?
    val llAppointmentClassesFix: ViewGroup?
    val coursePlanCard: View?
    val layoutHeaderText: View?
    val textAppointFavouriteSetting: TextView?

    constructor(dataBinding: AppointmentListHeaderBinding) {
        this.tvHeaderText = dataBinding.tvHeaderText
        this.llEmptyAppointment = dataBinding.llEmptyAppointment
        this.tvEmptyPrompt = dataBinding.tvEmptyPrompt
        this.ivEmptyPhoto = dataBinding.ivEmptyPhoto
        this.tvStartFreeTrial = dataBinding.tvStartFreeTrial
        // `tvAppointmentRecord` is only filled by the global binding constructor; here it stays
        // null.
        this.tvAppointmentRecord = null
        this.clEmptyFreeTrial = null
        this.groupHeader = null
        this.tvStartAppointment = null
        // Course-plan and favourite views live in the nested `level` binding, while the header
        // text container below is taken from the top-level binding.
        val level = dataBinding.level
        this.appointmentFavouriteContainer = level.appointmentFavouriteContainer
        this.tvNextCoursePlan = level.tvNextCoursePlan
        this.tvAdjustProgress = level.tvAdjustProgress
        this.llAppointmentClassesSingle = level.llAppointmentClassesSingle
        this.llAppointmentClassesFix = level.llAppointmentClassesFix
        this.coursePlanCard = level.coursePlanCard
        this.layoutHeaderText = dataBinding.layoutHeaderText
        this.tvAppointmentFix = level.tvAppointmentFix
        this.textAppointFavouriteSetting = level.textAppointFavouriteSetting
    }

    /**
     * For the training layout the header text and its container come from the nested `level`
     * binding, unlike the other two constructors, which read them from the top-level binding.
     */
    constructor(trainingBinding: AppointmentListHeaderTrainingBinding) {
        this.tvAppointmentRecord = null
        this.clEmptyFreeTrial = null
        this.groupHeader = null
        this.tvStartAppointment = null
        val level = trainingBinding.level
        this.tvAppointmentFix = level.tvAppointmentFix
        this.tvHeaderText = level.tvHeaderText
        this.llEmptyAppointment = trainingBinding.llEmptyAppointment
        this.tvEmptyPrompt = trainingBinding.tvEmptyPrompt
        this.ivEmptyPhoto = trainingBinding.ivEmptyPhoto
        this.tvStartFreeTrial = trainingBinding.tvStartFreeTrial
        this.appointmentFavouriteContainer = level.appointmentFavouriteContainer
        this.tvNextCoursePlan = level.tvNextCoursePlan
        this.tvAdjustProgress = level.tvAdjustProgress
        this.llAppointmentClassesSingle = level.llAppointmentClassesSingle
        this.llAppointmentClassesFix = level.llAppointmentClassesFix
        this.coursePlanCard = level.coursePlanCard
        this.layoutHeaderText = level.layoutHeaderText
        this.textAppointFavouriteSetting = level.textAppointFavouriteSetting
    }

    /**
     * This constructor assigns `tvAppointmentRecord`, but leaves `tvAppointmentFix` and
     * `appointmentFavouriteContainer` null.
     */
    constructor(dataBinding: AppointmentListHeaderGlobalBinding) {
        this.tvHeaderText = dataBinding.tvHeaderText
        this.llEmptyAppointment = dataBinding.llEmptyAppointment
        this.tvEmptyPrompt = dataBinding.tvEmptyPrompt
        this.ivEmptyPhoto = dataBinding.ivEmptyPhoto
        this.tvStartFreeTrial = dataBinding.tvStartFreeTrial
        this.tvAppointmentRecord = dataBinding.tvAppointmentRecord
        this.clEmptyFreeTrial = null
        this.groupHeader = null
        this.tvStartAppointment = null
        this.tvAppointmentFix = null
        this.appointmentFavouriteContainer = null
        val level = dataBinding.level
        this.tvNextCoursePlan = level.tvNextCoursePlan
        this.tvAdjustProgress = level.tvAdjustProgress
        this.llAppointmentClassesSingle = level.llAppointmentClassesSingle
        this.llAppointmentClassesFix = level.llAppointmentClassesFix
        this.coursePlanCard = level.coursePlanCard
        this.textAppointFavouriteSetting = level.textAppointFavouriteSetting
        this.layoutHeaderText = dataBinding.layoutHeaderText
    }
}
