/*
 * Builds a WXMiniProgramObject from a JsonMap. It copies url, miniprogram_id and miniprogram_path,
 * using an empty string for any missing key, and always requests a share ticket.
 */
package com.obvalia.web;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.app.log.JsonMap;

public class MiniProgramObjectFactory {

    public static WXMiniProgramObject fromParam(JsonMap data) {
        WXMiniProgramObject objNew = new WXMiniProgramObject();
        objNew.webpageUrl = data.getString("url", "");
        objNew.userName = data.getString("miniprogram_id", "");
        objNew.path = data.getString("miniprogram_path", "");
        objNew.withShareTicket = true;
        return objNew;
    }

}
