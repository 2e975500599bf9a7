/*
 * Keeps one process-wide record of the running app's type. setSrc stores a type and a subtype, the
 * isX predicates compare the type with the K_APP_TYPE constants, and getAType and getAppLabel turn
 * it into a second integer code and a text label. The type is 0 until setSrc runs, and 0 matches
 * no constant. getInstance builds the single instance from the application context, which deviceID
 * and packageChannel then use; the channel is worked out once and cached.
 */
package com.obvalia.utils.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.weldalor.utils.AccountHelper;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

public class AppHelper {

  /**
   * Type codes stored by setSrc. They are not contiguous, and getAType maps most of them to other
   * numbers, for example 35 to 34.
   */
  public static final int K_APP_TYPE_STUDENT = 1;
  public static final int K_APP_TYPE_TEACHER = 2;
  public static final int K_APP_TYPE_JUNIOR = 3;
  public static final int K_APP_TYPE_READING = 4;
  public static final int K_APP_TYPE_PHONICS = 5;
  public static final int K_APP_TYPE_PHONICS_OVERSEAS = 22;
  public static final int K_APP_TYPE_SPELLING = 9;
  public static final int K_APP_TYPE_READING_OVERSEAS = 10;
  public static final int K_APP_TYPE_PARENT = 12;
  public static final int K_APP_TYPE_MATH_STU = 14;
  public static final int K_APP_TYPE_MATH_TEACHER = 15;
  public static final int K_APP_TYPE_RENDAVEL_INTERNATIONAL = 18;
  public static final int K_APP_TYPE_RENDAVEL_ICPB = 19;
  public static final int K_APP_TYPE_SINGAPORE_MATH = 23;
  public static final int K_APP_TYPE_SINOLOGY = 28;
  public static final int K_APP_TYPE_RENDAVEL_ORAL_CLASS = 54;
  public static final int K_APP_TYPE_QUALITY = 36;
  /**
   * Also serves as the lock object in getInstance.
   */
  private static final String TAG = "AppHelper-INSTANCE";
  /**
   * It is volatile so that a thread reading it outside the lock in getInstance sees a fully built
   * instance.
   */
  private static volatile AppHelper INSTANCE = null;

  /**
   * Stays 0 until setSrc runs; with 0, getAType returns 0 and getAppLabel returns "reading".
   */
  private int appSrc;
  private int subSrc;
  /**
   * Stays -1 until setAppProductID is called.
   */
  private int  mAppProductID = -1;

  public static final int K_APP_TYPE_TRAINING = 34;

  public static final int K_APP_TYPE_SINGLE = 37;

  public static final int K_APP_TYPE_KID = 35;

  public static final int K_SUB_TYPE_RENDAVEL_ORAL_CLASS = 50;

  private String mPackageChannel;

  private Context mContext;

  private AppHelper(Context context) {
    // Only the application context is kept, so the singleton never holds on to an Activity passed
    // in here.
    mContext = context.getApplicationContext();
  }

  public static AppHelper getInstance(Context app) {
    // Double-checked creation: the outer test skips the lock once the instance exists, and the
    // inner test stops two threads that both saw null from building two instances. After the first
    // call, the context argument is ignored.
    if (INSTANCE == null) {
      synchronized (TAG) {
        if (INSTANCE == null) {
          INSTANCE = new AppHelper(app);
        }
      }
    }
    return INSTANCE;
  }

  public String deviceID() {
    return DeviceUtils.getDeviceID(mContext);
  }


  /**
   * 将应用来源映射为 atype
   *
   * @return atype
   */
  public int getAType() {
    // The first matching branch wins. Traced values: appSrc 54 gives 50, 1 gives 6, 4 gives 2, and
    // a type with no branch, such as 0 or 40, comes back unchanged. subSrc plays no part.
    int atype;
    if (appSrc == K_APP_TYPE_RENDAVEL_ORAL_CLASS) {
      return K_SUB_TYPE_RENDAVEL_ORAL_CLASS;
    } else if (appSrc == K_APP_TYPE_READING) {
      return 2;
    } else if (appSrc == K_APP_TYPE_PHONICS) {
      return 5;
    } else if (isCustomer()) {
      return 6;
    } else if (isServicer()) {
      return 7;
    } else if (appSrc == K_APP_TYPE_SPELLING) {
      return 8;
    } else if (isReadingOverseas()) {
      return 9;
    } else if (appSrc == K_APP_TYPE_PARENT) {
      return 11;
    } else if (appSrc == K_APP_TYPE_MATH_STU) {
      return 13;
    } else if (appSrc == K_APP_TYPE_MATH_TEACHER) {
      return 14;
    } else if (appSrc == K_APP_TYPE_RENDAVEL_INTERNATIONAL) {
      atype = 18;
    } else if (appSrc == K_APP_TYPE_RENDAVEL_ICPB) {
      atype = 19;
    } else if (isPhonicsOversea()) {
      atype = 20;
    } else if (isSingaporeMath()) {
      atype = 21;
    } else if (appSrc == K_APP_TYPE_SINOLOGY) {
      atype = 29;
    } else if (appSrc == K_APP_TYPE_TRAINING) {
      atype = 33;
    } else if (appSrc == K_APP_TYPE_QUALITY) {
      atype = 35;
    } else if (appSrc == K_APP_TYPE_SINGLE) {
      atype = 36;
    } else if (appSrc == K_APP_TYPE_KID) {
      atype = 34;
    } else if (appSrc == K_APP_TYPE_JUNIOR) {
      // Junior maps to 0, which is also what an unset appSrc produces.
      atype = 0;
    } else {
      atype = appSrc;
    }
    return atype;
  }

  /**
   * Any type without a branch here falls through to "reading". That includes reading (4), the math
   * types (14, 15), 19, 54 and an unset 0.
   */
  public String getAppLabel() {
    if (isCustomer()) {
      return "customer";
    } else if (isJunior()) {
      return "junior";
    } else if (isServicer()) {
      return "servicer";
    } else if (isPhonics()) {
      return "phonics";
    } else if (isSpelling()) {
      return "spelling";
    } else if (isParent()) {
      return "parent";
    } else if (isReadingOverseas()) {
      return "reading_overseas";
    } else if (isRendavelInternational()) {
      return "rendavel_class";
    } else if (isPhonicsOversea()) {
      return "phonics_oversea";
    } else if (isSingaporeMath()) {
      return "singapore_math";
    } else if (isSinology()) {
      return "sinology";
    } else if (isSingle()) {
      return "Rendavel tutor";
    } else if (isKid()) {
      return "Rendavel junior";
    } else if (isQuality()) {
      return "Rendavel advance";
    } else if (isTraining()) {
      return "Advanced Class";
    } else {
      return "reading";
    }
  }

  public int getAppProductID() {
    return mAppProductID;
  }

  public int getAppSrc() {
    return appSrc;
  }

  /**
   * Returns the raw type, not the getAType code.
   */
  public int getAppType() {
    return getAppSrc();
  }

  public int getSubType() {
    return subSrc;
  }

  public boolean isCustomer() {
    return appSrc == K_APP_TYPE_STUDENT;
  }

  public boolean isJunior() {
    return appSrc == K_APP_TYPE_JUNIOR;
  }

  public boolean isKid() {
    return appSrc == K_APP_TYPE_KID;
  }

  public boolean isMathStu() {
    return appSrc == K_APP_TYPE_MATH_STU;
  }

  public boolean isRendavelInternational() {
    return appSrc == K_APP_TYPE_RENDAVEL_INTERNATIONAL;
  }

  public boolean isParent() {
    return appSrc == K_APP_TYPE_PARENT;
  }

  public boolean isPhonics() {
    return appSrc == K_APP_TYPE_PHONICS;
  }

  public boolean isPhonicsOversea() {
    return appSrc == K_APP_TYPE_PHONICS_OVERSEAS;
  }

  public boolean isQuality() {
    return appSrc == K_APP_TYPE_QUALITY;
  }

  public boolean isReading() {
    return appSrc == K_APP_TYPE_READING;
  }

  public boolean isReadingOverseas() {
    return appSrc == K_APP_TYPE_READING_OVERSEAS;
  }

  public boolean isServicer() {
    return appSrc == K_APP_TYPE_TEACHER;
  }

  public boolean isSingaporeMath() {
    return appSrc == K_APP_TYPE_SINGAPORE_MATH;
  }

  public boolean isSingle() {
    return appSrc == K_APP_TYPE_SINGLE;
  }

  public boolean isSinology() {
    return appSrc == K_APP_TYPE_SINOLOGY;
  }

  public boolean isSpelling() {
    return appSrc == K_APP_TYPE_SPELLING;
  }

  public boolean isTraining() {
    return appSrc == K_APP_TYPE_TRAINING;
  }

  public String packageChannel() {
    // Every call after the first returns here, because the steps below always leave the value
    // non-null.
    if (mPackageChannel != null) {
      return mPackageChannel;
    }

    try {
      // AccountHelper is the first source; if it throws, the exception is logged and the manifest
      // is tried next.
      mPackageChannel = AccountHelper.getAppHelper().packageChannel();
    } catch (Exception e) {
      DebugLog.e(e.toString());
    }

    if (TextUtils.isEmpty(mPackageChannel)) {
      try {
        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo appInfo = packageManager
            .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        // If the manifest has no meta-data, metaData is null. The exception that follows is caught
        // below, and the "none" default then applies.
        mPackageChannel = appInfo.metaData
            .getString("UMENG_CHANNEL");
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (TextUtils.isEmpty(mPackageChannel)) {
        mPackageChannel = "none";
      }
    }

    DebugLog.i("mPackageChannel: " + mPackageChannel);
    return mPackageChannel;
  }

  public void setAppProductID(int appProductID) {
    mAppProductID = appProductID;
  }


  public void setSrc(int appType) {
    // Also resets the subtype to 0.
    setSrc(appType, 0);
  }

  public void setSrc(int appType, int subType) {
    appSrc = appType;
    subSrc = subType;
  }
}
