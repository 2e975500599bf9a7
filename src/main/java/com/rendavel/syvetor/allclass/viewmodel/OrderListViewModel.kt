/*
 * Loads either the user's appointments or their junior orders, chosen by isMyCourseList, and
 * publishes the loaded list through one of two LiveData. Both queries report back through
 * onQueryFinish on this object, which init registers and release unregisters. isMyCourseList must
 * not change between getData and the callback, because the callback routes by the flag's current
 * value and not by which query answered.
 */
package com.rendavel.syvetor.allclass.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.cydevex.data.list.QueryableList
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import cn.obvalia.junior.afterclass.order.model.OrderListQuery
import cn.obvalia.junior.appointment.model.AppointmentQuery
import com.obvalia.account.AccountImpl
import com.obvalia.base.appointment.module.Appointment

class OrderListViewModel(application: Application) :
    AndroidViewModel(application), QueryableList.OnQueryFinishDataListener {
    var mOrderList = OrderListQuery(AccountImpl.instance().userId)
    var appointmentList = AppointmentQuery("/reserve/my")
    var isMyCourseList = true
    var appointmentListLiveData = MutableLiveData<ArrayList<Appointment>?>()
    var juniorOrderListLiveData = MutableLiveData<ArrayList<JuniorOrder>?>()

    init {
        appointmentList.registerOnQueryFinishDataListener(this)
        mOrderList.registerOnQueryFinishDataListener(this)
        // A fixed id goes to setKid at construction, so every order query from this instance
        // carries it.
        mOrderList.setKid(746291202965762L)
    }

    fun getData() {
        if (isMyCourseList) {
            appointmentList.doQuery()
        } else {
            mOrderList.doQuery()
        }
    }

    /**
     * isSuccess, hasMore and errorMsg are ignored here. A failed query that yields a null list
     * posts null, and items of the wrong type are dropped by the safe casts instead of throwing.
     */
    override fun <T : Any?> onQueryFinish(
        list: MutableList<out T>?,
        isSuccess: Boolean,
        hasMore: Boolean,
        errorMsg: String?
    ) {
        if (isMyCourseList) {
            appointmentListLiveData.value =
                list?.mapNotNull { it as? Appointment }?.toCollection(ArrayList())

        } else {
            juniorOrderListLiveData.value =
                list?.mapNotNull { it as? JuniorOrder }?.toCollection(ArrayList())
        }
    }

    /**
     * This undoes both registrations made in init. Nothing in this class calls it, so the owner
     * must call it before dropping the view model.
     */
    fun release() {
        appointmentList.unregisterOnQueryFinishedDataListener(this)
        mOrderList.unregisterOnQueryFinishedDataListener(this)
    }
}
