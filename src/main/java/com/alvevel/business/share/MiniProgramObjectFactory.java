/*
 * Builds a WeChat mini-program share object from JSON parameters, defaulting missing strings to
 * empty and always asking for a share ticket.
 */
package com.alvevel.business.share;

import com.app.log.JsonMap;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class MiniProgramObjectFactory {
    public static WXMiniProgramObject fromParam(JsonMap params) {
        // 拉起小程序页面的可分享图文
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = params.getString("url", "");
        // miniprogram_id goes into userName, the same field launchMiniProgram fills with the mini
        // program's id.
        miniProgram.userName = params.getString("miniprogram_id", "");
        miniProgram.path = params.getString("miniprogram_path", "");

        miniProgram.miniprogramType = params.getInt("miniprogram_type");
        miniProgram.withShareTicket = true;
        return miniProgram;
    }
}
