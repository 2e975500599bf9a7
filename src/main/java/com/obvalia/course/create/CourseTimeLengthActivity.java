/*
 * A screen for choosing a course time length. open passes the allowed lengths, the current length
 * and an extension-price index as extras. initData hands all three to a TimeLengthAdapter that
 * backs the list view. CourseCreateActivity reads the chosen values under the two public keys.
 */
package com.obvalia.course.create;

import android.app.Activity;
import android.content.Intent;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.databinding.CourseTimeLengthBinding;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

public class CourseTimeLengthActivity extends
        BaseBindingActivity<LifecycleViewModel, CourseTimeLengthBinding> {

    /**
     * These two keys carry the input values in open and are also the keys CourseCreateActivity
     * reads from the result intent.
     */
    public static final String K_OBJECT_TIME_LENGTH = "time_length";
    public static final String K_OBJECT_EXTEND_PRICE_INDEX = "index";
    private static final String K_OBJECT_TIME_LENGTH_ARRAY = "time_length_array";

    /**
     * Used when the intent has no time-length extra.
     */
    public static final int K_DEFAULT_TIME_LENGTH_MINUTES = 180;

    private TimeLengthAdapter adapter;

    public static void open(Activity activity, int[] timeLengthArray, int timeLength,
                            int extendPriceIndex, int requestCode){
        Intent intent = new Intent(activity, CourseTimeLengthActivity.class);
        intent.putExtra(K_OBJECT_TIME_LENGTH, timeLength);
        intent.putExtra(K_OBJECT_EXTEND_PRICE_INDEX, extendPriceIndex);
        intent.putExtra(K_OBJECT_TIME_LENGTH_ARRAY, timeLengthArray);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_time_lenght;
    }

    @Override
    protected boolean initData() {
        // A missing index defaults to 0.
        int extendPriceIndex = getIntent().getIntExtra(K_OBJECT_EXTEND_PRICE_INDEX, 0);
        // The options array is whatever open passed. It is null if the extra was never set.
        adapter = new TimeLengthAdapter(this,
                getIntent().getIntArrayExtra(K_OBJECT_TIME_LENGTH_ARRAY),
                extendPriceIndex,
                getIntent().getIntExtra(K_OBJECT_TIME_LENGTH, K_DEFAULT_TIME_LENGTH_MINUTES));
        return true;
    }

    @Override
    protected void initViews() {
        mBindingView.lvTimeLength.setAdapter(adapter);
    }

    @Override
    protected void registerListeners() {

    }

}
