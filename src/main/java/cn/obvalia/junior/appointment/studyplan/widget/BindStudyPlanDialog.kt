/*
 * Shows a recommended weekly study schedule as a popup and lets the user add, change or delete
 * time slots before submitting them. The constructor parses the JSON string into a
 * RecommendationSchedule, binds the popup's views through view holders, and fills
 * mAppointmentTimeList with the recommended ScheduleItem entries plus an optional "footer" row. A
 * tap on a row reaches onItemClick, which asks the server for the teacher's bindable times
 * (setTimePickerData). It then builds a day/hour/minute picker (showTimeListDlg), whose callback
 * rewrites mAppointmentTimeList in place. The agree button sends the ScheduleItem entries with
 * submitSchedule; startexecstamp is set by each picker response and read when a picked value is
 * converted.
 */
package cn.obvalia.junior.appointment.studyplan.widget

import appointment.studyplan.ui.StudyPlanTimeAdapter
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import cn.cydevex.ui.widget.ProgressHUD
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.DrawableResources
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.obvalia.baselogic.constants.AppPreferences
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseui.databinding.OnItemClickListener
import com.velraria.utils.DebugLog
import com.velraria.utils.TimeUtils
import app.image.ImageLoaderFactory
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import appointment.studyplan.model.AppointmentString as AppointmentItem
import appointment.studyplan.model.AppointmentTime
import appointment.studyplan.model.RecommendationSchedule
import appointment.studyplan.model.ScheduleItem
import appointment.studyplan.model.TeacherTime
import org.json.JSONArray
import org.json.JSONObject
import app.popup2.BasePopup
import app.router.PageRouter
import com.obvalia.utils.toast.ToastManager
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The popup is also the item presenter for the time adapter, so row taps come back through
 * onItemClick.
 */
class BindStudyPlanDialog(val activity:Activity, val data:String) : BasePopup(activity, AppointmentLayouts.dlg_bind_study_plan),
   OnItemClickListener<Any> {
   private lateinit var dlgBindStudyPlan: FrameLayout
   /**
    * Mixes ScheduleItem slots with the literal string "footer", which acts as the add row; the
    * same list object is handed to StudyPlanTimeAdapter, and code that wants only real slots
    * filters it with filterIsInstance.
    */
   private var mAppointmentTimeList = ObservableArrayList<Any>()
   /**
    * Teacher id of the first recommended item, or 0 when there is none; it is used for picker
    * requests on the add row and for newly created slots.
    */
   private var mTeacherId:Long? = 0L
   private lateinit var mBindStudyPlanTimeAdapter: StudyPlanTimeAdapter
   private var mRecommendationSchedule:RecommendationSchedule? = null
   private var mOptionsPickerView: OptionsPickerView<AppointmentItem>? = null
   /**
    * Start stamp from the most recent picker response; every conversion of a picked value through
    * DateUtils.getNextScheduleTime uses it, so it is only meaningful after setTimePickerData has
    * answered once.
    */
   private var startexecstamp:Long = 0
   init {
      EventReporter.reportEvent("Bind_Study_Plan","首购引导固定预约页-曝光")
      mRecommendationSchedule = Gson().fromJson(data,RecommendationSchedule::class.java)
      mTeacherId = mRecommendationSchedule?.items?.getOrNull(0)?.teaid?:0
      addViewHolder(object :BasePopup.ViewHolders.ViewHolder<FrameLayout>(AppointmentIds.dlgBindStudyPlan){
         override fun onGetView(c: BasePopup?, view: FrameLayout) {
            dlgBindStudyPlan = view
         }
      })
      addViewHolder(object :BasePopup.ViewHolders.ViewHolder<View>(AppointmentIds.clEditStudyPlan){
         override fun onGetView(c: BasePopup?, view: View) {
            view.setOnClickListener {
               EventReporter.reportEvent("reserve_teacher","首购引导固定预约页放弃抢占按钮-点击")
               // Stores the first teacher with "fixed":0 and an empty items array before opening
               // the guide page; submitSchedule writes the same shape with "fixed":1 and the
               // chosen stamps.
               AppPreferences.setAppointmentInfo("{ \"teachId\":\"${mRecommendationSchedule?.items!![0].teaid}\",\"name\":\"${mRecommendationSchedule?.items!![0].teachername}\",\"avatar\":\"${mRecommendationSchedule?.items!![0].avatar}\", \"fixed\":0,\"items\":[]}")
               PageRouter.openUrl(activity,"/web?url=${URLEncoder.encode(RendaVelShareUrlSuffix.kAppointmentGuide.value(),"utf-8")}")
               this@BindStudyPlanDialog.dismiss(true)

            }
         }
      })
      addViewHolder(object :BasePopup.ViewHolders.ViewHolder<View>(AppointmentIds.clAgreeStudyPlan){
         override fun onGetView(c: BasePopup?, view: View) {
            view.setOnClickListener {
               EventReporter.reportEvent("Bind_Study_Plan","用户同意学习计划推荐")
               // The "footer" string is not a ScheduleItem, so a list holding only the add row
               // counts as empty here.
               var realList = mAppointmentTimeList.filterIsInstance<ScheduleItem>()
               if(realList.isEmpty()){
                  ToastManager.showLENGTH_SHORT("至少添加1个时间才能锁定哦~")
                  return@setOnClickListener
               }
               submitSchedule()
            }
         }
      })
      addViewHolder(object :BasePopup.ViewHolders.ViewHolder<View>(AppointmentIds.ivClose){
         override fun onGetView(c: BasePopup?, view: View) {
            view.setOnClickListener {
               EventReporter.reportEvent("Bind_Study_Plan","用户关闭弹窗")
               this@BindStudyPlanDialog.dismiss(true)
            }
         }
      })
      addViewHolder(
         object :BasePopup.ViewHolders.ViewHolder<TextView>(AppointmentIds.tvTeacherName){
            override fun onGetView(c: BasePopup?, view: TextView) {
               view.text = mRecommendationSchedule?.items?.getOrNull(0)?.teachername?:""
            }
         }
      )
      addViewHolder(
         object :BasePopup.ViewHolders.ViewHolder<ImageView>(AppointmentIds.ivTeacherAvatar){
            override fun onGetView(c: BasePopup?, view: ImageView) {
               ImageLoaderFactory.getInstance().displayCircleImage(mRecommendationSchedule?.items?.getOrNull(0)?.avatar,view,
                  DrawableResources.default_avatar)
            }
         }
      )
      addViewHolder(
         object :BasePopup.ViewHolders.ViewHolder<TextView>(AppointmentIds.tvDesc){
            override fun onGetView(c: BasePopup?, view: TextView) {
               view.text = mRecommendationSchedule?.items?.getOrNull(0)?.title?:""
               view.setHorizontallyScrolling(true)
               view.isSelected = true
            }
         }
      )
      addViewHolder(
         object :BasePopup.ViewHolders.ViewHolder<RecyclerView>(AppointmentIds.recyclerViewTime){
            override fun onGetView(c: BasePopup?, view: RecyclerView) {
               view.layoutManager = LinearLayoutManager(this@BindStudyPlanDialog.activity)
               this@BindStudyPlanDialog.mBindStudyPlanTimeAdapter = StudyPlanTimeAdapter(this@BindStudyPlanDialog.activity,this@BindStudyPlanDialog.mAppointmentTimeList)
               mBindStudyPlanTimeAdapter.setItemPresenter(this@BindStudyPlanDialog)
               view.adapter = mBindStudyPlanTimeAdapter
               // With fewer than three recommended items an add row is appended, e.g. two items
               // give [item, item, "footer"]; with three or more the list holds only the items and
               // has no add row.
               if((mRecommendationSchedule?.items?.size?:0)<3){
                  mRecommendationSchedule?.items?.let { mAppointmentTimeList.addAll(it) }
                  mAppointmentTimeList.add("footer")
               }
               else{
                  mRecommendationSchedule?.items?.let { mAppointmentTimeList.addAll(it) }
               }
            }
         }
      )
      addViewHolder(TitleTipsHolder(AppointmentIds.tvTitleTips))
   }

   class TitleTipsHolder(id:Int) : BasePopup.ViewHolders.ViewHolder<TextView>(id){
      override fun onGetView(c: BasePopup?, view: TextView) {
         // Html.fromHtml turns the font tag into a colored span, so only the middle phrase is
         // drawn in that color.
         view.text= Html.fromHtml("可在“我的课表”<font color='#FFE766'>随时修改</font>哦")
      }
   }

   /**
    * timeStamp is the tapped list entry: a ScheduleItem when an existing slot is edited, otherwise
    * the "footer" string. That decides which teacher id is sent and, later, whether the picker
    * edits or adds.
    */
   private fun setTimePickerData(timeStamp:Any) {
      HttpRequestBuilder("/kidapi/appointment/stu/canbind/tea/get")
         .addParam("teaid",(timeStamp as? ScheduleItem)?.teaid ?: mTeacherId)
         .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
         .setListener {
            // Dismisses the HUD that onItemClick shows, on success and failure alike.
            ProgressHUD.dismiss(activity)
            var ret = it.m_result
            if (ret != null && ret._succ)
            {
               var monthList = arrayListOf<AppointmentItem>()
               var dayList = arrayListOf<List<AppointmentItem>>()
               var hourList = arrayListOf<List<List<AppointmentItem>>>()
               var timeDataDraft = ret._data.optJSONObject("ent")
               var srcTimeZoneData = Gson().fromJson(timeDataDraft.toString(),TeacherTime::class.java)
               startexecstamp = timeDataDraft.optLong("startexecstamp")
               // one bucket per day of the week
               var srcList = arrayListOf<TeacherTime>()
               // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time
               // zone, so weekday - 1 indexes the seven buckets; startstamp is in seconds and is
               // multiplied by 1000 for Date.
               for(i in 0 until 7){
                  srcList.add(TeacherTime(startexecstamp, arrayListOf()))
               }
               srcTimeZoneData.items.forEach {
                  var cal = Calendar.getInstance()
                  cal.time = Date(it.startstamp*1000)
                  var weekday = cal.get(Calendar.DAY_OF_WEEK)
                  srcList[weekday - 1].items.add(it)
               }
               // Drops the weekdays with no slots, so every remaining day has a day.items[0] for
               // the code below to read.
               srcList.removeAll {
                  it.items.size == 0
               }

               var appointTimeData = arrayListOf<AppointmentTime>()
               srcList.forEach { day ->
                  var cal = Calendar.getInstance()
                  cal.time = Date(day.items[0].startstamp*1000)
                  // Shifts to 0 for Sunday through 6 for Saturday before passing the weekday to
                  // getNextScheduleTime, which produces the stamp formatted into the column label
                  // (weekday plus start date).
                  var weekday = cal.get(Calendar.DAY_OF_WEEK) - 1
                  var dayStamp = day.items[0].startstamp
                  var appHourList = arrayListOf<AppointmentTime.AppointmentHour>()
                  // For each slot of the day, the minutes of all slots sharing its hour are
                  // collected. For example, slots at 09:00, 09:30 and 10:00 give hour "09" with
                  // minutes "00" and "30", and hour "10" with "00". Duplicates are skipped through
                  // contains, so the result depends on how these model classes define equals.
                  day.items.forEach {
                     var hourAscii = TimeUtils.getTimeStr(it.startstamp*1000,"HH")
                     var appMiniList = arrayListOf<AppointmentTime.AppointmentMinute>()
                     day.items.forEach {
                        var minAcii = TimeUtils.getTimeStr(it.startstamp*1000,"mm")
                        // Minute values carry the slot time in milliseconds, while hour entries
                        // carry dayStamp in seconds; the picker callback reads only the minute
                        // value.
                        var nowMin = AppointmentTime.AppointmentMinute(minAcii, it.startstamp*1000)
                        var h = TimeUtils.getTimeStr(it.startstamp*1000,"HH")
                        if(!appMiniList.contains(nowMin)&&hourAscii == h){
                           appMiniList.add(nowMin)
                        }
                     }
                     var appHour = AppointmentTime.AppointmentHour(hourAscii, dayStamp, appMiniList)
                     if(!appHourList.contains(appHour)){
                        appHourList.add(appHour)
                     }
                  }
                  var name = TimeUtils.getTimeStr(DateUtils.getNextScheduleTime(weekday.toLong(), startexecstamp),
                     "E(MM.dd开始)")
                  var nd = AppointmentTime(name, day.items[0].startstamp, appHourList)
                  appointTimeData.add(nd)
               }
               // Flattens the tree into three index-aligned lists for the options picker: days at
               // the first level, that day's hours at the second, and each hour's minutes at the
               // third.
               appointTimeData.forEach {
                  var appMonth = AppointmentItem(it.text, it.value )
                  monthList.add(appMonth)
                  var appDayList = arrayListOf<AppointmentItem>()
                  var appHourList = arrayListOf<List<AppointmentItem>>()
                  it.hourList.forEach {
                     var hour = AppointmentItem(it.text, it.value)
                     appDayList.add(hour)
                     var appMiniList = arrayListOf<AppointmentItem>()
                     it.minuteList.forEach {
                        appMiniList.add(AppointmentItem(it.text, it.value ))
                     }
                     appHourList.add(appMiniList)
                  }
                  dayList.add(appDayList)
                  hourList.add(appHourList)
               }
               showTimeListDlg(monthList,dayList,hourList,timeStamp)

            }
         }.build()
   }

   private fun showTimeListDlg(firstList: MutableList<AppointmentItem>, secondList: MutableList<List<AppointmentItem>>,
                       thirdList: MutableList<List<List<AppointmentItem>>>, timeStamp: Any) {
      // Returns early if a picker is already on screen, so repeated taps do not stack a second
      // one.
      if (mOptionsPickerView != null && mOptionsPickerView!!.isShowing) { return }
      ProgressHUD.dismiss(activity)
      // Default preselection for the add row is index 1 on each wheel; negative indexes are
      // clamped to 0 when passed to setSelectOptions.
      var firstPosition = 1
      var secondPosition = 1
      var thirdPosition = 1
      if (timeStamp is ScheduleItem) {
         try {
            // getNextScheduleTime's result is formatted without multiplying by 1000, unlike the
            // raw stamps below, so its result is treated as milliseconds here.
            var text = TimeUtils.getTimeStr(DateUtils.getNextScheduleTime(timeStamp.stamp,startexecstamp),"E(MM.dd开始)")
            // indexOf returns -1 when no day entry matches the stored stamp; the clamp at
            // setSelectOptions turns that into 0.
            firstPosition = firstList.indexOf(AppointmentItem(text, timeStamp.stamp ))
            // keep whatever positions were found before a failure
            try {
               secondPosition = secondList[firstPosition].indexOf(AppointmentItem(TimeUtils.getTimeStr(timeStamp.stamp*1000,"HH"), timeStamp.stamp))
               thirdPosition = thirdList[firstPosition][secondPosition].indexOf(AppointmentItem(TimeUtils.getTimeStr(timeStamp.stamp*1000,"mm"), timeStamp.stamp))
            } catch (e:Exception) {
            }
         } catch (e:Exception) {
            firstPosition = 1
            secondPosition = 1
            thirdPosition = 1
         }
      }
      val builder = OptionsPickerBuilder(activity,
         OnOptionsSelectListener { options1, options2, options3, v
            ->
            //返回的分别是三个级别的选中位置
            if (timeStamp is ScheduleItem) {  // 已选择时间修改成新的
               // The picked minute value is in milliseconds; it is divided by 1000 before
               // getNextScheduleTime, and the result is divided again so that stamp stays in
               // seconds.
               var valueText = thirdList[options1][options2][options3].value
               timeStamp.stamp = (DateUtils.getNextScheduleTime(valueText/1000,startexecstamp))/1000
               // Assigning the edited object back to its own index makes the observable list
               // report a change for that row.
               mAppointmentTimeList[mAppointmentTimeList.indexOf(timeStamp)] = timeStamp
               // Rebuilds the list with the edited slot first and every other slot with a
               // different stamp after it, so a slot moved onto an existing time merges with it.
               // For example, [A, B, "footer"] with A moved to B's time becomes [A], then [A,
               // "footer"].
               var realList = this.mAppointmentTimeList.filterIsInstance<ScheduleItem>()
               var otherItems = arrayListOf<Any>()
               for(i in realList){
                  if(timeStamp.stamp!=i.stamp)
                     otherItems.add(i)
               }
               mAppointmentTimeList.clear()
               mAppointmentTimeList.add(timeStamp)
               mAppointmentTimeList.addAll(otherItems)
               // After the clear, the list holds only slots, so the add row returns whenever fewer
               // than three slots remain.
               if(mAppointmentTimeList.size<3&&!mAppointmentTimeList.contains("footer"))
                  mAppointmentTimeList.add("footer")
            } else {
               // The add row is removed first so the new slot does not sit after it; the same
               // reorder then puts the new slot first and re-adds the add row while there are
               // fewer than three slots.
               mAppointmentTimeList.remove("footer")
               // The new slot takes mTeacherId and empty strings for its three text fields.
               var item = ScheduleItem(mTeacherId, (DateUtils.getNextScheduleTime(thirdList[options1][options2][options3].value/1000,startexecstamp))/1000, "", "", "")
               mAppointmentTimeList.add(item)
               var realList = this.mAppointmentTimeList.filterIsInstance<ScheduleItem>()
               var otherItems = arrayListOf<Any>()
               for(i in realList){
                  if(item.stamp!=i.stamp)
                     otherItems.add(i)
               }
               mAppointmentTimeList.clear()
               mAppointmentTimeList.add(item)
               mAppointmentTimeList.addAll(otherItems)
               if(mAppointmentTimeList.size<3&&!mAppointmentTimeList.contains("footer"))
                  mAppointmentTimeList.add("footer")

            }
         })
         .setContentTextSize(18)
         .isCenterLabel(false)
         .setCyclic(false, false, false)
         .setSelectOptions(firstPosition.coerceAtLeast(0), secondPosition.coerceAtLeast(0), thirdPosition.coerceAtLeast(0))
         .setTextColorOut(Color.parseColor("#54607E"))
         .setDividerColor(Color.parseColor("#EEEEEE"))
      // dlgBindStudyPlan is the lateinit root captured by the first view holder; the picker is
      // attached inside it, so the popup's views must be bound before any picker is built.
      mOptionsPickerView = builder
         .setDecorView(dlgBindStudyPlan)//自定义布局中关联根布局
         .setBgColor(Color.parseColor("#00000000"))
         .setLineSpacingMultiplier(2.3f)
         .setLayoutRes(AppointmentLayouts.parent_view_study_plan_select_time) { v ->
            val tvConcel = v!!.findViewById<TextView>(AppointmentIds.tvConcel)
            val tvConfirm = v.findViewById<TextView>(AppointmentIds.tvConfirm)
            val tvDelete = v.findViewById<TextView>(AppointmentIds.tvDelete)
            // Delete is offered only when an existing slot is being edited, not from the add row.
            if (timeStamp is ScheduleItem) {
               tvDelete.visibility = View.VISIBLE
            } else {
               tvDelete.visibility = View.GONE
            }
            val tvTimeZone = v.findViewById<TextView>(AppointmentIds.tvTimeZone)
            tvConcel.setOnClickListener {
               mOptionsPickerView?.dismiss()
            }
            tvConfirm.setOnClickListener {
               // returnData fires the OnOptionsSelectListener above with the current wheel
               // positions, which applies the edit or the addition.
               mOptionsPickerView?.returnData()
               mOptionsPickerView?.dismiss()
            }
            tvDelete.setOnClickListener {
               EventReporter.reportEvent("reserve_teacher","首购引导固定预约页删除按钮-点击")
               // Removing a slot always leaves room for another one, so the add row is restored if
               // it was absent.
               mAppointmentTimeList.remove(timeStamp)
               if(!mAppointmentTimeList.contains("footer"))
                  mAppointmentTimeList.add("footer")
               mOptionsPickerView?.dismiss()
            }
            // Labels the wheels with the long name of the device's default time zone, the zone
            // Calendar and the time formatting above use.
            tvTimeZone.text = String.format(
               Locale.getDefault(),
               "所有时间均按“%s”时区显示",
               TimeZone.getDefault().getDisplayName(false, TimeZone.LONG)
            )
         }
         .build()
      // The picker is filled and shown only when the hour and minute lists are non-empty; a
      // teacher with no bindable slots therefore produces no picker, and the HUD has already been
      // dismissed.
      if (!(secondList.isNullOrEmpty()||thirdList.isNullOrEmpty())) {
         mOptionsPickerView?.setPicker(firstList,secondList,thirdList)
         mOptionsPickerView?.show()
      }
   }
   private fun submitSchedule(){
      var array = JSONArray()
      try {
         // Each slot becomes an object with teaid and stamp (seconds); the "footer" entry is
         // skipped by the filter.
         var realList = mAppointmentTimeList.filterIsInstance<ScheduleItem>()
         realList.forEach {
            var jsonObject = JSONObject()
            jsonObject.put("teaid",it.teaid)
            jsonObject.put("stamp",it.stamp)
            array.put(jsonObject)
         }
      } catch (err: Exception) {

      }
      // bindsource from the parsed recommendation is sent as the source parameter, or null if
      // parsing gave no value.
      val intSource: Int? = mRecommendationSchedule?.bindsource
      HttpRequestBuilder("/kidapi/appointment/stu/schedule/stamp/multi/set")
         .addParam("setinfos",array)
         .addParam("source",intSource)
         .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
         .setListener {
            // A missing result ends the callback quietly and leaves the popup open.
            it.m_result?:return@setListener
            if(it.m_result!!._succ){
               DebugLog.d("ent:${it.m_result!!._data.optJSONObject("ent")}")
               // The first entry is a slot whenever any slot exists, since every edit or addition
               // puts a slot first. The items fragment is then non-empty, and the substring
               // removes only the trailing comma: stamps 100 and 200 give
               // "items":[{"stamp":100},{"stamp":200}].
               if(mAppointmentTimeList[0] is ScheduleItem){
                  var items = mAppointmentTimeList.filterIsInstance<ScheduleItem>()
                  var info = "\"items\":["
                  items.forEach {
                     info += "{\"stamp\":${it.stamp}},"
                  }
                  info = "${info.substring(0,info.length-1)}]"
                  AppPreferences.setAppointmentInfo("{ \"teachId\":\"${mRecommendationSchedule?.items!![0].teaid}\",\"name\":\"${mRecommendationSchedule?.items!![0].teachername}\",\"avatar\":\"${mRecommendationSchedule?.items!![0].avatar}\", \"fixed\":1,$info}")
                  PageRouter.openUrl(activity,"/web?url=${URLEncoder.encode(RendaVelShareUrlSuffix.kAppointmentGuide.value(),"utf-8")}")
               }
               this@BindStudyPlanDialog.dismiss(true)
            }
            else{
               // On a server-side failure the message is shown and the popup stays open, so the
               // user can retry.
               ToastManager.showLENGTH_SHORT(it.m_result!!.errMsg())
            }
         }.build()
   }

   /**
    * Receives taps from StudyPlanTimeAdapter, which was given this dialog as its presenter when
    * the recycler view was bound; item is the tapped entry of mAppointmentTimeList.
    */
   override fun onItemClick(v: View, item: Any) {
      // The request is asynchronous, so its callback runs after the HUD below is shown, and
      // the callback dismisses it.
      setTimePickerData(item)
      EventReporter.reportEvent("reserve_teacher","首购引导固定预约页修改按钮-点击")
      ProgressHUD.showProgressHUB(activity)
   }


}
