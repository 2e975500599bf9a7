/*
 * Holds one advertisement read from a JSON object. parse copies the top-level keys into fields,
 * then uses wtype to pick an extra nested object: "5" reads "vipprefecture" into the vip video,
 * voice, picture and end-time fields, and "6" reads "picwindow" into the nature fields. Values
 * that parse does not reach keep their previous contents, which start as null. The getters only
 * return what parse or the setters stored. is30SpecialOffer exposes the same "5" check that parse
 * uses.
 */
package ad2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据结构
 */

public class AdItem {
    /**
     * Keys for the top-level media URLs; the nested vip object reads its own "videourl"/"voiceurl"
     * keys.
     */
    private static final String KEY_VIDEOURL = "videourl";
    private static final String KEY_VOICEURL = "voiceurl";

    /**
     * wtype value that makes parse read "picwindow"; it is public so other code can compare wtype
     * against it.
     */
    public static final String TYPE_NATURE_DLG = "6";
    /**
     * wtype value that makes parse read "vipprefecture" and that is30SpecialOffer tests for.
     */
    private static final String TYPE_SPECIAL_OFFER = "5";

    /**
     * PIC and ROUTE are read both at the top level and inside the "picwindow" object.
     */
    private static final String PIC = "pic";
    private static final String ROUTE = "route";

    private String mPic;
    private String mRoute;
    private String mDesc;
    private String mTitle;
    private String mButtonText;
    /**
     * Becomes false when "prompt" is missing, because optBoolean defaults to false.
     */
    private boolean mPrompt;
    private String mBookCover;
    private String mGType;
    private String wtype;
    private String videourl;
    private String voiceurl;
    private String text;
    private String textColor;
    private String buttonColor;
    /**
     * Becomes 0 when "ad_plan_id" is missing or not numeric, because optLong defaults to 0.
     */
    private long adPlanId;

    /**
     * Filled only when wtype is "6" and "picwindow" is an object; otherwise null unless a setter
     * assigns it.
     */
    private String naturePic;
    private String natureVoice;
    private String natureRouter;
    /**
     * The vip fields are filled only when wtype is "5" and "vipprefecture" is an object; missing
     * inner keys give "", while a missing outer object leaves them untouched.
     */
    private String vipVideoUrl;
    private String vipVoiceUrl;
    private String vipVideoUrl2;
    private String vipVoiceUrl2;
    private String bPic;
    private String bPic2;
    /**
     * Becomes 0 when "endtime" is absent from the vip object.
     */
    private int endTime;

    public long getAdPlanId() {
        return adPlanId;
    }


    public String getBookCover() {
        return mBookCover;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getGType() {
        return mGType;
    }

    public String getNaturePic() {
        return naturePic;
    }

    public String getNatureRouter() {
        return natureRouter;
    }

    public String getNatureVoice() {
        return natureVoice;
    }

    public String getPic() {
        return mPic;
    }

    public String getRoute() {
        return mRoute;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getVipVideoUrl() {
        return vipVideoUrl;
    }

    public String getVipVideoUrl2() {
        return vipVideoUrl2;
    }

    public String getVipVoiceUrl() {
        return vipVoiceUrl;
    }

    public String getVipVoiceUrl2() {
        return vipVoiceUrl2;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public String getWtype() {
        return wtype;
    }

    public String getbPic() {
        return bPic;
    }

    public String getbPic2() {
        return bPic2;
    }

    /**
     * Calls equals on the constant, so a null wtype gives false instead of throwing.
     */
    public boolean is30SpecialOffer() {
        return TYPE_SPECIAL_OFFER.equals(wtype);
    }

    public boolean isPrompt() {
        return mPrompt;
    }

    /**
     * A null argument returns without touching any field. Parsing again into the same instance
     * overwrites the top-level fields, but the vip or nature fields from an earlier parse stay
     * when the new wtype no longer selects their branch.
     */
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key, so each string field set here is non-null after
        // a successful parse.
        mPic = json.optString(PIC);
        mDesc = json.optString("desc");
        mTitle = json.optString("title");
        mRoute = json.optString(ROUTE);
        mButtonText = json.optString("buttontext");
        mBookCover = json.optString("cover");
        mGType = json.optString("gtype");
        mPrompt = json.optBoolean("prompt");
        wtype = json.optString("wtype");
        videourl = json.optString(KEY_VIDEOURL);
        voiceurl = json.optString(KEY_VOICEURL);
        text = json.optString("text");
        textColor = json.optString("textcolor");
        buttonColor = json.optString("buttontextcolor");
        adPlanId = json.optLong("ad_plan_id");
        // getJSONObject throws JSONException when "vipprefecture" is missing or not an object. It
        // is called before any assignment, so the catch leaves every vip field unchanged and parse
        // still goes on to the next check.
        if (AdItem.TYPE_SPECIAL_OFFER.equals(wtype)) {
            try {
                JSONObject vipPrefecture = json.getJSONObject("vipprefecture");
                vipVideoUrl = vipPrefecture.optString("videourl", "");
                vipVoiceUrl = vipPrefecture.optString("voiceurl", "");
                vipVideoUrl2 = vipPrefecture.optString("videourl2", "");
                vipVoiceUrl2 = vipPrefecture.optString("voiceurl2", "");
                bPic = vipPrefecture.optString("bpic", "");
                bPic2 = vipPrefecture.optString("bpic2", "");
                endTime = vipPrefecture.optInt("endtime");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The same throw-and-catch pattern applies to "picwindow": without that object, the nature
        // fields keep their prior values.
        if (TYPE_NATURE_DLG.equals(wtype)) {
            try {
                JSONObject windowObj = json.getJSONObject("picwindow");
                if (windowObj != null) {
                    naturePic = windowObj.optString(PIC, "");
                    natureVoice = windowObj.optString("voice", "");
                    natureRouter = windowObj.optString(ROUTE, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The nature setters let callers supply picture-window values outside parse; a later parse
     * with wtype "6" overwrites them.
     */
    public void setNaturePic(String naturePic) {
        this.naturePic = naturePic;
    }

    public void setNatureRouter(String natureRouter) {
        this.natureRouter = natureRouter;
    }

    public void setNatureVoice(String natureVoice) {
        this.natureVoice = natureVoice;
    }

    public void setWtype(String wtype) {
        this.wtype = wtype;
    }

    public void setmGType(String mGType) {
        this.mGType = mGType;
    }

    public void setmPic(String mPic) {
        this.mPic = mPic;
    }

    public void setmRoute(String mRoute) {
        this.mRoute = mRoute;
    }
}
