/*
 * Holds one lazily created MemberInfoListQuery bound to a fixed online-service suffix; instance()
 * builds it on the first call and returns that same object on every later call.
 */
package com.obvalia.talk.baseservice.util;

public class OnlineServicerList extends MemberInfoListQuery {
  private static OnlineServicerList sOnLineServicerList;

  private OnlineServicerList() {
    super("/ugc/curriculum/onlineservice/get");
  }

  public static OnlineServicerList instance() {
    if (sOnLineServicerList == null) {
      sOnLineServicerList = new OnlineServicerList();
    }

    return sOnLineServicerList;
  }
}
