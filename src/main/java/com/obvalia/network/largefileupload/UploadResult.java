/*
 * Holds the uri, md5 and url that a server JSON reply reports for an uploaded file. Instances are
 * built only by fromJson, and a non-empty uri is what marks a file as already present.
 */
package com.obvalia.network.largefileupload;

import org.json.JSONObject;

public class UploadResult {
  private final String mUri;
  private final String mMD5;
  private final String mUrl;

  private UploadResult(String uri, String md5, String url) {
    mUri = uri;
    mMD5 = md5;
    mUrl = url;
  }

  public static UploadResult fromJson(JSONObject json) {
    // A missing key becomes an empty string, so a reply without "uri" makes exist() return false.
    String uri = json.optString("uri", "");
    String md5 = json.optString("md5", "");
    String url = json.optString("url", "");
    return new UploadResult(uri, md5, url);
  }

  /**
   * Only the uri decides existence; an empty md5 or url does not affect it.
   */
  public boolean exist() {
    return mUri != null && mUri.length() > 0;
  }

  /**
   * 获取上传文件的Md5
   *
   * @return 上传文件的Md5
   */
  public String getMD5() {
    return mMD5;
  }

  /**
   * 获取上传文件的存放位置
   *
   * @return 上传文件的存放位置
   */
  public String getUri() {
    return mUri;
  }

  /**
   * 获取上传文件的url
   *
   * @return 上传文件的url
   */
  public String getUrl() {
    return mUrl;
  }
}
