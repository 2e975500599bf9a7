/*
 * Builds the header shown above the per-lesson rating list. It inflates a layout, tags its root
 * with this holder, and fills vgScores with one RatingDetailView per ScoreTeacher. When the owner
 * id equals the logged-in account's user id, rows stack vertically and show averages; otherwise
 * they sit side by side without averages. The activity later calls setCommentCount to hide or fill
 * the summary line.
 */
package com.rendavel.rating.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.obvalia.account.AccountImpl;
import com.obvalia.talk.profile.rating.ScoreTeacher;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Locale;

public class LessonRatingHeader {

    private final Context mContext;
    private final ArrayList<ScoreTeacher> mScores;
    private final View layoutView;
    private final long mOwnerId;
    private TextView tvAllComment;
    private LinearLayout vgScores;
    private LinearLayout vgRating;

    @SuppressLint("InflateParams")
    LessonRatingHeader(Context context, ArrayList<ScoreTeacher> scores, long ownerId) {
        this.mContext = context;
        this.layoutView = LayoutInflater.from(mContext)
                .inflate(LayoutIds.view_header_rating_detail_for_lesson, null);
        this.layoutView.setTag(this);

        // mScores and mOwnerId must be assigned before getViews runs, because getViews and
        // addScore read both.
        this.mScores = scores;
        this.mOwnerId = ownerId;
        getViews();
        registerListener();
    }

    private void addScore(ScoreTeacher score) {
        RatingDetailView item = new RatingDetailView(mContext);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 gives each row an equal share of width when vgScores is horizontal; a 15dp
        // bottom margin separates rows.
        params.weight = 1;
        params.setMargins(0, 0, 0,
                DeviceUtils.dpToPx(15.0f, mContext));
        item.setLayoutParams(params);
        item.setTitle(score.name());
        // Averages are shown only to the owner.
        if (!isOwner()) {
            item.showAverage(false);
        }
        item.setData(score.getScore(), score.getAverage());
        vgScores.addView(item);
    }

    private void getViews() {
        tvAllComment = layoutView.findViewById(ViewIds.tvAllComment);
        vgScores = layoutView.findViewById(ViewIds.vgScores);
        vgRating = layoutView.findViewById(ViewIds.vgRating);
        if (isOwner()) {
            vgScores.setOrientation(LinearLayout.VERTICAL);
        } else {
            vgScores.setOrientation(LinearLayout.HORIZONTAL);
        }
        // A null list leaves vgScores as inflated; otherwise existing children are removed before
        // the rows are added.
        if (null != mScores) {
            vgScores.removeAllViews();
            for (ScoreTeacher score : mScores) {
                addScore(score);
            }
        }
    }

    private boolean isOwner() {
        // Compares against the current account on every call rather than caching the result.
        return mOwnerId
                == AccountImpl.instance().getUserId();
    }

    private void registerListener() {
    }

    public View getLayoutView() {
        return layoutView;
    }

    /**
     * A count of 0 hides the whole summary. Otherwise, with 12 ratings and averageScore 4.5, the
     * text is the title followed by "(", the point string built from "4.50", the info string built
     * from 12, and ")".
     */
    void setCommentCount(int commitCount, double averageScore) {
        if (commitCount == 0) {
            vgRating.setVisibility(View.GONE);
        } else {
            vgRating.setVisibility(View.VISIBLE);
            tvAllComment.setText(String.format(Locale.getDefault(), "%s(%s%s)",
                    mContext.getString(StringResources.rating_detail_title_teacher),
                    mContext.getString(StringResources
                            .servicer_profile_format_rating_point,
                            String.format(Locale.getDefault(), "%.2f", averageScore)),
                    mContext.getString(StringResources
                            .servicer_profile_format_rating_info, commitCount)));
        }
    }
}
