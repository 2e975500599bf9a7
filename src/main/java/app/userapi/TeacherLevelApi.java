package app.userapi;

import androidx.lifecycle.LifecycleOwner;

import com.rendavel.profile.ProfileDrawables;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.Optional;

import org.json.JSONObject;

/**
 * Fetches a teacher's official level and turns it into a drawable resource id for the listener,
 * where 0 means no icon. The response is walked through an Optional chain, from data to "ent" to
 * "info" to "level", and a missing link at any step leaves the icon at 0. A failed request also
 * reports 0, so the listener cannot tell a failure from an unknown level.
 */
public final class TeacherLevelApi {
    public static final int $stable = 0;
    public static final TeacherLevelApi INSTANCE = new TeacherLevelApi();

    /**
     * The teacher id is sent as "uid" on a request bound to owner. A null listener silently
     * discards the result.
     */
    public final void getTeacherLevel(LifecycleOwner owner, long teacherId, TeacherLevelListener listener) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/teacherapi/tearating/official/teacher/perfinfo")
                .addParam("uid", teacherId)
                .setLifeCycleOwner(owner)
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        // Optional.ofNullable lets a null _data, a missing "ent" or a missing
                        // "info" fall through without a null check at each step.
                        JSONObject ent = Optional.ofNullable(httpTask.m_result._data)
                                .map(data -> data.optJSONObject("ent"))
                                .orElse(null);
                        Optional<JSONObject> opInfo = Optional.ofNullable(ent)
                                .map(entData -> entData.optJSONObject("info"));
                        // optInt returns 0 when "level" is missing, so opLevel can be present with
                        // 0. That value then maps to 0 in getLevelIconResource.
                        Optional<Integer> opLevel = opInfo.map(info -> info.optInt("level"));
                        int levelIcon = 0;
                        if (opLevel.isPresent()) {
                            // The lambda reaches the private mapping through the singleton
                            // INSTANCE.
                            levelIcon = INSTANCE.getLevelIconResource(opLevel.get());
                        }
                        if (listener != null) {
                            listener.onGetTeacherLevel(levelIcon);
                        }
                    } else {
                        if (listener != null) {
                            // Failure is reported as 0, the same value as "no icon".
                            listener.onGetTeacherLevel(0);
                        }
                    }
                });
        requestBuilder.build();
    }

    /**
     * Maps levels 1 to 5 to their drawables. Any other value, such as 0 or 6, returns 0.
     */
    private final int getLevelIconResource(int level) {
        int levelResource = 0;
        switch (level) {
            case 1: {
                levelResource = ProfileDrawables.teacher_level_one;
                break;
            }
            case 2: {
                levelResource = ProfileDrawables.teacher_level_two;
                break;
            }
            case 3: {
                levelResource = ProfileDrawables.teacher_level_three;
                break;
            }
            case 4: {
                levelResource = ProfileDrawables.teacher_level_four;
                break;
            }
            case 5: {
                levelResource = ProfileDrawables.teacher_level_five;
                break;
            }
            default:
        }
        return levelResource;
    }

    private TeacherLevelApi() {

    }

    public interface TeacherLevelListener {
        void onGetTeacherLevel(int levelIcon);
    }
}
