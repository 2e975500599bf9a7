/*
 * Shows a modal popup that lets the user pick either a date or a time and reports the choice
 * through OnDateTimeSetListener. The Builder gathers settings and passes them to the private
 * constructor, which registers one view holder per layout view and shows the popup at once. Each
 * holder binds its own view when the popup hands it over. Visibility follows dialogType: 1 shows
 * the date wheel, 2 shows the time wheel. The confirm holder reads the visible wheel's time
 * string, parses it with dateFormat and calls the listener before dismissing.
 */
package com.obvalia.picker.dialog

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.popup2.BasePopup
import app.popup2.BasePopup.ViewHolders.ViewHolder
import com.velraria.utils.DebugLog
import com.obvalia.picker.LayoutIds
import com.obvalia.picker.StringResources
import com.obvalia.picker.ViewIds
import com.obvalia.picker.view.DatePickerView
import com.obvalia.picker.view.TimePickerView
import datepicker.DatePickerOptions
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * description 日期和时间选择Dialog
 */
class DateTimeDialog private constructor(activity: Activity, title: String, dialogType: Int,
                                         options: DatePickerOptions, listener: OnDateTimeSetListener?,
                                         needInputTitle: Boolean, titleHint: String?) : BasePopup(activity, LayoutIds.dialog_date_time) {


    /**
     * Holders are registered before show() so every view is bound when the popup appears;
     * constructing the dialog is what displays it.
     */
    init {
        addViewHolder(TitleViewHolder(needInputTitle, title, activity, ViewIds.tvTitle))
        addViewHolder(EditTextViewHolder(needInputTitle, title, titleHint, ViewIds.etTitle))
        addViewHolder(TimePickerViewHolder(dialogType,options,ViewIds.timePicker))
        addViewHolder(DatePickerViewHolder(dialogType,options,ViewIds.datePicker))
        addViewHolder(CancelButtonViewHolder(activity, ViewIds.tvDialogueButtonCancel))
        addViewHolder(ConfirmButtonViewHolder(activity, dialogType, listener, needInputTitle, ViewIds.tvDialogueButtonNormal))

        setCancelAble(true)
        setCancelableOutSide(true)
        show()
    }


    interface OnDateTimeSetListener{
        fun onDateTimeSet(date: Date, time:String)
    }


    class TitleViewHolder(private val needInputTitle:Boolean,private val title:String,
                          private val activity: Activity,
                          id: Int) : ViewHolder<TextView>(id){
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // INVISIBLE rather than GONE keeps the title's space in the layout while the input
            // field replaces it.
            view.visibility = if ( needInputTitle)View.INVISIBLE else View.VISIBLE
            // An empty title, including the Builder default "", falls back to the string resource.
            view.text = if (TextUtils.isEmpty(title)) activity.getString(StringResources.tv_date_time_title) else title
        }
    }

    class EditTextViewHolder(private val needInputTitle:Boolean,
                             private val title:String,
                             private val titleHint:String?,
                             id: Int):ViewHolder<EditText>(id){
        override fun onGetView(popup: BasePopup?, view: EditText) {
            view.visibility = if(needInputTitle)View.VISIBLE else View.GONE
            view.setText(title)
            view.hint = titleHint
        }
    }

    class TimePickerViewHolder(private val type:Int,private val options:DatePickerOptions,id:Int):ViewHolder<TimePickerView>(id){
        override fun onGetView(popup: BasePopup?, view: TimePickerView) {
            // Only dialogType 2 reveals the time wheel; options are applied whether or not it is
            // visible.
            view.visibility = if (type == 2) View.VISIBLE else View.GONE
            view.setPickerOptions(options)
        }
    }

    class DatePickerViewHolder(private val type:Int,private val options: DatePickerOptions,id:Int):ViewHolder<DatePickerView>(id){
        override fun onGetView(popup: BasePopup?, view: DatePickerView) {
            view.visibility = if (type == 1) View.VISIBLE else View.GONE
            view.setPickerOptions(options)
        }
    }

    class CancelButtonViewHolder(private val activity: Activity, id: Int) : ViewHolder<TextView>(id) {

        override fun onGetView(popup: BasePopup?, view: TextView) {

            view.text = activity.getString(StringResources.tv_cancel)

            view.setOnClickListener { popup?.dismiss(true) }
        }
    }

    /**
     * Declared inner so its click handler can call the enclosing dialog's findViewById.
     */
    inner class ConfirmButtonViewHolder(private val activity: Activity, private val type: Int, private val listener: OnDateTimeSetListener?,
                                        private val needInputTitle: Boolean, id: Int) : ViewHolder<TextView>(id) {

        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = activity.getString(StringResources.tv_confirm)
            // The field is looked up once at bind time, but its text is read only at click time,
            // so edits made after the dialog opens are included.
            val text = findViewById<EditText>(ViewIds.etTitle)
            view.setOnClickListener {
                // Only type 1 reads the date wheel; every other type value reads the time wheel.
                if (type == 1){
                    val datePickerView:DatePickerView? = findViewById(ViewIds.datePicker)
                    val dateWheelHelper = datePickerView?.dateWheelHelper
                    val time:String? = if (datePickerView != null && dateWheelHelper != null)dateWheelHelper.time else null
                    // The non-null assertion means the listener is reached only when the view and
                    // its helper produced a time.
                    time!!
                    // The listener gets the parsed Date plus either the typed title, when title
                    // input is enabled, or the raw time string.
                    listener?.onDateTimeSet(dateFormat(time),if (needInputTitle) "${text?.text}" else time)
                    Log.v("DateTimeDialog1", "选择时间：$time")
                }else{
                    val timePickerView:TimePickerView? = findViewById(ViewIds.timePicker)
                    val dateWheelHelper = timePickerView?.dateWheelHelper
                    val time:String? = if (timePickerView != null && dateWheelHelper != null)dateWheelHelper.time else null
                    time!!
                    listener?.onDateTimeSet(dateFormat(time),if (needInputTitle) "${text?.text}" else time)
                    Log.v("DateTimeDialog2", "选择时间：$time")
                }
                // Dismissal comes after the listener call, so the listener runs while the popup is
                // still showing.
                popup?.dismiss(true)
            }
        }
    }

    /**
     * Defaults: empty title, date mode (1), default picker options, no title input, no hint and no
     * listener.
     */
    class Builder(private var activity: Activity){
        private var title = ""

        private var listener:OnDateTimeSetListener? = null

        private var dialogType = 1

        private var  options:DatePickerOptions = DatePickerOptions.Builder().build()

        private var needInputTitle = false

        private var titleHint: String? = null

        fun setDateTimeListener(listener: OnDateTimeSetListener) = apply {
            this.listener = listener
        }

        fun setTitle(title: String) = apply {
            this.title = title
        }

        /**
         * 1.date类型 2.time类型
         */
        fun setDialogType(dialogType: Int) = apply {
            this.dialogType = dialogType
        }

        fun setPickerOptions(options: DatePickerOptions)= apply {
            this.options = options
        }

        fun setNeedInputTitle(needInputTitle: Boolean) = apply {
            this.needInputTitle = needInputTitle
        }

        fun setTitleHint(titleHint: String) = apply {
            this.titleHint = titleHint
        }

        fun build() {
            DateTimeDialog(activity ,title ,dialogType ,options ,listener ,needInputTitle ,titleHint)
        }
    }


    /**
     * 格式化时间
     */
    fun dateFormat(source:String):Date{
        // A source that does not match "yyyy-MM-dd HH:mm", such as one without the minute part,
        // throws; the error is logged and the current time is returned.
        val dateFormat:DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return try {
            val parse = dateFormat.parse(source)
            parse!!
        }catch (e:Exception){
            DebugLog.e(e.message)
            Date()
        }
    }
}
