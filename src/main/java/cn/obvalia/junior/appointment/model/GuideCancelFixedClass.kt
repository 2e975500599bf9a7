package cn.obvalia.junior.appointment.model

import java.io.Serializable

//固定课弹窗数据
data class GuideCancelFixedClass(
    val fixedTime: String?,
    val teacherAvater: String?,
    val courseName: String?
) : Serializable
