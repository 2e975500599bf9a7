/*
 * Shows a row of five star images, the first N in a coloured drawable, and places an optional
 * background on an inner content view instead of on itself. The constructor inflates the layout,
 * looks up the stars and content, then starts at zero stars with empty stars shown. setStars
 * colours stars from the left and hides or shows the remaining empty ones according to the flag
 * set by showEmptyStars, which is read only when setStars runs. getNextStarPoint uses the last
 * count to find where the next star to be earned sits in the parent's coordinates.
 */
package cn.obvalia.customer.afterclass.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.obvalia.junior.afterclass.AfterClassViewIds;
import cn.obvalia.junior.afterclass.DrawableIds;
import cn.obvalia.junior.afterclass.LayoutIds;

public class ClassroomStarView extends FrameLayout  {

    private View content;
    private ImageView star0;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;

    private Drawable mBackGround;
    /**
     * Last value passed to setStars, stored without clamping, so it may be negative or above five.
     */
    private int mStars;
    private boolean bShowEmptyStars;

    public ClassroomStarView(Context context) {
        this(context, null);
    }

    public ClassroomStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassroomStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
        initViews();
        mStars = 0;
        bShowEmptyStars = true;
    }

    /**
     * Maps a 1-based position to star0..star4; any value outside 1..5 gives null.
     */
    private ImageView getStarImage(int stars) {
        if (stars == 1) {
            return star0;
        } else if (stars == 2) {
            return star1;
        } else if (stars == 3) {
            return star2;
        } else if (stars == 4) {
            return star3;
        } else if (stars == 5) {
            return star4;
        }
        return null;
    }

    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.view_classroom_star, this);
    }

    private void initViews() {
        star0   = findViewById(AfterClassViewIds.star0);
        star1   = findViewById(AfterClassViewIds.star1);
        star2   = findViewById(AfterClassViewIds.star2);
        star3   = findViewById(AfterClassViewIds.star3);
        star4   = findViewById(AfterClassViewIds.star4);
        content = findViewById(AfterClassViewIds.content);

        // mBackGround may already hold a drawable that setBackground stored before content
        // existed; it is moved onto content here.
        if (mBackGround != null && null != content) {
            content.setBackground(mBackGround);
        }
    }

    /**
     * Returns null once the next position falls outside 1..5, for example when mStars is 5 or
     * negative. Example: star left 40, right 80, bottom 60 inside a view at left 100, top 200
     * gives (160, 260), the bottom-centre of that star. The values are only meaningful after
     * layout.
     */
    public Point getNextStarPoint() {
        ImageView star = getStarImage(mStars + 1);
        if (null == star) {
            return null;
        }
        Point p = new Point((star.getLeft() + star.getRight()) / 2 + getLeft(), star.getBottom() + getTop());
        return p;
    }

    /**
     * Does not call super, so this view itself draws no background; the drawable goes to content
     * or waits in mBackGround until content is found.
     */
    @Override
    public void setBackground(Drawable drawable) {
        mBackGround = drawable;
        if (null != content) {
            content.setBackground(mBackGround);
        }
    }

    /**
     * Values above five act like five and values below zero change nothing. Each filled star gets
     * the coloured image but keeps its current visibility; only the empty positions after it have
     * their visibility set.
     */
    public void setStars(int stars) {
        mStars = stars;
        if (stars > 0) {
            star0.setImageResource(DrawableIds.call_star_color);
        }

        if (stars > 1) {
            star1.setImageResource(DrawableIds.call_star_color);
        }

        if (stars > 2) {
            star2.setImageResource(DrawableIds.call_star_color);
        }

        if (stars > 3) {
            star3.setImageResource(DrawableIds.call_star_color);
        }

        if (stars > 4) {
            star4.setImageResource(DrawableIds.call_star_color);
        }

        // Each branch handles only the positions past the count: with 2 stars, star2 to star4
        // become VISIBLE or GONE according to bShowEmptyStars.
        if (stars > 4) {
            star0.setVisibility(VISIBLE);
            star1.setVisibility(VISIBLE);
            star2.setVisibility(VISIBLE);
            star3.setVisibility(VISIBLE);
            star4.setVisibility(VISIBLE);
        } else if (stars == 4) {
            star4.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
        } else if (stars == 3) {
            star3.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star4.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
        } else if (stars == 2) {
            star2.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star3.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star4.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
        } else if (stars == 1) {
            star1.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star2.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star3.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star4.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
        } else if (stars == 0) {
            star0.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star1.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star2.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star3.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
            star4.setVisibility(bShowEmptyStars ? VISIBLE : GONE);
        }
    }

    public void showEmptyStars(boolean show) {
        bShowEmptyStars = show;
    }
}
