package com.rendavel.profile.model;

import org.json.JSONObject;

/**
 * Holds one teacher certification and is built only through fromJson, because the constructor is
 * private. fromJson reads identify, picurl, stype and status, and maps the two integer codes to
 * enum values through their fromValue methods. The class has no setters.
 */
public class TeacherCertification {
    private String identify;
    private String pictureUrl;
    private TeacherCertificationType type;
    private TeacherCertificationStatus status;

    public static TeacherCertification fromJson(JSONObject data) {
        TeacherCertification certification = new TeacherCertification();

        // Missing keys give empty strings from optString and 0 from optInt, and that 0 is passed
        // on to each fromValue.
        certification.identify = data.optString("identify");
        certification.pictureUrl = data.optString("picurl");
        certification.type = TeacherCertificationType.fromValue(data.optInt("stype"));
        certification.status = TeacherCertificationStatus.fromValue(data.optInt("status"));

        return certification;
    }

    public String getIdentify() {
        return identify;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public TeacherCertificationStatus getStatus() {
        return status;
    }

    public TeacherCertificationType getType() {
        return type;
    }

    private TeacherCertification() {
    }

}
