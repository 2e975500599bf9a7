package com.obvalia.data;

/**
 * Holds the social channel enum, SocialConfig.SocialType.
 */
public class SocialConfig {

    /**
     * 社交信息
     */
    public enum SocialType {
        kAll(0),            //全部
        kWeiXinCircle(1),   //微信朋友圈
        kWeiXin(2),         //微信好友
        kSina(3),           //新浪
        kQzone(4),          //空间
        kQQ(5),             //QQ
        kRendavel(6),
        kCopyLink(7),       //复制链接
        kFaceBook(8),       //FaceBook
        kMessenger(9),      //Messenger
        kTwitter(10),      //Twitter
        kSystem(11),        //系统分享
        kClass(12),        //班级公告
        kWeCom(13);          //微信（企业）

        private final int mValue;

        SocialType(int value) {
            mValue = value;
        }

        /**
         * Unknown values fall back to kAll rather than null, so an unknown value cannot be told apart
         * from 0. Lookup matches on mValue, so renumbering a constant changes how stored values
         * decode.
         */
        public static SocialType fromValue(int value) {
            for (SocialType socialType : values()) {
                if (socialType.mValue == value) {
                    return socialType;
                }
            }

            return kAll;
        }

        public int value() {
            return mValue;
        }
    }
}
