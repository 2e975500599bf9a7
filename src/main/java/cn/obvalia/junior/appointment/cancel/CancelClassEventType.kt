/*
 * Lists event kinds for class cancellation and currently holds a single constant.
 */
package cn.obvalia.junior.appointment.cancel

enum class CancelClassEventType {

    // 引导取消固定课到
    kGuideCancelFixedClass
}
