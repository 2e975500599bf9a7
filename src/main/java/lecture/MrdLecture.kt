package lecture

import com.rendavel.syvetor.mrd.module.LectureDetail
import com.rendavel.syvetor.mrd.module.MediaResource

/**
 * MrdLecture 单个媒体讲次
 *
 */
data class MrdLecture(
    val lectureDetail: LectureDetail?,
    val mediaResource: MediaResource?,
    val courseId: Long? // 课程id
)
