/*
 * Asks the teacher-rating question after class in two steps. The public `show` posts the room and
 * lesson ids to the server, and on success it reads the star-coin count and opens the dialog
 * through the private overload. The dialog offers three star buttons, each storing its label text
 * in the shared static `remark`. Close and confirm read that field, and `EnjoySetListener` reports
 * the outcome: not commented with zeros, or commented with a score derived from the remark.
 * `remark` is reset to null when a dialog opens and after each close or commit.
 */
package cn.obvalia.junior.afterclass.dialog;

import app.image.ImageLoaderFactory;
import app.popup2.BasePopup;
import app.toast.ToastActivityTracker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obvalia.junior.afterclass.AfterClassDrawableRes;
import cn.obvalia.junior.afterclass.AfterClassStringRes;
import cn.obvalia.junior.afterclass.AfterClassViewIds;
import cn.obvalia.junior.afterclass.DrawableIds;
import cn.obvalia.junior.afterclass.LayoutIds;
import cn.obvalia.junior.afterclass.StringResources;

import com.obvalia.account.AccountImpl;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.util.SoundEffectPlayer;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EnjoySetDialog {

    /**
     * Holds the chosen rating's label text; null or empty means no star has been picked. It is
     * static, so it is shared by all instances of this dialog.
     */
    private static String remark = null;

    static String getRemark() {
        return remark;
    }

    static void setRemark(String remark) {
        EnjoySetDialog.remark = remark;
    }

    /**
     * The dialog opens only when the request succeeds; on failure nothing is shown and the
     * listener is never called.
     */
    public static void show(Activity activity, long lessonId, long roomId, EnjoySetListener listener) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("lessonid", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/rtc/multi/room/sync/basicusers/get").addParams(jsonObject)
                .setLifeCycleOwner(HttpRequestBuilder .lifecycleOwnerHelper(activity))
                .setListener(response -> {
                    HttpEngine.Result res = response.m_result;
                    if (res._succ) {
                        JSONObject ent = res._data.optJSONObject("ent");
                        // `optInt` yields 0 when the key is absent.
                        int starCount = ent.optInt("starcoin");
                        show(activity, starCount, listener);
                    }
                }).build();

    }

    private static void show(Activity activity, int starCount, EnjoySetListener listener) {
        // Cleared so a selection left over from an earlier dialog cannot be committed here.
        remark = null;
        // Without an activity no popup can be built, so the caller is told at once that nothing
        // was commented.
        if (activity == null) {
            if (listener != null) {
                listener.onEnjoySet(false, 0, 0, "");
            }
            return;
        }
        new BasePopup(activity,
                LayoutIds.junior_afterclass_dlg_enjoy_set) {
        }.addViewHolder(new BasePopup.ViewHolders.ViewHolder(AfterClassViewIds.tvStarCount) {
            @Override
            public void onGetView(BasePopup basePopup, View view) {
                ((TextView) view).setText(String.format(Locale.getDefault(), activity.getResources()
                        .getString(StringResources.talk_junior_receive_love), starCount));
            }
        })
                .addViewHolder(new BasePopup.ViewHolders.ViewHolder(AfterClassViewIds.imvAvatar) {
                    @Override
                    public void onGetView(BasePopup basePopup, View view) {
                        // Falls back to the default avatar drawable while loading or when no image
                        // is available.
                        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(AccountImpl
                                .instance().getAvatarUrl(), (ImageView) view, AfterClassDrawableRes.default_avatar);
                    }
                })
                .addViewHolder(new BasePopup.ViewHolders.ViewHolder(AfterClassViewIds.ivStar1) {
                    @Override
                    public void onGetView(BasePopup basePopup, View view) {

                        if (basePopup == null) {
                            return;
                        }
                        // All tip views and the other two stars are looked up once here and
                        // captured by the three click listeners below.
                        ImageView ivStar1Tips = basePopup.findViewById(AfterClassViewIds.ivStar1Tips);
                        TextView tvStar1Tips = basePopup.findViewById(AfterClassViewIds.tvStar1Tips);
                        ImageView ivStar2Tips = basePopup.findViewById(AfterClassViewIds.ivStar2Tips);
                        TextView tvStar2Tips = basePopup.findViewById(AfterClassViewIds.tvStar2Tips);
                        ImageView ivStar3Tips = basePopup.findViewById(AfterClassViewIds.ivStar3Tips);
                        TextView tvStar3Tips = basePopup.findViewById(AfterClassViewIds.tvStar3Tips);
                        ImageView ivStar2 = basePopup.findViewById(AfterClassViewIds.ivStar2);
                        ImageView ivStar3 = basePopup.findViewById(AfterClassViewIds.ivStar3);
                        // Star 1 shows only tip 1, stores the star-1 label as the remark, and
                        // marks star 1 selected while resetting stars 2 and 3 to unselected.
                        view.setOnClickListener(v -> {
                            SoundEffectPlayer.playSound(activity, AfterClassStringRes
                                    .junior_afterclass_comment_teacher_star_1);
                            ivStar1Tips.setVisibility(View.VISIBLE);
                            tvStar1Tips.setVisibility(View.VISIBLE);
                            ivStar2Tips.setVisibility(View.GONE);
                            tvStar2Tips.setVisibility(View.GONE);
                            ivStar3Tips.setVisibility(View.GONE);
                            tvStar3Tips.setVisibility(View.GONE);
                            tvStar1Tips.setText(activity.getString(StringResources.junior_afterclass_comment_star_1));
                            setRemark(activity.getString(StringResources.junior_afterclass_comment_star_1));
                            ((ImageView) view).setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star_selected1);
                            ivStar2.setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star2);
                            ivStar3.setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star3);
                        });
                        // Selection is cumulative: star 2 marks stars 1 and 2 selected and resets
                        // star 3.
                        ivStar2.setOnClickListener(v -> {
                            SoundEffectPlayer.playSound(activity, AfterClassStringRes
                                    .junior_afterclass_comment_teacher_star_2);
                            ivStar1Tips.setVisibility(View.GONE);
                            tvStar1Tips.setVisibility(View.GONE);
                            ivStar2Tips.setVisibility(View.VISIBLE);
                            tvStar2Tips.setVisibility(View.VISIBLE);
                            ivStar3Tips.setVisibility(View.GONE);
                            tvStar3Tips.setVisibility(View.GONE);
                            // Passes the resource id directly, using the `TextView` overload that
                            // resolves it.
                            tvStar2Tips.setText(StringResources.junior_afterclass_comment_star_2);
                            setRemark(activity.getString(StringResources.junior_afterclass_comment_star_2));
                            ivStar2.setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star_selected2);
                            ((ImageView) view).setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star_selected1);
                            ivStar3.setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star3);
                        });
                        // Star 3 marks all three stars selected and shows only tip 3.
                        ivStar3.setOnClickListener(v -> {
                            SoundEffectPlayer.playSound(activity, AfterClassStringRes
                                    .junior_afterclass_comment_teacher_star_3);
                            ivStar1Tips.setVisibility(View.GONE);
                            tvStar1Tips.setVisibility(View.GONE);
                            ivStar2Tips.setVisibility(View.GONE);
                            tvStar2Tips.setVisibility(View.GONE);
                            ivStar3Tips.setVisibility(View.VISIBLE);
                            tvStar3Tips.setVisibility(View.VISIBLE);
                            tvStar3Tips.setText(StringResources.junior_afterclass_comment_star_3);
                            setRemark(activity.getString(StringResources.junior_afterclass_comment_star_3));
                            ivStar3.setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star_selected3);
                            ((ImageView) view).setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star_selected1);
                            ivStar2.setImageResource(DrawableIds.talk_junior_after_class_dlg_coment_star_selected2);
                        });
                    }
                }).addViewHolder(
                new BasePopup.ViewHolders.ViewHolder(AfterClassViewIds.ivClose) {
                    @Override
                    public void onGetView(BasePopup basePopup, View view) {
                        // Closing reports not commented with zero scores and clears the shared
                        // remark before dismissing.
                        view.setOnClickListener(v -> {
                            if (basePopup != null) {
                                listener.onEnjoySet(false, 0, 0, "");
                                setRemark(null);
                                basePopup.dismiss(true);
                            }
                        });
                    }
                })
                .addViewHolder(new BasePopup.ViewHolders.ViewHolder(AfterClassViewIds.btnConfirm) {
                    @Override
                    public void onGetView(BasePopup basePopup, View view) {
                        // A one-element array lets the replacement listener below call back into
                        // this lambda, which cannot name itself.
                        View.OnClickListener[] confirm = new View.OnClickListener[1];
                        view.setOnClickListener(confirm[0] = v -> {
                            // With no rating chosen, the first tap only plays a sound and shows a
                            // toast. The listener is replaced, so the next tap without a rating
                            // closes the dialog uncommitted.
                            if (TextUtils.isEmpty(getRemark())) {
                                SoundEffectPlayer.playSound(activity, AfterClassStringRes
                                        .junior_afterclass_comment_teacher_star_0);
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(
                                        activity.getString(StringResources.junior_afterclass_comment_teacher_no_star));
                                // a second tap without a rating closes the dialog
                                view.setOnClickListener(v2 -> {
                                    // If a star was picked after the warning, the original handler
                                    // runs and commits the rating.
                                    if (!TextUtils.isEmpty(getRemark())) {
                                        confirm[0].onClick(v2);
                                        return;
                                    }
                                    listener.onEnjoySet(false, 0, 0, "");
                                    setRemark(null);
                                    basePopup.dismiss(true);
                                });
                            } else {
                                // With a null listener, a rated tap does nothing and the dialog
                                // stays open.
                                if (listener != null) {
                                    int star
                                            ;
                                    // Maps the remark text to a score: the first literal gives 4,
                                    // the second gives 5, and any other text (such as star 1's
                                    // label) gives 3.
                                    switch (getRemark()) {
                                        case "老师还不错":
                                            star = 4;
                                            break;
                                        case "超级喜欢老师":
                                            star = 5;
                                            break;
                                        default:
                                            star = 3;
                                            break;
                                    }

                                    // The same value is passed as both score and star count, with
                                    // the label as the remark.
                                    listener.onEnjoySet(true, star, star, getRemark());
                                    setRemark(null);
                                    basePopup.dismiss(true);
                                }
                            }
                        });
                    }
                })
                .show();
        // Plays the prompt sound after the popup is shown; an `IllegalStateException` from the
        // player is only logged, so the dialog stays up.
        try {
            SoundEffectPlayer.playSound(activity, AfterClassStringRes
                    .junior_afterclass_comment_teacher_tips);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every path that does not commit calls `onEnjoySet(false, 0, 0, "")`.
     */
    public interface EnjoySetListener {
        void onEnjoySet(boolean commented, int score, int starCount, String remark);
    }
}
