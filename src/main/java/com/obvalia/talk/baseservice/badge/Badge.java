/*
 * Holds one badge's display data (images, title, description, counts and key), read from a server
 * JSON object and written back under the same short keys, so parse and toJson round-trip.
 * Instances are made with the empty constructor and filled by parse, which returns the same object
 * so calls can chain as new Badge().parse(json).
 */
package com.obvalia.talk.baseservice.badge;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖杯信息
 */

public class Badge implements Serializable {
  /**
   * Each key string is used by both parse and toJson, so renaming one changes both the read and
   * the written format.
   */
  private static final String UID = "uid";
  private static final String AVATAR = "avatar";
  private static final String GRAY_AVATAR = "grayavatar";
  private static final String TITLE = "title";
  private static final String DESC = "desc";
  private static final String COUNT = "cn";
  private static final String KEY = "key";
  private static final String BADGE_COUNT = "getcn";

  /**
   * mUid has no getter; it is only read by parse and written back by toJson.
   */
  private long mUid;
  private String mAvatar;
  private String mGrayAvatar;
  private String mTitle;
  private String mDescription;
  private int mCount;
  private String mKey;
  private int mBadgeCountForAllStudents;

  public String getAvatar() {
    return mAvatar;
  }

  public String grayAvatarStr() {
    return mGrayAvatar;
  }

  public int getCount() {
    return mCount;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getKey() {
    return mKey;
  }

  public int getBadgeCountForAllStudents() {
    return mBadgeCountForAllStudents;
  }

  public String getTitle() {
    return mTitle;
  }

  public Badge() {

  }

  /**
   * A null object gives null; otherwise every field is overwritten, and missing keys become 0 from
   * optLong/optInt or an empty string from optString, so a partial object parses without throwing.
   */
  public Badge parse(JSONObject jsonObject) {
    if (null == jsonObject) {
      return null;
    }
    mUid = jsonObject.optLong(UID);
    mAvatar = jsonObject.optString(AVATAR);
    mGrayAvatar = jsonObject.optString(GRAY_AVATAR);
    mTitle = jsonObject.optString(TITLE);
    mDescription = jsonObject.optString(DESC);
    mCount = jsonObject.optInt(COUNT);
    mKey = jsonObject.optString(KEY);
    mBadgeCountForAllStudents = jsonObject.optInt(BADGE_COUNT);
    return this;
  }

  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(UID, mUid);
      jsonObject.put(AVATAR, mAvatar);
      jsonObject.put(GRAY_AVATAR, mGrayAvatar);
      jsonObject.put(TITLE, mTitle);
      jsonObject.put(DESC, mDescription);
      jsonObject.put(COUNT, mCount);
      jsonObject.put(KEY, mKey);
      jsonObject.put(BADGE_COUNT, mBadgeCountForAllStudents);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
