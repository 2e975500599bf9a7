package com.obvalia.web;

/**
 * Layout ids from com.obvalia.web
 */
public final class LayoutIds {
  private LayoutIds() {
  }

  public static int activity_privacy_web = R.layout.activity_privacy_web;
  public static int activity_webview = R.layout.activity_webview;
  public static int webview_fragment_webview2 = R.layout.webview_fragment_webview2;
  public static int webview_select_sheet = R.layout.webview_select_sheet;
  public static int webview_select_sheet_item = R.layout.webview_select_sheet_item;
}
