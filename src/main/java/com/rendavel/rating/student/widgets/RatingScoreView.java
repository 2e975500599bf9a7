/*
 * Pairs a title with a DoRatingStarView to show one named score. setScore copies the name and
 * score into the views and sets whether the stars can be tapped. key and name come from the stored
 * score, while score reads the star view, so it reflects taps rather than the original value.
 */
package com.rendavel.rating.student.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.ViewIds;
import com.obvalia.talk.profile.rating.ScoreTeacher;

public class RatingScoreView extends FrameLayout {
    private TextView tvTitle;
    private DoRatingStarView vStar;

    public RatingScoreView(Context context) {
        this(context, null);
    }

    public RatingScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * inflate must run before getViews, because the views are looked up in the inflated layout.
     */
    public RatingScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, attrs);

        getViews();
    }

    protected void inflate(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(LayoutIds.view_score, this);
    }

    protected void getViews() {
        tvTitle = findViewById(ViewIds.tvTitle);
        vStar = findViewById(ViewIds.vStar);
    }

    public String key() {
        return mScore != null ? mScore.key() : null;
    }

    public String name() {
        return mScore != null ? mScore.name() : null;
    }

    public double score() {
        return vStar.getRating();
    }

    private ScoreTeacher mScore;
    public void setScore(ScoreTeacher score, boolean bCanModify) {
        // A null score is ignored and leaves the previous score and views as they were. Before any
        // call, key and name return null.
        if (score == null) {
            return;
        }

        mScore = score;

        tvTitle.setText(score.name());
        vStar.setRating(score.getScore());
        vStar.setCanModify(bCanModify);
    }

}
