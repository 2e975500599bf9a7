/*
 * Builds the podcast-list query body for a user, adding fixed business-type and version fields
 * only when the app runs in junior mode.
 */
package cn.obvalia.moments.model;

import com.obvalia.baselogic.base.BaseController;

import org.json.JSONException;
import org.json.JSONObject;

public class JuniorMomentsQuery extends MyPodcastListQuery {
    public JuniorMomentsQuery(long uid) {
        super(uid);
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        if (BaseController.isJunior()) {
            body.put("busstype", 1);
            body.put("version", 1);
        }
    }
}
