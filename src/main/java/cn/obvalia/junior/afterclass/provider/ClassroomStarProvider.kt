/*
 * Router service that shows the classroom star dialog for a star count and passes the dialog's
 * completion on to the caller's callback.
 */
package cn.obvalia.junior.afterclass.provider

import android.app.Activity
import android.content.Context
import callback.VoidCallback
import cn.obvalia.junior.afterclass.dialog.ClassroomStarDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.talk.baseservice.service.ClassRoomStarDialogService

@Route(path = "/junior_afterclass/service/show_class_room_star")
class ClassroomStarProvider: ClassRoomStarDialogService {
    override fun init(context: Context?) {

    }

    override fun showClassroomStar(activity: Activity?, star: Int, function: VoidCallback?) {
        ClassroomStarDialog.showDlg(activity, star) {
            // A null callback means the completion is ignored.
            function?.invoke()
        }
    }
}
