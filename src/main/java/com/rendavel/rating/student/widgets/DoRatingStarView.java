/*
 * Shows five selectable star views holding a rating on a 0 to 10 scale, two points per star.
 * Clicks set the rating only while modification is allowed. setRating works either way and redraws
 * the stars from the stored value.
 */
package com.rendavel.rating.student.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.ViewIds;

public class DoRatingStarView extends FrameLayout implements View.OnClickListener {
    private static final int K_STAR_COUNT = 5;
    /**
     * Each star stands for K_RATIO points, so a full row is worth 10.
     */
    private static final int K_RATIO = 2;
    private final View[] stars = new View[K_STAR_COUNT];
    private boolean bCanModify;
    private double mRating;

    public DoRatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(LayoutIds.view_star_do_rating, this);

        stars[0] = findViewById(ViewIds.star0);
        stars[1] = findViewById(ViewIds.star1);
        stars[2] = findViewById(ViewIds.star2);
        stars[3] = findViewById(ViewIds.star3);
        stars[4] = findViewById(ViewIds.star4);


        for (int k = 0; k < K_STAR_COUNT; ++k) {
            stars[k].setOnClickListener(this);
        }

        bCanModify = true;
    }

    public double getRating() {
        return mRating;
    }

    @Override
    public void onClick(View view) {
        if (bCanModify) {
            for (int k = 0; k < K_STAR_COUNT; ++k) {
                if (view == stars[k]) {
                    // Clicking the third star (k = 2) sets (2 + 1) * 2 = 6.
                    setRating((k + 1) * K_RATIO);
                }
            }
        }
    }

    /**
     * Only clicks are blocked; setRating still changes the value.
     */
    public void setCanModify(boolean canModify) {
        bCanModify = canModify;
    }

    public void setRating(double rating) {
        mRating = rating;
        // The cast truncates: 7 gives 3 selected stars, 10 or more selects all five, and anything
        // under 2 selects none. mRating keeps the exact value.
        int ratingInt = (int)(rating / K_RATIO);
        for (int k = 0; k < K_STAR_COUNT; ++k) {
            stars[k].setSelected(k < ratingInt);
        }
    }

}
