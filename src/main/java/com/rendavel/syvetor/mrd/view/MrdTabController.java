/*
 * Fills a TabLayout and ViewPager2 from a course list. Each course becomes one MrdPlayFragment,
 * whose arguments carry the course id and its index, and the course name is kept as a title at the
 * same index. Each call to setMrdListPageAdapterData rebuilds everything: it clears both lists,
 * creates a new adapter, and swaps the tab listener and mediator. It also restores the saved page
 * index before the mediator links tabs to pages.
 */
package com.rendavel.syvetor.mrd.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.weldalor.utils.PreferenceUtils;
import com.rendavel.syvetor.ViewIds;
import com.rendavel.syvetor.mrd.adapter.MrdPageAdapter;
import com.rendavel.syvetor.mrd.module.MrdCourse;

import java.util.ArrayList;
import java.util.List;

public class MrdTabController {
    private FragmentActivity activity;
    private TabLayout tab;
    private ViewPager2 viewPager;
    private MrdPageAdapter pageAdapter;
    /**
     * listFrag and titles are parallel: entry i of each belongs to course i, and the mediator
     * reads titles by page position.
     */
    private List<Fragment> listFrag = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private TabLayoutMediator tabMediator;

    public MrdTabController(FragmentActivity activity, View view) {
        this.activity = activity;
        initView(view);
    }

    private void initView(View view) {
        tab = view.findViewById(ViewIds.tab);
        viewPager = view.findViewById(ViewIds.viewPager);
    }

    /**
     * Safe to call repeatedly, since both lists are cleared first. An empty list yields zero pages
     * and zero tabs.
     */
    public void setMrdListPageAdapterData(List<MrdCourse> list) {
        listFrag.clear();
        titles.clear();
        for (int i = 0;i < list.size();i++) {
            MrdCourse course = list.get(i);
            Fragment fragment = new MrdPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("fragment_extra_params_key", course.getId());
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            listFrag.add(fragment);
            titles.add(course.getName());
        }
        // A new adapter each call, so old fragments are replaced by the new instances rather than
        // reused.
        pageAdapter = new MrdPageAdapter(activity, listFrag);
        // Removing the previous listener keeps repeated calls from stacking several bold/unbold
        // listeners on the same TabLayout.
        if (tabSelectedListener != null) {
            tab.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab被选中的回调-实现Tab被触摸被选中时字体加粗的效果
                for (int i = 0; i < tab.view.getChildCount(); i++) {
                    if (tab.view.getChildAt(i) instanceof TextView) {
                        ((TextView) tab.view.getChildAt(i)).setTypeface(null, Typeface.BOLD);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // tab未被选中的回调
                for (int i = 0; i < tab.view.getChildCount(); i++) {
                    if (tab.view.getChildAt(i) instanceof TextView) {
                        ((TextView) tab.view.getChildAt(i)).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // tab重新被选中的回调
            }
        };
        tab.addOnTabSelectedListener(tabSelectedListener);

        // The old mediator is detached before the new adapter is set, so only one mediator drives
        // the tabs at a time.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        viewPager.setAdapter(pageAdapter);
        // The saved page index defaults to 0 when nothing is stored. ViewPager2 clamps an
        // out-of-range value, so a saved 5 with 3 courses shows page 2. Setting the page before
        // attach lets the mediator select the matching tab when it builds the tabs.
        int k = PreferenceUtils.getInt("mrd_playing_fragment_index", 0);
        viewPager.setCurrentItem(k);

        tabMediator = new TabLayoutMediator(tab, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        // attach needs the adapter already set on viewPager, which is why setAdapter comes first.
        tabMediator.attach();
    }
}
