package com.rendavel.rating;

/** Holds styleable IDs copied from the generated R.styleable class, one field per entry. */
public final class RatingStyleable {
    private RatingStyleable() {
    }

    public static int[] RatingStar = R.styleable.RatingStar;
    public static int RatingStar_gray_star_res = R.styleable.RatingStar_gray_star_res;
    public static int RatingStar_half_star_res = R.styleable.RatingStar_half_star_res;
    public static int RatingStar_inner_margin = R.styleable.RatingStar_inner_margin;
    public static int RatingStar_least_count = R.styleable.RatingStar_least_count;
    public static int RatingStar_max_count = R.styleable.RatingStar_max_count;
    public static int RatingStar_modifiable = R.styleable.RatingStar_modifiable;
    public static int RatingStar_star_res = R.styleable.RatingStar_star_res;
}
