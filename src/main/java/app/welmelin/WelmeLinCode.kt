/*
 * Holds one assignment result filled from JSON by Gson; fields default to false or empty strings
 * when keys are absent.
 */
package app.welmelin

import com.google.gson.annotations.SerializedName

class WelmeLinCode {

    /** 是否已分配到教师 **/
    @SerializedName("has_assigned")
    var hasAssigned: Boolean = false

    var opname: String = ""

    /** 二维码 **/
    var qrcode: String = ""

    /** 学生模糊手机号码 **/
    @SerializedName("student_fuzz_phone")
    var studentFuzzPhone: String = ""

    /** 教师昵称 **/
    @SerializedName("teacher_nick_name")
    var teacherNickName: String = ""

    /**
     * Prints every field on one line, including the fuzzed phone.
     */
    override fun toString(): String {
        return "WelmeLinCode(hasAssigned=$hasAssigned, opname='$opname', qrcode='$qrcode', studentFuzzPhone='$studentFuzzPhone', teacherNickName='$teacherNickName')"
    }
}
