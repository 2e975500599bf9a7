/*
 * Holds the data for cancelling a single class. It carries nullable tip and alert texts, a start
 * time stored as an integer, the course name and the list of cancel reasons offered.
 */
package cn.obvalia.junior.appointment.model

import java.util.ArrayList

data class TryCancelSingleClass(val tip: String?, //提示文案
                                val autoHoldAlert: String?, //固定课提示
                                val tryStartTime: Int, // 试上课起始时间
                                val reasons: ArrayList<CancelReason>, //课程退订缘由
                                val courseName: String?, //课程名称
                                val lessonTip: String?, //课程
                                val lessonAlert: String?, //课程
)
