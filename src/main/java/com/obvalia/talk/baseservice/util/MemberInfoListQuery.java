/*
 * Lists MemberInfo items through BaseListQuery: it supplies the request URL suffix given at
 * construction and builds each item by parsing a JSON object into a new MemberInfo.
 */
package com.obvalia.talk.baseservice.util;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONObject;

public class MemberInfoListQuery extends BaseListQuery<MemberInfo> {
  private final String mQueryUrlSuffix;

  public MemberInfoListQuery(String suffix) {
    mQueryUrlSuffix = suffix;
  }

  @Override
  protected String getQueryUrlSuffix() {
    return mQueryUrlSuffix;
  }

  @Override
  protected MemberInfo parseItem(JSONObject jsonObject) {
    return new MemberInfo().parse(jsonObject);
  }
}
