/*
 * Shows a rating score beside an average score. Construction inflates a fixed layout into this
 * FrameLayout and caches its child views, which setData, setTitle and showAverage all write to.
 * setData picks colours, icon and text from how the score compares with the average, and
 * showAverage chooses which of two containers is visible.
 */
package com.rendavel.rating.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rendavel.rating.Color2;
import com.rendavel.rating.DrawableRes;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;

public class RatingDetailView extends FrameLayout {

    private TextView tvTitle;
    private TextView tvNoAverageTitle;
    private TextView tvScore;
    private TextView tvNoAverageScore;
    private TextView tvAverage;
    private View vgContainsAverage;
    private View vgNoAverage;

    public RatingDetailView(Context context) {
        this(context, null);
    }

    public RatingDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * inflate must run before getViews, because looking up the ids before the children exist would
     * leave every cached field null and the setters would then throw.
     */
    public RatingDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, attrs);
        getViews();
    }

    /**
     * A subclass that overrides inflate must still supply views with all seven ids, since every
     * setter writes to these fields.
     */
    protected void getViews() {
        tvTitle = findViewById(ViewIds.tvTitle);
        tvNoAverageTitle = findViewById(ViewIds.tvNoAverageTitle);
        tvScore = findViewById(ViewIds.tvScore);
        tvNoAverageScore = findViewById(ViewIds.tvNoAverageScore);
        tvAverage = findViewById(ViewIds.tvAverage);
        vgContainsAverage = findViewById(ViewIds.vgContainsAverage);
        vgNoAverage = findViewById(ViewIds.vgNoAverage);
    }

    protected void inflate(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.view_transcript, this);
    }

    /**
     * A zero in either value counts as missing: both score views turn grey and the icon is
     * cleared. Otherwise only tvScore is recoloured. For example, score 4.0 with average 4.5 gives
     * main_green with less_than_average, the reverse gives main_red with more_than_average, and
     * equal values give main_orange with equal_to_average.
     */
    public void setData(float score, float averageScore) {
        if (averageScore == 0 || score == 0) {
            tvScore.setTextColor(getContext().getResources().getColor(Color2.text_color_50));
            tvNoAverageScore.setTextColor(getContext().getResources().getColor(Color2.text_color_50));
            tvAverage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            if (averageScore == 0) {
                tvAverage.setText(getContext().getString(StringResources.rating_detail_no_average));
            } else {
                // Concatenating with an empty string prints Java's float form, so 4.5f shows as
                // "4.5" and 4f as "4.0".
                tvAverage.setText(getContext().getString(StringResources.rating_detail_average, averageScore + ""));
            }
        }
        else if (averageScore > score) {
            tvScore.setTextColor(getContext().getResources().getColor(Color2.main_green));
            tvAverage.setText(getContext().getString(StringResources.rating_detail_average, averageScore + ""));
            tvAverage.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.less_than_average, 0, 0, 0);
        } else if (averageScore < score) {
            tvScore.setTextColor(getContext().getResources().getColor(Color2.main_red));
            tvAverage.setText(getContext().getString(StringResources.rating_detail_average, averageScore + ""));
            tvAverage.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.more_than_average, 0, 0, 0);
        } else {
            tvScore.setTextColor(getContext().getResources().getColor(Color2.main_orange));
            tvAverage.setText(getContext().getString(StringResources.rating_detail_average, averageScore + ""));
            tvAverage.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.equal_to_average, 0, 0, 0);
        }

        // The text is set apart from the colour branch above, so a zero score shows the dash
        // placeholder in both score views.
        if (score == 0) {
            tvScore.setText("--");
            tvNoAverageScore.setText("--");
        } else {
            tvScore.setText(score + "");
            tvNoAverageScore.setText(score + "");
        }
    }

    /**
     * Both containers carry their own title, so writing both keeps the title right whichever
     * container showAverage has made visible.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvNoAverageTitle.setText(title);
    }

    public void showAverage(boolean show) {
        if (show) {
            vgContainsAverage.setVisibility(VISIBLE);
            vgNoAverage.setVisibility(GONE);
        } else {
            vgContainsAverage.setVisibility(GONE);
            vgNoAverage.setVisibility(VISIBLE);
        }
    }
}
