/*
 * Keeps one lazily created map from user id to display color, falling back to a red or blue
 * resource color when a user has no stored entry. Callers fill the map per user or replace it
 * wholesale, then read colors by id.
 */
package usercolor;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.talk.baselogic.ColorRes;

import java.util.HashMap;

public class UserColorManager {

    private static UserColorManager sUserColors;

    private HashMap<Long, Integer> mUserColorMap = new HashMap<>();

    public static UserColorManager instance() {
        if (null == sUserColors) {
            sUserColors = new UserColorManager();
        }
        return sUserColors;
    }

    private UserColorManager() {
    }

    public int getSpecifiedColor(long uid, int ukPlayLevel) {
        int color;
        if (instance().hasSpecifiedColor(uid)) {
            color = mUserColorMap.get(uid);
        } else {
            // Level 2 selects red; every other level value selects blue.
            if (ukPlayLevel == 2) {
                color = BaseController.instance().getResources().getColor(ColorRes.main_red);
            } else {
                color =  BaseController.instance().getResources().getColor(ColorRes.main_blue);
            }
        }

        return color;
    }

    public boolean hasSpecifiedColor(long uid) {
        return mUserColorMap.containsKey(uid);
    }

    public void setUserColor(long uid, int color) {
        if (mUserColorMap.containsKey(uid)) {
            mUserColorMap.remove(uid);
        }

        mUserColorMap.put(uid, color);
    }

    public void setUserColors(HashMap<Long, Integer> userColors) {
        // Clearing comes first, so passing null empties the map instead of keeping old colors.
        mUserColorMap.clear();
        if (null != userColors) {
            mUserColorMap.putAll(userColors);
        }
    }
}
