/*
 * Builds the header for a teacher's rating detail page. It adds one RatingDetailView row per
 * category score above 0.01 and, if any were added, inserts a title TextView above them whose
 * count is filled in later by setServicerProfile. It then asks TeacherRatingApi for the teacher's
 * single-class rating; on success it appends a second title and one row below the category rows.
 * The holder is stored as the root view's tag.
 */
package com.rendavel.rating.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendavel.rating.Color2;
import com.rendavel.rating.Dimen;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.profile.rating.ScoreTeacher;

import java.util.ArrayList;
import java.util.Locale;

import app.lesson.evaluate.TeacherRatingApi;
import v2.ResourceUtils;

/**
 * 教师评分详情页的HeadView
 */
public class TeacherRatingHeader {

    private final Context mContext;
    private final ArrayList<ScoreTeacher> mScores;
    private final View layoutView;
    /**
     * Only mOwner.id() is used, as the teacher id for the single-class request.
     */
    private final MemberInfo mOwner;
    private TextView scoreTitle;
    private LinearLayout vgScores;

    @SuppressLint("InflateParams")
    TeacherRatingHeader(Context context, ArrayList<ScoreTeacher> scores, MemberInfo owner) {
        this.mContext = context;
        this.layoutView = LayoutInflater.from(mContext)
                .inflate(LayoutIds.view_header_rating_detail_for_teacher, null);
        this.layoutView.setTag(this);

        this.mScores = scores;
        this.mOwner = owner;

        getViews();
        registerListener();
    }

    private void addScore(ScoreTeacher score) {
        // The same space_15 value sets both the left and bottom margins of each row.
        int padding = (int) ResourceUtils.getDimension(mContext, Dimen.space_15);
        RatingDetailView item = new RatingDetailView(mContext);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // weight 1 has no effect on height here because vgScores is forced vertical in getViews.
        params.weight = 1;
        params.setMargins(padding, 0, 0,
                padding);
        item.setLayoutParams(params);
        item.setTitle(score.name());
        item.setData(score.getScore(), score.getAverage());
        vgScores.addView(item);
    }

    private void getEnjoySet() {
        TeacherRatingApi
                .getEnjoySetByTeacherId(mContext, mOwner.id(), new TeacherRatingApi.EnjoySetCallback() {
                    @Override
                    public void onGetEnjoySet(
                            double score, double average, int count) {
                        TextView tvTitle = new TextView(mContext);
                        tvTitle.getPaint().setTextSize(ResourceUtils
                                .getDimension(mContext, Dimen.text_size_16));
                        tvTitle.setTextColor(
                                ResourceUtils.getColor(mContext, Color2.text_color_50));
                        // For a count of 30, ratingInfo is "(" + info string for 30 + ", " + sub
                        // string + ")"; it is appended to the title so it can be found and
                        // colored.
                        String ratingInfo = String.format(Locale.getDefault(), "(%s, %s)",
                                mContext.getString(
                                        StringResources
                                                .servicer_profile_format_rating_info,
                                        count),
                                mContext.getString(StringResources
                                        .servicer_profile_format_rating_info_sub));
                        String title = mContext.getString(
                                StringResources.rating_score_single_class_title)
                                + ratingInfo;

                        // The range starting at ratingInfo's index and spanning its length is
                        // drawn in text_color_92 at text_size_15, leaving the leading title text
                        // in the view's default style.
                        tvTitle.setText(SpanUtils
                                .getColoredText(title.indexOf(ratingInfo),
                                        ratingInfo.length(),
                                        title,
                                        ResourceUtils.getColor(mContext, Color2.text_color_92),
                                        (int) ResourceUtils.getDimension(mContext, Dimen.text_size_15)));

                        int padding = (int) ResourceUtils.getDimension(mContext, Dimen.space_15);
                        tvTitle.setPadding(padding, 0, 0, padding);
                        vgScores.addView(tvTitle);
                        // The double results are narrowed to float to fit the ScoreTeacher
                        // constructor.
                        addScore(
                                new ScoreTeacher(
                                        mContext.getString(StringResources.rating_single_class_title),
                                        (float) score,
                                        (float) average));
                    }

                    @Override
                    public void onGetEnjoySetFailed(String error) {
                    }
                });
    }

    private void getViews() {
        vgScores = layoutView.findViewById(ViewIds.vgScores);
        vgScores.setOrientation(LinearLayout.VERTICAL);
        vgScores.removeAllViews();
        // Counts only the rows actually added, so a list of all-zero scores leaves the count at 0.
        int ratingTypeCount = 0;
        if (null != mScores) {
            for (ScoreTeacher score : mScores) {
                // Uses 0.01 rather than 0 to skip unrated categories stored as float zero; scores
                // 4.8 and 0.0 yield one row.
                if (score.getScore() > 0.01) {
                    ratingTypeCount += 1;
                    addScore(score);
                }
            }
        }
        if (ratingTypeCount > 0) {
            scoreTitle = new TextView(mContext);
            scoreTitle.getPaint()
                    .setTextSize(ResourceUtils.getDimension(mContext, Dimen.text_size_16));
            scoreTitle.setTextColor(ResourceUtils.getColor(mContext, Color2.text_color_50));
            int padding = (int) ResourceUtils.getDimension(mContext, Dimen.space_15);
            scoreTitle.setPadding(padding, 0, 0, padding);
            // Inserted at index 0 after the rows exist, so it appears above them.
            vgScores.addView(scoreTitle, 0);
            setScoreTitle();
        }
        // Runs whether or not any category rows were added.
        getEnjoySet();
    }

    private void registerListener() {

    }

    public View getLayoutView() {
        return layoutView;
    }

    /**
     * Stores the count and redraws the title; if no category rows were added, scoreTitle is null
     * and only the stored count changes.
     */
    public void setServicerProfile(int count) {
        ratingCount = count;
        setScoreTitle();
    }

    /**
     * Starts at 0, so the title built in getViews shows a count of 0 until setServicerProfile is
     * called.
     */
    private int ratingCount = 0;

    private void setScoreTitle() {
        // scoreTitle exists only when getViews added at least one category row.
        if (scoreTitle == null) {
            return;
        }
        String ratingInfo = String.format(Locale.getDefault(), "(%s)",
                mContext.getString(
                        StringResources
                                .servicer_profile_format_rating_info,
                        ratingCount));
        String title = mContext.getString(
                StringResources.rating_score_title)
                + ratingInfo;

        scoreTitle.setText(SpanUtils
                .getColoredText(title.indexOf(ratingInfo),
                        ratingInfo.length(),
                        title,
                        ResourceUtils.getColor(mContext, Color2.text_color_92),
                        (int) ResourceUtils.getDimension(mContext, Dimen.text_size_15)));
    }
}
