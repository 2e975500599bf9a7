package com.obvalia.course;

/** Holds view id resource IDs copied from the generated R.id class, one field per resource. */
public final class ViewIds {
    private ViewIds() {
    }

    public static int btnBuyAgain = R.id.btnBuyAgain;
    public static int divider = R.id.divider;
    public static int imvSchedule = R.id.imvSchedule;
    public static int pvAvatar = R.id.pvAvatar;
    public static int pvFlag = R.id.pvFlag;
    public static int qvRecommendLessons = R.id.qvRecommendLessons;
    public static int tvCallStatus = R.id.tvCallStatus;
    public static int tvCourseName = R.id.tvCourseName;
    public static int tvCoursePrice = R.id.tvCoursePrice;
    public static int tvDuration = R.id.tvDuration;
    public static int tvName = R.id.tvName;
    public static int tvOfficial = R.id.tvOfficial;
    public static int tvPrompt = R.id.tvPrompt;
    public static int tvSchedule = R.id.tvSchedule;
    public static int tvSellCount = R.id.tvSellCount;
    public static int tvStopSelling = R.id.tvStopSelling;
    public static int vgCallStatus = R.id.vgCallStatus;
    public static int vgItem = R.id.vgItem;
}
