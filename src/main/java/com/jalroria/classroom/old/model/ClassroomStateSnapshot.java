/*
 * Holds a snapshot of one classroom's state parsed from a server response. It keeps per-user
 * media, brush, position and score fields keyed by uid, and room-wide fields: whiteboard version
 * and draw state, per-user paint colors, a palette list, an all-audio-closed flag and the "ar"
 * string. fromJson is the only code that adds users or fills the room fields. The query methods
 * return false or 0 for uids not in the snapshot. The mutators change fields only on users that
 * are already present. Nothing in the class is synchronized.
 */
package com.jalroria.classroom.old.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassroomStateSnapshot {

    /**
     * One participant's state, read from one element of ent.items. Its fields are public and the
     * snapshot's mutators edit them in place.
     */
    public static class UserState {

        public long roomId;
        public long uid;

        public boolean showVideo;
        public boolean openVideo;
        public boolean closeAudio;
        public boolean isBackground;

        public boolean closePaintBrush;

        public float locationX;
        public float locationY;
        
        public int starCount;
        public int lateMinutes;
        public long sumElapse;
    }

    /**
     * Keyed by UserState.uid. If fromJson sees the same uid twice, the later item replaces the
     * earlier one. isUserOnLine reports whether a key is present.
     */
    private final Map<Long, UserState> mUserStates = new HashMap<>();

    private String mArName;
    /**
     * Maps uid to color from ent.usercolors. getUserColors returns this same map, so changes made
     * through it change the snapshot.
     */
    private final HashMap<Long, Integer> mPaintColorMap = new HashMap<>();
    /**
     * Palette from ext.colorlist, kept in response order. getPaintColorList returns this live
     * list.
     */
    private final ArrayList<Integer> mPaintColorList = new ArrayList<>();

    /**
     * Room-wide flag read from ent.closeaudio and later overwritten by setAllClosed.
     */
    private boolean bIsAllClosed;

    /**
     * Keep 0 and "" when the response has no whiteboardinfo object.
     */
    private int mWhiteBoardVersion = 0;
    private String mWhiteBoardDrawState = "";

    public String getArName() {
        return mArName;
    }

    /**
     * Scans every user and keeps the largest count. Because the running maximum starts at 0, an
     * empty room gives 0. Example: counts 3, 7 and 5 give 7.
     */
    public int getBiggestStarCount() {
        int biggestCount = 0;
        for (UserState state : mUserStates.values()) {
            if (state.starCount > biggestCount) {
                biggestCount = state.starCount;
            }
        }
        return biggestCount;
    }

    /**
     * An unknown uid gives 0, the same as a user who was on time.
     */
    public int getLateMinutes(long uid) {
        UserState state = mUserStates.get(uid);
        if (state != null) {
            return state.lateMinutes;
        }
        return 0;
    }

    /**
     * Users missing from the color map get the fixed fallback 0xB6FF. containsKey is checked
     * first, so a missing key is never unboxed from null.
     */
    public int getPaintColor(long uid) {
        if (mPaintColorMap.containsKey(uid)) {
            return mPaintColorMap.get(uid);
        }
        return 0xB6FF;
    }

    public ArrayList<Integer> getPaintColorList() {
        return mPaintColorList;
    }

    /**
     * Finds the user by scanning the values and matching the uid field, not by a map lookup.
     * fromJson keys each entry by that same field, so the result matches a lookup. Returns 0 when
     * no user matches.
     */
    public int getStartCount(long uid) {
        for (UserState state : mUserStates.values()) {
            if (state.uid == uid) {
                return state.starCount;
            }
        }
        return 0;
    }

    public long getSumElapse(long uid) {
        UserState state = mUserStates.get(uid);
        if (state != null) {
            return state.sumElapse;
        }
        return 0;
    }

    public HashMap<Long, Integer> getUserColors() {
        return mPaintColorMap;
    }

    public Collection<UserState> getUserStates() {
        return mUserStates.values();
    }

    public String getWhiteBoardDrawState() {
        return mWhiteBoardDrawState;
    }

    public int getWhiteBoardVersion() {
        return mWhiteBoardVersion;
    }

    public boolean isAllClosed() {
        return bIsAllClosed;
    }

    /**
     * Like the other is* lookups, this returns false for a uid not in the snapshot. An absent user
     * therefore reads as audio open, foreground, video off, pen enabled and not shown.
     */
    public boolean isAudioClosed(long uid) {
        UserState state = mUserStates.get(uid);
        return state != null && state.closeAudio;
    }

    public boolean isBackground(long uid) {
        UserState state = mUserStates.get(uid);
        return state != null && state.isBackground;
    }

    public boolean isOpenVideo(long uid) {
        UserState openVideo = mUserStates.get(uid);
        return openVideo != null && openVideo.openVideo;
    }

    public boolean isPenClosed(long userId) {
        UserState state = mUserStates.get(userId);
        return state != null && state.closePaintBrush;
    }

    public boolean isShowVideo(long userId) {
        UserState state = mUserStates.get(userId);
        return state != null && state.showVideo;
    }

    /**
     * A user counts as online only when fromJson stored an item for that uid.
     */
    public boolean isUserOnLine(long uid) {
        UserState state = mUserStates.get(uid);
        return state != null;
    }

    /**
     * Does nothing for a uid not in the snapshot. setBackground, setFloatingLocate and
     * setPaintBrush follow the same rule.
     */
    public void muteAudio(long uid, boolean b) {
        UserState state = mUserStates.get(uid);
        if (state != null) {
            state.closeAudio = b;
        }
    }

    /**
     * Sets the room flag and forces every user's closeAudio to the same value, except the user
     * whose id equals exceptTeacherId, who keeps their own setting. Example: users 1, 2 and 3 with
     * exceptTeacherId 2 and true close audio for users 1 and 3 only.
     */
    public void setAllClosed(boolean closeOtherAudio, long exceptTeacherId) {
        bIsAllClosed = closeOtherAudio;
        for (Long userId : mUserStates.keySet()) {
            if (userId == exceptTeacherId) {
                continue;
            }
            UserState state = mUserStates.get(userId);
            // The key comes from keySet, so the lookup always finds a state.
            state.closeAudio = closeOtherAudio;
        }
    }

    public void setBackground(long userId, boolean status) {
        UserState state = mUserStates.get(userId);
        if (state != null) {
            state.isBackground = status;
        }
    }

    public void setFloatingLocate(long uid, float locationX, float locationY) {
        UserState state = mUserStates.get(uid);
        if (state != null) {
            state.locationX = locationX;
            state.locationY = locationY;
        }
    }

    public void setPaintBrush(long userId, boolean b) {
        UserState state = mUserStates.get(userId);
        if (state != null) {
            state.closePaintBrush = b;
        }
    }

    /**
     * Marks at most one user as shown: the matching uid gets true and every other user gets false.
     * If userId is not present, every user ends up false.
     */
    public void showVideo(long userId) {
        for (Long uid : mUserStates.keySet()) {
            UserState state = mUserStates.get(uid);
            // The Long key is unboxed for the comparison with the long parameter, so the values
            // are compared, not the references.
            state.showVideo = (uid == userId);
        }
    }

    /**
     * Reads the optional ent and ext objects. With no ent, or an ent without items, it returns an
     * empty snapshot whose room fields also keep their defaults.
     */
    public static ClassroomStateSnapshot fromJson(JSONObject response) {
        JSONObject ent = response.optJSONObject("ent");
        JSONObject ext = response.optJSONObject("ext");

        ClassroomStateSnapshot s = new ClassroomStateSnapshot();

        if (ent != null) {
            JSONArray items = ent.optJSONArray("items");

            // Returning here skips whiteboardinfo, usercolors, closeaudio, ar and colorlist even
            // when they are present.
            if (null == items) {
                return s;
            }

            int count = items.length();

            for (int i = 0; i < count; i++) {
                UserState state = new UserState();
                JSONObject item = items.optJSONObject(i);
                state.roomId = item.optLong("roomid");
                state.uid = item.optLong("uid");
                state.showVideo = item.optBoolean("showvideo");
                state.openVideo = item.optBoolean("video");
                state.closeAudio = item.optBoolean("closeaudio");
                state.isBackground = item.optBoolean("background");
                state.starCount = item.optInt("starcn");
                state.lateMinutes = item.optInt("latemins");
                state.sumElapse = item.optLong("sumelapse");

                // Missing keys fall back to false, 0 or 0.0 through the opt* getters.
                state.closePaintBrush = item.optBoolean("closepaintbrush", false);

                // Coordinates arrive as doubles under locx2 and locy2 and are narrowed to float.
                state.locationX = (float) item.optDouble("locx2", 0);
                state.locationY = (float) item.optDouble("locy2", 0);

                s.mUserStates.put(state.uid, state);
            }

            JSONObject whiteboardinfo = ent.optJSONObject("whiteboardinfo");
            if (whiteboardinfo != null) {
                s.mWhiteBoardVersion = whiteboardinfo.optInt("version");
                s.mWhiteBoardDrawState = whiteboardinfo.optString("drawstate");
            }

            // Entries that are not objects are skipped. A repeated uid keeps the last color.
            JSONArray userColors = ent.optJSONArray("usercolors");
            if (null != userColors && userColors.length() > 0) {
                for (int i = 0; i < userColors.length(); i++) {
                    JSONObject userColor = userColors.optJSONObject(i);
                    if (userColor != null) {
                        long uid = userColor.optLong("uid");
                        int color = userColor.optInt("color");
                        s.mPaintColorMap.put(uid, color);
                    }
                }
            }

            s.bIsAllClosed = ent.optBoolean("closeaudio");
            s.mArName = ent.optString("ar");

            // colorlist is read from ext, not ent, but only when ent exists.
            if (ext != null && ext.has("colorlist")) {
                JSONArray colors = ext.optJSONArray("colorlist");
                for (int i = 0; i < colors.length(); ++i) {
                    s.mPaintColorList.add(colors.optInt(i));
                }
            }
        }

        return s;
    }

}
