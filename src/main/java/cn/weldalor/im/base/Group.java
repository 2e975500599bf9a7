/*
 * Holds one chat group's base info, flags and member list, filled from JSON by parse and
 * parseBaseInfo and written back by toJson and baseToJson. parse reads the "info" object first, so
 * mDialogId is set before the member cache path is built. It then takes members from the JSON, or,
 * when that key is absent, reads them from the per-dialog cache file that saveCache writes.
 * mMemberCount follows the parsed list, can be overridden by "cn", and is moved up or down by
 * setIsMember.
 */
package cn.weldalor.im.base;

import android.content.Context;

import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.obvalia.image.PictureImpl;
import com.obvalia.image.Picture2;
import com.obvalia.image.PictureCache;
import com.velraria.utils.FileUtils;
import com.velraria.utils.AppDirManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Group implements Serializable {
    public static final int TYPE_SIMPLE_GROUP = 0;
    public static final int TYPE_CLASS_GROUP = 1;
    public static final int TYPE_PUBLIC_CLASS_GROUP = 2;
    /**
     * This has the same value, 2, as TYPE_PUBLIC_CLASS_GROUP, so a group of type 2 satisfies both
     * isClassGroup and isStuUnionClassGroup.
     */
    public static final int TYPE_STU_UNION_GROUP = 2;

    private static final String kKeyDialogId = "dialogid";
    private static final String kKeyUserId = "uid";
    private static final String kKeyGroupMark = "gid";
    private static final String kKeyGroupName = "name";
    private static final String kKeyGroupSign = "sign";
    private static final String kKeyAvatar = "avatar";
    private static final String kKeyOrigAvatar = "origavatar";
    private static final String kKeyCType = "ctype";
    private static final String kKeyFastJoinIn = "fast";
    private static final String kKeyQuiet = "quiet";
    private static final String kKeyGType = "gtype";
    private static final String kKeySType = "sType";
    private static final String kKeyShutup = "shutup";
    private static final String kActiveShadow = "activeshadow";
    private static final String kAuthClassUrl = "authclassurl";
    private static final String kKeyIsMember = "ismember";
    private static final String kVip = "vip";

    private static final String kKeyInfo = "info";
    private static final String kKeyMemberCount = "cn";
    /**
     * Both keys are "members", so the server JSON and the cache file store the member array under
     * the same name.
     */
    private static final String kKeyMembers = "members";
    private static final String kKeyGroupMembers = "members";

    private long mDialogId;
    private long mUserId;
    private String mGroupMark;
    private String mGroupName;
    private String mGroupSign;
    private String mAvatar;
    private String mOrigAvatar;
    private int mChatType;
    private boolean mFastJoinIn;
    /**
     * 0 makes listInClassDiscover return true; any other value hides the group from that listing.
     */
    private int mActiveShadow = 0;
    private int mVip;
    private boolean mQuiet = false;
    private int mGroupType;
    private int mSType;
    private boolean mShutup;
    private boolean mIsMember;
    private String mAuthclassurl;

    private ArrayList<MemberInfo> mGroupMembers;
    /**
     * Can differ from mGroupMembers' size, because the cache branch of parse takes it from "cn"
     * and setIsMember adjusts it directly.
     */
    private int mMemberCount;

    private static final String kCacheFileName = "GroupMembers";

    public Group() {
    }

    public Group(long dialogId) {
        mDialogId = dialogId;
    }

    public String getAuthClassUrl() {
        return mAuthclassurl;
    }


    /**
     * Sets the flag without touching mMemberCount, unlike setIsMember.
     */
    public void initIsMemeber(boolean isMember) {
        mIsMember = isMember;
    }

    private String getCachePath() {
        // The path is built fresh on each call from the current dialog id, e.g. id 42 gives
        // dataDir + "GroupMembers42.bat".
        return AppDirManager.instance().dataDir() + kCacheFileName + mDialogId + ".bat";
    }

    private void loadCache() {
        File file = new File(getCachePath());
        JSONObject json = FileUtils.loadFromFile(file, "GBK");
        // A missing or unreadable file leaves the current members and count unchanged.
        if (json == null) {
            return;
        }
        JSONArray members = json.optJSONArray(kKeyMembers);
        parseMembers(members);
    }


    public boolean isShutup() {
        return mShutup;
    }

    public boolean fastJoinIn() {
        return mFastJoinIn;
    }

    /**
     * Keys missing from the JSON keep their current values. An absent "info" object reaches
     * parseBaseInfo as null and is skipped.
     */
    public Group parse(JSONObject group) {
        parseBaseInfo(group.optJSONObject(kKeyInfo));

        mQuiet = group.optBoolean(kKeyQuiet, mQuiet);
        if (group.has(kKeyGroupMembers)) {
            JSONArray members = group.optJSONArray(kKeyGroupMembers);
            // A null or empty array keeps the previous list; the count is then recomputed from
            // that list.
            parseMembers(members);
        } else {
            loadCache();
            // Runs after loadCache and overrides the count it set, so memberCount reflects "cn" (0
            // if absent) even when the cached list has another size.
            mMemberCount = group.optInt(kKeyMemberCount, 0);
        }

        mIsMember = group.optBoolean(kKeyIsMember, mIsMember);
        mAuthclassurl = group.optString(kAuthClassUrl, mAuthclassurl);

        return this;
    }

    public Group parseBaseInfo(JSONObject groupBaseInfo) {
        if (groupBaseInfo != null) {
            mDialogId = groupBaseInfo.optLong(kKeyDialogId, mDialogId);
            mUserId = groupBaseInfo.optLong(kKeyUserId, mUserId);
            mGroupMark = groupBaseInfo.optString(kKeyGroupMark, mGroupMark);
            mGroupName = groupBaseInfo.optString(kKeyGroupName, mGroupName);
            mGroupSign = groupBaseInfo.optString(kKeyGroupSign, mGroupSign);
            mAvatar = groupBaseInfo.optString(kKeyAvatar, mAvatar);
            mOrigAvatar = groupBaseInfo.optString(kKeyOrigAvatar, mOrigAvatar);
            mChatType = groupBaseInfo.optInt(kKeyCType, mChatType);
            mFastJoinIn = groupBaseInfo.optBoolean(kKeyFastJoinIn, mFastJoinIn);
            mGroupType = groupBaseInfo.optInt(kKeyGType, mGroupType);
            // Unlike the other fields, sType and shutup have no fallback, so when their keys are
            // missing they reset to 0 and false.
            mSType = groupBaseInfo.optInt(kKeySType);
            mShutup = groupBaseInfo.optBoolean(kKeyShutup);
            mActiveShadow = groupBaseInfo.optInt(kActiveShadow, mActiveShadow);
            mVip = groupBaseInfo.optInt(kVip, mVip);
        }

        return this;
    }

    /**
     * Writes neither the member list nor authclassurl. Parsing this output therefore takes the
     * cache branch: members come from the file and the count from "cn".
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(kKeyInfo, baseToJson());
        json.put(kKeyQuiet, mQuiet);
        json.put(kKeyIsMember, mIsMember);
        json.put(kKeyMemberCount, mMemberCount);
        return json;
    }

    /**
     * Only a non-null, non-empty array replaces the list. Entries are parsed in array order.
     */
    private Group parseMembers(JSONArray members) {
        if (members != null && members.length() > 0) {
            mGroupMembers = new ArrayList<>();
            for (int i = 0; i < members.length(); ++i) {
                JSONObject member = members.optJSONObject(i);
                mGroupMembers.add(new MemberInfo().parse(member));
            }
        }

        // For example, a three-entry array gives 3; with no list ever loaded the count is 0.
        mMemberCount = mGroupMembers != null ? mGroupMembers.size() : 0;
        return this;
    }

    public JSONObject baseToJson() {
        JSONObject baseInfo = new JSONObject();
        // A JSONException is printed and the partly filled object is still returned, so callers
        // never see the exception.
        try {
            baseInfo.put(kKeyDialogId, mDialogId);
            baseInfo.put(kKeyUserId, mUserId);
            baseInfo.put(kKeyGroupMark, mGroupMark);
            baseInfo.put(kKeyGroupName, mGroupName);
            baseInfo.put(kKeyGroupSign, mGroupSign);
            baseInfo.put(kKeyAvatar, mAvatar);
            baseInfo.put(kKeyOrigAvatar, mOrigAvatar);
            baseInfo.put(kKeyCType, mChatType);
            baseInfo.put(kKeyFastJoinIn, mFastJoinIn);
            baseInfo.put(kKeyGType, mGroupType);
            baseInfo.put(kKeySType, mSType);
            baseInfo.put(kKeyShutup, mShutup);
            baseInfo.put(kActiveShadow, mActiveShadow);
            baseInfo.put(kVip, mVip);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return baseInfo;
    }

    /**
     * Linear scan that returns the first member with a matching id, or null when there is no list
     * or no match.
     */
    public MemberInfo getMember(long userId) {
        if (mGroupMembers != null) {
            for (MemberInfo member : mGroupMembers) {
                if (member.id() == userId) {
                    return member;
                }
            }
        }

        return null;
    }

    public void setSign(String s) {
        mGroupSign = s;
    }

    public void setName(String name) {
        mGroupName = name;
    }

    public void removeMember(long userId) {
        if (mGroupMembers != null) {
            for (MemberInfo it : mGroupMembers) {
                if (it.id() == userId) {
                    // The break ends the for-each right after the removal, since continuing the
                    // iterator over a modified ArrayList throws ConcurrentModificationException.
                    // mMemberCount is not changed here.
                    mGroupMembers.remove(it);
                    break;
                }
            }
        }
    }

    public long id() {
        return mDialogId;
    }

    public long owner() {
        return mUserId;
    }

    public String mark() {
        return mGroupMark;
    }

    public String name() {
        return mGroupName;
    }

    public String sign() {
        return mGroupSign;
    }

    public Picture2 avatar(Context context) {
        // Delegates to the shared PictureCache and treats the stored string as an avatar picture.
        return PictureCache.instance().getPicture(context, PictureImpl.Type.kAvatar, mAvatar);
    }


    public String avatarString(){
        return mAvatar;
    }

    public int chatType() {
        return mChatType;
    }

    public int memberCount() {
        return mMemberCount;
    }

    public ArrayList<MemberInfo> members() {
        // Returns the live list when one exists, so changes made by callers show up in this group.
        // Otherwise it returns a new empty list that is not kept.
        return mGroupMembers == null ? new ArrayList<MemberInfo>() : mGroupMembers;
    }

    public boolean quite() {
        return mQuiet;
    }

    public boolean isClassGroup() {
        return mGroupType == TYPE_CLASS_GROUP || mGroupType == TYPE_PUBLIC_CLASS_GROUP;
    }

    public boolean isStuUnionClassGroup() {
        return mGroupType == TYPE_STU_UNION_GROUP;
    }

    public boolean isPublicClassGroup() {
        // Checks mSType, not mGroupType, against the value 2, and only for groups that are already
        // class groups.
        return isClassGroup() && mSType == TYPE_PUBLIC_CLASS_GROUP;
    }

    public int getGroupType() {
        return mGroupType;
    }

    public boolean isMember() {
        return mIsMember;
    }

    public void setIsMember(boolean isMember) {
        // The count changes only on a real transition. For example, a count of 5 becomes 4 when
        // the flag goes from true to false, and a repeated false leaves it at 5.
        if (mIsMember && !isMember) {
            mMemberCount--;
        } else if (!mIsMember && isMember) {
            mMemberCount++;
        }

        mIsMember = isMember;
    }

    public void setQuiet(boolean quiet) {
        mQuiet = quiet;
    }

    public void setFastJoinIn(boolean fastJoinIn) {
        mFastJoinIn = fastJoinIn;
    }

    public void setGroupType(int type) {
        mGroupType = type;
    }

    public void setShutup(boolean shutup) {
        mShutup = shutup;
    }

    public boolean isMyGroup() {
        // True when the owner's user id equals the signed-in account's id.
        return owner() == AccountImpl.instance().getUserId();
    }

    public boolean listInClassDiscover() {
        return mActiveShadow == 0;
    }

    public void setActiveShadow(int activeShadow) {
        mActiveShadow = activeShadow;
    }

    public boolean isV() {
        // Only the exact value 1 counts; other non-zero values give false.
        return mVip == 1;
    }

    public void saveCache() {
        // Always writes a "members" array, which is empty when there is no list, as GBK to the
        // same path loadCache reads. That path depends on mDialogId, so the id must be set first.
        JSONObject json = new JSONObject();

        try {
            JSONArray members = new JSONArray();
            if (mGroupMembers != null) {
                for (MemberInfo it : mGroupMembers) {
                    members.put(it.toJson());
                }
            }
            json.put(kKeyMembers, members);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FileUtils.saveToFile(json, new File(getCachePath()), "GBK");
    }

    public enum EventType {
        Upgrade, Created, Quit, Dismiss, Join, Join_Fail
    }


}
