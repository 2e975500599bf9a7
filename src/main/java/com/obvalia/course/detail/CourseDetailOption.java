/*
 * Serializable holder of public options for a course detail screen, with each field defaulting to
 * zero, false or Channel.kUnKnown until a caller sets it.
 */
package com.obvalia.course.detail;

import com.obvalia.talk.baseservice.course.Channel;

import java.io.Serializable;

public class CourseDetailOption implements Serializable {
    public long mRefer = 0;
    public boolean bIsFromPurchasedList = false;
    public Channel mChannel = Channel.kUnKnown;
    public boolean bCanUploadPhoto = false;
    public boolean bIsCallFreeTrial = false;
    public long mGroupBuyId = 0;
}
