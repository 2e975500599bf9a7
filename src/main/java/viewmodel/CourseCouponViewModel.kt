package viewmodel

import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

class CourseCouponViewModel : LifecycleViewModel() {
    /**
     * Exchanges a course coupon (its 20-character number and 9-digit card number); the callback
     * gets (isSuccess: Boolean, msg: String), msg being the server's message.
     */
    fun exchange(couponNumber: String, cardNumber: Int, callback: (Any, Any) -> Unit) {
        HttpRequestBuilder("/trade/wallet/coupon/course/exch")
            .addParam("code", couponNumber)
            .addParam("cardnum", cardNumber)
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener { httpTask ->
                val result = httpTask.m_result
                callback(result?._succ ?: false, result?.errMsg() ?: "")
            }
            .build()
    }
}
