package com.obvalia.talk.baseservice.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Checks whether the study-diary share should be offered and shows it.
 */
interface CheckStudyDiaryShareService : IProvider {
    fun checkStudyDiaryShare()
}
