/*
 * Picks the picture-book request domain. A servicer whose profile enables internal recording gets
 * one of two internal hosts, chosen by the test-environment flag. Everyone else gets an empty
 * string.
 */
package com.alvevel.reading.product.model

import com.obvalia.baselogic.base.BaseController
import com.obvalia.talk.baseservice.query.ServerConfig
import com.obvalia.talk.profile.account.ServerAccountProfile

object PictureBookApiHost {
    fun getDomain(): String {
        return if (BaseController.isServicer()
                && ServerAccountProfile.getInstance().recordPictureBookInternal()
        ) {
            if (ServerConfig.isTestEvn()) {
                "https://int-test.picturebook.example/klian"
            } else {
                "https://int.picturebook.example/klian"
            }
        } else {
            ""
        }
    }
}
