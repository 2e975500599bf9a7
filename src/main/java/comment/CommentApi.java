/*
 * Sends and deletes comments over HTTP for several content kinds, and most kinds differ only by
 * endpoint path. Public wrappers pass a path to the private deleteComment or sendComment, which
 * build a JSON body keyed by lid. The general-comment methods instead key by comment type and
 * bussId and post to their own fixed paths. Each request is built with the caller's LifecycleOwner
 * and a listener that reports the outcome through an optional callback. On a successful send, the
 * response's user list becomes an id-to-member map, which is used to attach author and replied-to
 * member info to the parsed comment before it is handed back.
 */
package comment;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.obvalia.baselogic.comment.Comment;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: every method is static, returns nothing, and reports its result only through the
 * callback passed in.
 */
public class CommentApi {
    /**
     * Keys shared by request bodies and response parsing. lid, cid, commenttype, bussid, replied,
     * text, audio and audiolen are written into requests, while ent, info, ext and users are read
     * from a successful send response.
     */
    private static final String AUDIO = "audio";
    private static final String AUDIOLEN = "audiolen";
    private static final String BUSSID = "bussid";
    private static final String CID = "cid";
    private static final String COMMENTTYPE = "commenttype";
    private static final String ENT = "ent";
    private static final String EXT = "ext";
    private static final String INFO = "info";
    private static final String LID = "lid";
    private static final String REPLIED = "replied";
    private static final String TEXT = "text";
    private static final String USERS = "users";

    /**
     * 删除评论
     * @param uri uri 不同类型uri不同
     */
    private static void deleteComment(LifecycleOwner lifecycleOwner, String uri, long lid, long cid, final DeleteCallback callback) {
        // The body carries only lid and cid, so the endpoint path alone decides which kind of
        // comment is removed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(LID, lid);
            jsonObject.put(CID, cid);
        } catch (JSONException e) {
        }
        // Body, lifecycle owner and listener are all set on the builder before build() is called.
        new HttpRequestBuilder(uri)
                .addParams(jsonObject)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    // Only result._succ decides the branch. Failure passes result.errMsg() on, and
                    // with a null callback the outcome is dropped in both branches.
                    if (result._succ) {
                        if (callback != null) {
                            callback.onDeleteSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onDeleteFailed(result.errMsg());
                        }
                    }
                })
                .build();
    }

    /**
     * 删除直播评论
     */
    public static void deleteDirectBroadcastingComment(LifecycleOwner lifecycleOwner, long lid, long cid, DeleteCallback callback) {
        // Each public delete wrapper differs only by path. For example, live broadcasts use
        // /ugc/livecast/reply/del while podcasts use /ugc/live/reply/del.
        deleteComment(lifecycleOwner, "/ugc/livecast/reply/del", lid, cid, callback);
    }

    /**
     * 删除通用评论
     */
    public static void deleteGeneralComment(LifecycleOwner lifecycleOwner, Comment.CommentType commentType, long bussId, long cid, final DeleteCallback callback) {
        // Unlike deleteComment, the body identifies the target by commentType.value() and bussId
        // plus cid, with no lid. Every general type goes to the same fixed path.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(COMMENTTYPE, commentType.value());
            jsonObject.put(BUSSID, bussId);
            jsonObject.put(CID, cid);
        } catch (JSONException e) {}
        new HttpRequestBuilder("/ugc/generalcomment/comment/delete")
                .addParams(jsonObject)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        if (callback != null) {
                            callback.onDeleteSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onDeleteFailed(result.errMsg());
                        }
                    }
                })
                .build();
    }

    /**
     * 删除笔记评论
     */
    public static void deleteNoteComment(LifecycleOwner lifecycleOwner, long lid, long cid, final DeleteCallback callback) {
        deleteComment(lifecycleOwner, "/ugc/note/reply/del", lid, cid, callback);
    }

    /**
     * 删除音频课评论
     */
    public static void deletePodcastComment(LifecycleOwner lifecycleOwner, long lid, long cid, DeleteCallback callback) {
        deleteComment(lifecycleOwner, "/ugc/live/reply/del", lid, cid, callback);
    }

    /**
     * 删除课程评论
     */
    public static void deleteProgramComment(LifecycleOwner lifecycleOwner, long lid, long cid, DeleteCallback callback) {
        deleteComment(lifecycleOwner, "/ugc/prog/reply/del", lid, cid, callback);
    }

    /**
     * 发送评论
     * @param lifecycleOwner 观察者
     * @param uri uri 不同类型评论uri不同
     */
    private static void sendComment(LifecycleOwner lifecycleOwner, String uri, long lid, Comment repliedComment,
                                    String audio, int audiolen, String commentText, JSONArray images, final SendCallback callback) {
        // Body rules: replied is always present, text and audio are mutually exclusive, and image
        // is optional.
        JSONObject object = new JSONObject();
        try {
            object.put(LID, lid);
            // replied carries repliedComment.uid(), or 0 when the comment is not a reply.
            if (repliedComment != null) {
                object.put(REPLIED, repliedComment.uid());
            } else {
                object.put(REPLIED, 0);
            }
            // TextUtils.isEmpty treats null and "" alike, so either one produces a text comment.
            // For example, commentText "  hi " is sent as "hi" and a null text as "". Any
            // non-empty audio sends audio and audiolen and drops the text entirely.
            if (TextUtils.isEmpty(audio)) {
                object.put(TEXT, commentText == null ? "" : commentText.trim());
            } else {
                object.put(AUDIO, audio);
                object.put(AUDIOLEN, audiolen);
            }

            // The image key is set only for a non-empty array. Of the wrappers, only
            // sendPodcastComment passes images; the rest pass null.
            if (images != null && images.length() > 0) {
                object.put("image", images);
            }

        } catch (JSONException e) {}

        new HttpRequestBuilder(uri)
                .addParams(object)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener(httpTask -> {
                    // The response data is read only on the success branch.
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        // Response users are indexed by id so the comment's author and replied-to
                        // member can be looked up. A later user with the same id replaces an
                        // earlier one.
                        HashMap<Long, MemberInfo> memberInfoHashMap = new HashMap<>();
                        JSONArray usersJsonArray = httpTask.m_result._data.optJSONObject(EXT).optJSONArray(USERS);
                        for (int index = 0; index < usersJsonArray.length(); index++) {
                            MemberInfo memberInfo = new MemberInfo().parse(usersJsonArray.optJSONObject(index));
                            memberInfoHashMap.put(memberInfo.id(), memberInfo);
                        }

                        // The new comment is parsed from ent.info of the response data, after the
                        // member map is complete.
                        Comment comment = new Comment().parse(httpTask.m_result._data.optJSONObject(ENT).optJSONObject(INFO));
                        // HashMap.get returns null for an id absent from users, so the comment may
                        // be left without author or reply member info.
                        comment.setMemberInfo(memberInfoHashMap.get(comment.uid()));
                        comment.setReplyMember(memberInfoHashMap.get(comment.repliedId()));

                        if (callback != null) {
                            callback.onSendCommentSuccess(comment);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSendCommentFailed(result.errMsg());
                        }
                    }
                })
                .build();
    }

    /**
     * 发送直播评论
     */
    public static final void sendDirectBroadcastingComment(LifecycleOwner lifecycleOwner, long lid, Comment repliedComment,
                                                           String audio, int audiolen, String commentText,
                                                           final SendCallback callback) {
        // Passes null images, so live broadcast comments never carry an image key.
        sendComment(lifecycleOwner, "/ugc/livecast/reply", lid, repliedComment, audio, audiolen, commentText, null, callback);
    }

    /**
     * 发送通用评论
     */
    public static void sendGeneralComment(LifecycleOwner lifecycleOwner, Comment.CommentType commentType, long bussId, Comment repliedComment, String audio, int audiolen, String commentText, final SendCallback callback) {
        // Follows the same body rules as sendComment, but is keyed by commentType.value() and
        // bussId instead of lid, and never sends images.
        JSONObject object = new JSONObject();
        try {
            object.put(COMMENTTYPE, commentType.value());
            object.put(BUSSID, bussId);
            if (repliedComment != null) {
                object.put(REPLIED, repliedComment.uid());
            } else {
                object.put(REPLIED, 0);
            }
            if (TextUtils.isEmpty(audio)) {
                object.put(TEXT, commentText == null ? "" : commentText.trim());
            } else {
                object.put(AUDIO, audio);
                object.put(AUDIOLEN, audiolen);
            }
        } catch (JSONException e) {}

        // Success handling mirrors sendComment: members from ext.users are attached to the comment
        // parsed from ent.info.
        new HttpRequestBuilder("/ugc/generalcomment/comment/add")
                .addParams(object)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        HashMap<Long, MemberInfo> memberInfoHashMap = new HashMap<>();
                        JSONArray usersJsonArray = httpTask.m_result._data.optJSONObject(EXT).optJSONArray(USERS);
                        for (int index = 0; index < usersJsonArray.length(); index++) {
                            MemberInfo memberInfo = new MemberInfo().parse(usersJsonArray.optJSONObject(index));
                            memberInfoHashMap.put(memberInfo.id(), memberInfo);
                        }

                        Comment comment = new Comment().parse(httpTask.m_result._data.optJSONObject(ENT).optJSONObject(INFO));
                        comment.setMemberInfo(memberInfoHashMap.get(comment.uid()));
                        comment.setReplyMember(memberInfoHashMap.get(comment.repliedId()));

                        if (callback != null) {
                            callback.onSendCommentSuccess(comment);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSendCommentFailed(result.errMsg());
                        }
                    }
                })
                .build();
    }

    /**
     * 发送笔记评论
     */
    public static final void sendNoteComment(LifecycleOwner lifecycleOwner, long lid, Comment repliedComment,
                                             String audio, int audiolen, String commentText,
                                             final SendCallback callback) {
        // Passes null images, like the live broadcast and program wrappers.
        sendComment(lifecycleOwner, "/ugc/note/reply", lid, repliedComment, audio, audiolen, commentText, null, callback);
    }

    /**
     * 发送音频课评论
     */
    public static final void sendPodcastComment(LifecycleOwner lifecycleOwner, long lid, Comment repliedComment,
                                                String audio, int audiolen, String commentText, JSONArray images,
                                                final SendCallback callback) {
        // The only wrapper that forwards caller-supplied images to sendComment.
        sendComment(lifecycleOwner, "/ugc/live/reply", lid, repliedComment, audio, audiolen, commentText, images, callback);
    }

    /**
     * 发送课程评论
     */
    public static final void sendProgramComment(LifecycleOwner lifecycleOwner, long lid, Comment repliedComment,
                                                String audio, int audiolen, String commentText,
                                                final SendCallback callback) {
        sendComment(lifecycleOwner, "/ugc/prog/reply", lid, repliedComment, audio, audiolen, commentText, null, callback);
    }

    /**
     * Success receives the server's copy of the new comment with member info attached; failure
     * receives result.errMsg().
     */
    public interface SendCallback {
        void onSendCommentSuccess(Comment comment);
        void onSendCommentFailed(String msg);
    }

    /**
     * Success carries no data; failure carries result.errMsg().
     */
    public interface DeleteCallback {
        void onDeleteSuccess();
        void onDeleteFailed(String msg);
    }
}
