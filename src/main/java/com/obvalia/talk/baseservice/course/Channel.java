package com.obvalia.talk.baseservice.course;

import java.io.Serializable;

/**
 * 渠道
 */

public enum Channel implements Serializable {

  kUnKnown(100), //未知
  kCourseList(1), //课程列表
  /**
   * Deprecated constants still match in fromValue.
   */
  @Deprecated kBannerRecommend(2), //banner推荐
  kCourseShare(3), //课程分享
  kSearch(4), //搜索
  kCourseCategory(5), //课程分类
  kCollect(6), //收藏
  kRelativeRecommend(7), //相关推荐
  @Deprecated kCategoryRecommend(8), //分类推荐
  kPurchased(9), //已购买
  kAppLogic(10),//系统逻辑跳转
  kServicerProfile(11),//机构详情
  kDirectBroadcastingDetail(12),//直播课列表
  kJuniorCourseTab(13),//特色课程
  kJuniorFeatured(15),//特色
  kJuniorHomepageRecommend(16),//首页系统推荐
  kStarClass(17),//星级评估结果(我已定级)
  kSpec(18),//专项练习
  kNewUserRecommend(22),//新用户推荐
  kCourseRank(23),//课程排行
  kCourseCategorySwitch(25),//分类切换推荐
  kRegisterAutoApply(29),//注册后自动报名真人课
  ;

  private int mValue;

  Channel(int value) {
    mValue = value;
  }

  /**
   * Linear scan. Unlisted codes such as 14 or 19 map to kUnKnown, whose own value is 100, not the
   * code that was passed in.
   */
  public static Channel fromValue(int value){
    Channel fromValue = kUnKnown;
    for (Channel type : Channel.values()) {
      if (type.value() == value) {
        fromValue = type;
        break;
      }
    }

    return fromValue;
  }

  public int value() {
    return mValue;
  }
}
