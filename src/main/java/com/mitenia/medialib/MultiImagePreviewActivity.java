/*
 * Shows the image URLs passed in the launching intent as a horizontal gallery that swipes one
 * image at a time, opening at a requested index. onCreate reads and checks the extras, then sets
 * up the RecyclerView, snap helper and adapter, and the back button finishes the activity.
 * onDestroy releases the adapter.
 */
package com.mitenia.medialib;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import cn.rendavel.util.StatusBarUtil;
import com.mitenia.medialib.adapter.PreviewImageAdapter;

import java.util.ArrayList;

/**
 * 多图预览
 */
public class MultiImagePreviewActivity extends FragmentActivity {

    public static final String KEY_URL_LIST = "url_list";
    public static final String KEY_START_INDEX = "start_index"; //开始展览图片位置

    private ImageView buttonBack;
    private RecyclerView recyclerView;  //图片列表
    private PreviewImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.hideStatusBar(getWindow()); //沉浸式状态栏
        setContentView(LayoutIds.activity_media_multi_image_preview);
        recyclerView = findViewById(ViewIdResources.recyclerView);
        buttonBack = findViewById(ViewIdResources.button_back);

        // A missing extra becomes an empty list, so the adapter never receives null.
        ArrayList<String> urlList = getIntent().getStringArrayListExtra(KEY_URL_LIST);
        if (urlList == null) {
            urlList = new ArrayList<>();
        }

        int curIndex = getIntent().getIntExtra(KEY_START_INDEX, 0);
        // An out-of-range start index falls back to the first image: index 5 with three URLs opens
        // at 0, and so does any index when the list is empty.
        if (curIndex < 0) {
            curIndex = 0;
        }
        if (curIndex >= urlList.size()) {
            curIndex = 0;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper makes each fling settle on a single image.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new PreviewImageAdapter(this, urlList);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(curIndex);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if onCreate never got as far as creating it.
        if (adapter != null) {
            adapter.release();
        }
    }
}
