/*
 * Represents a selectable language as a code plus a display name, and stores and restores the
 * user's chosen translation language as a small JSON string in preferences under one key.
 * setLanguage writes the toString output, and getLanguage reads it back through parse, so the LAN
 * and NAME keys serve both directions. mSelected is list state only and is not written to
 * preferences.
 */
package com.obvalia.talk.baseservice.lanugage;

import android.text.TextUtils;

import com.weldalor.utils.PreferenceUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Language implements Serializable {
  private static final String LAN = "lan";//语言编码
  private static final String NAME = "name";//显示名称

  private static final String K_SHARE_PREFERENCE_KEY_TRANSLATION_LANGUAGE = "translate_to_language";


  private String mLanguageCode;
  private String mLanguageName;
  private boolean mSelected;
  public Language() {
    mSelected = false;
  }

  /**
   * This constructor leaves mSelected at false.
   */
  public Language(String languageName, String languageCode) {
    mLanguageName = languageName;
    mLanguageCode = languageCode;
  }

  /**
   * 语言编码对应阅读需要key
   */
  public String key() {
    return mLanguageCode;
  }

  /**
   * 语言名称
   */
  public String language() {
    return mLanguageName;
  }

  /**
   * 是否选中
   */
  public boolean isSelected() {
    return mSelected;
  }

  /**
   * 设置是否选中
   */
  public void setSelected(boolean selected) {
    mSelected = selected;
  }

  /**
   * 从jsonObject 解析
   */
  public Language parse(JSONObject jsonObject) {
    if (null == jsonObject) {
      return null;
    }
    mLanguageCode = jsonObject.optString(LAN);
    mLanguageName = jsonObject.optString(NAME);

    return this;
  }

  /**
   * Overridden to give the JSON form that setLanguage stores, so changing it changes the saved
   * format.
   */
  public String toString() {
    JSONObject object = new JSONObject();
    try {
      object.put(LAN, mLanguageCode);
      object.put(NAME, mLanguageName);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return object.toString();
  }

  /**
   * 读取本地保存的语言选择信息，若无保存信息返回null，解析失败时返回English
   */
  public static Language getLanguage() {
    // Three outcomes: no stored string gives null, a string that is not valid JSON gives English
    // with code EN, and valid JSON gives a Language whose missing fields are empty strings.
    String lanStr = PreferenceUtils.getString(K_SHARE_PREFERENCE_KEY_TRANSLATION_LANGUAGE);
    try {
      if (!TextUtils.isEmpty(lanStr)) {
        return new Language().parse(new JSONObject(lanStr));
      } else {
        return null;
      }
    } catch (JSONException e) {
      return new Language("English", "EN");
    }
  }

  public static void setLanguage(Language language) {
    // A null language is ignored, and any earlier stored choice stays in place.
    if (null != language) {
      String lanStr = language.toString();
      PreferenceUtils.putString(K_SHARE_PREFERENCE_KEY_TRANSLATION_LANGUAGE, lanStr);
    }
  }
}
