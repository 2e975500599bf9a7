package teacherapi

import app.net.server.ServerApi
import app.welmelin.WelmeLinCode
import com.rendavel.base.service.HttpCallback

/** The QR code of the teacher assigned to the signed-in student. */
object TeacherQrRepository {

    fun getWelmeLinCode(callback: HttpCallback<WelmeLinCode?>) {
        ServerApi.postTask("/readcampapiv2/classroom/user/teacher/qrcode/get", callback)
    }
}
