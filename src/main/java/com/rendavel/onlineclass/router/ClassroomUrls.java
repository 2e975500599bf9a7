/*
 * Maps integer class types to two strings: the offline package URL that ClassroomRouter2 fetches
 * and the in-app route for the classroom screen. Both lookups are plain switches over the same
 * constants and return an empty string for any type they do not list.
 */
package com.rendavel.onlineclass.router;

import com.obvalia.baselogic.base.BaseController;

public class ClassroomUrls {
    /**
     * Class type codes that callers pass to openClassRoom; values run from 0 to 7 and then 10,
     * with 8 and 9 unassigned here.
     */
    public static final int CLASS_TYPE_1V1 = 0;
    public static final int CLASS_TYPE_AI = 1;
    public static final int CLASS_TYPE_PICBOOK = 2;
    public static final int CLASS_TYPE_HOMEWORK = 3;
    public static final int CLASS_TYPE_RECORD = 4;

    public static final int CLASS_TYPE_PREIVEW = 5;
    public static final int CLASS_TYPE_PREPARE = 6;
    public static final int CLASS_TYPE_MATH = 7;
    public static final int CLASS_TYPE_CLASSROOM_AI = 10;

    /**
     * secVersion matters only for picture books, where a value above 4 selects the realinteractive
     * package: 5 returns that URL, while 4 or 0 return the interactive one. Record and prepare
     * share one package, and math has no case, so it gets an empty string.
     */
    public static String getOfflinePackageUrl(int classType, int secVersion) {
        switch (classType) {
            case CLASS_TYPE_1V1:
                return "palfishoffline://class/rtc/class/index.html";
            case CLASS_TYPE_AI:
                return "palfishoffline://ai/rtc/ai/index.html";
            case CLASS_TYPE_PICBOOK:
                if (secVersion > 4) {
                    return "palfishoffline://real-intensive-reading/realinteractive/index.html";
                }
                return "palfishoffline://interactive/rtc/interactive/index.html";
            case CLASS_TYPE_HOMEWORK:
                return "palfishoffline://classroom_review/index.html";
            case CLASS_TYPE_RECORD:
            case CLASS_TYPE_PREPARE:
                return "palfishoffline://recording/rtc/recording/index.html";
            case CLASS_TYPE_PREIVEW:
                return "palfishoffline://classroom_prepare/index.html";
            case CLASS_TYPE_CLASSROOM_AI:
                return "palfishoffline://classroom_ai/index.html";
            default:
                return "";
        }
    }


    /**
     * Preview, 1v1 and AI share the 1v1 routes. Junior or customer builds always get landscape,
     * whatever orientationLandscape says. Math opens the AI classroom, which takes only the page
     * and its query, as ClassroomRouter hands both types. Unlisted types return "".
     */
    public static String getClassroomRoute(int classType, boolean orientationLandscape) {
        String router = "";
        switch (classType) {
            case CLASS_TYPE_PREIVEW:
            case CLASS_TYPE_1V1:
            case CLASS_TYPE_AI:
                if (BaseController.isJunior() || BaseController.isCustomer() || orientationLandscape) {
                    router = "/onlineclass/classroom/1v1_landscape";
                } else {
                    router =  "/onlineclass/classroom/1v1";
                }
                break;
            // Prepare loads the same recording package as record but gets its own route, so the
            // two screens differ while using the same content.
            case CLASS_TYPE_PREPARE:
                router = "/onlineclass/classroom/prepare";
                break;
            case CLASS_TYPE_RECORD:
                router = "/onlineclass/classroom/record";
                break;
            case CLASS_TYPE_PICBOOK:
                router = "/onlineclass/classroom/pic";
                break;
            case CLASS_TYPE_HOMEWORK:
                router = "/onlineclass/classroom/homework";
                break;
            case CLASS_TYPE_MATH:
            case CLASS_TYPE_CLASSROOM_AI:
                router = "/onlineclass/classroom/ai";
                break;
        }
        return router;
    }
}
