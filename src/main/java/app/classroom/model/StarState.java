/*
 * Per-uid classroom flags and counts. The three state fields are boxed, so each can be null as
 * well as hold a value, while uid is a primitive long that defaults to 0.
 */
package app.classroom.model;

/**
 * 教室内的获得星数
 */
public final class StarState {
    public static final int $stable = 8;

    /**
     * Like showStarCount and starCount, this may be null, and unboxing a null getter result into a
     * boolean or int throws NullPointerException.
     */
    private Boolean handsUp;

    private Boolean showStarCount;

    private Integer starCount;

    private long uid;

    public final Boolean getHandsUp() {
        return this.handsUp;
    }

    public final Boolean getShowStarCount() {
        return this.showStarCount;
    }

    public final Integer getStarCount() {
        return this.starCount;
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setHandsUp(Boolean handsUp) {
        this.handsUp = handsUp;
    }

    public final void setShowStarCount(Boolean showStarCount) {
        this.showStarCount = showStarCount;
    }

    public final void setStarCount(Integer starCount) {
        this.starCount = starCount;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }
}
