/*
 * A row of five star images that shows a score. setStars fills the first N stars with the coloured
 * star and shows or removes the rest, depending on the empty-star flag. mStars records the last
 * score; getNextStarPoint uses it to locate the next star to fill, and startAnimation uses it to
 * animate the last filled star. A background passed to setBackground goes onto the inner content
 * view rather than this frame.
 */
package com.jalroria.classroom.old.widgets;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.ViewIds;
import com.rendavel.classroom.base.utils.StarAnimationHelper;

public class ClassroomStarView extends FrameLayout {

    private ImageView star0;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;

    private Drawable mBackGround;
    private View content;

    /**
     * Read only inside setStars, so changing it through showEmptyStars takes effect on the next
     * setStars call.
     */
    private boolean bShowEmptyStars;
    private int mStars;

    public ClassroomStarView(Context context) {
        this(context, null);
    }

    /**
     * Maps a 1-based star count to its image: 1 gives star0 and 5 gives star4. Any other value
     * gives null.
     */
    private ImageView getStarImage(int stars) {
        ImageView imageView = null;

        if (stars == 1) {
            imageView = star0;
        } else if (stars == 2) {
            imageView = star1;
        } else if (stars == 3) {
            imageView = star2;
        } else if (stars == 4) {
            imageView = star3;
        } else if (stars == 5) {
            imageView = star4;
        }

        return imageView;
    }

    public ClassroomStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initViews looks up the children. The defaults are set
     * last, which resets any score to zero.
     */
    public ClassroomStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context);

        initViews();

        mStars = 0;
        bShowEmptyStars = true;
    }

    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds. view_classroom_star, this);
    }

    /**
     * A background stored before the content view existed, such as one set during the superclass
     * constructor through the overridden setBackground, is moved onto the content view here.
     */
    private void initViews() {
        star0 = findViewById(ViewIds.star0);
        star1 = findViewById(ViewIds.star1);
        star2 = findViewById(ViewIds.star2);
        star3 = findViewById(ViewIds.star3);
        star4 = findViewById(ViewIds.star4);

        content = findViewById(ViewIds.content);

        if (null != mBackGround && null != content) {
            content.setBackground(mBackGround);
        }
    }

    /**
     * Returns where the next star to be earned sits, in the parent's coordinates: its horizontal
     * centre and its bottom edge. For example, with mStars 2, star2 at left 40 and right 60, and
     * this view at left 100 and top 10 with star2's bottom at 30, the result is (150, 40). Returns
     * null once all five are filled.
     */
    public Point getNextStarPoint() {
        ImageView image = getStarImage(mStars + 1);
        if (null == image) {
            return null;
        }

        int x = (image.getLeft() + image.getRight()) / 2 + getLeft();
        int y = image.getBottom() + getTop();
        return new Point(x , y);
    }

    /**
     * The drawable is kept so initViews can apply it if content is not yet found. The frame itself
     * never receives it, because super is not called.
     */
    @Override
    public void setBackground(Drawable background) {
        mBackGround = background;

        if (null != content) {
            content.setBackground(mBackGround);
        }
    }

    /**
     * Stars 1 to N get the coloured image and are shown. Stars after N are shown or GONE according
     * to bShowEmptyStars. A value above 5 shows all five. A negative value only updates mStars and
     * changes no views.
     */
    public void setStars(int stars) {
        mStars = stars;

        if (stars > 0) {
            star0.setImageResource(DrawableIds.call_star_color);
            star0.setVisibility(VISIBLE);
        }

        if (stars > 1) {
            star1.setImageResource(DrawableIds.call_star_color);
            star1.setVisibility(VISIBLE);
        }

        if (stars > 2) {
            star2.setImageResource(DrawableIds.call_star_color);
            star2.setVisibility(VISIBLE);
        }

        if (stars > 3) {
            star3.setImageResource(DrawableIds.call_star_color);
            star3.setVisibility(VISIBLE);
        }

        // For five or more stars, star4's visibility is handled in the branch below, together with
        // the other four.
        if (stars > 4) {
            star4.setImageResource(DrawableIds.call_star_color);
        }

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

    /**
     * Animates the star matching the current mStars. This expects mStars between 1 and 5, because
     * getStarImage returns null otherwise and the call that follows dereferences it.
     */
    public void startAnimation() {
        ImageView image = getStarImage(mStars);
        image.setImageResource(DrawableIds.call_star_color);

        StarAnimationHelper.scaleAnimationStar(getContext(), image);

    }

}
