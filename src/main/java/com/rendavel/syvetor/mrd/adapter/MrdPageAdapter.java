/*
 * Supplies ViewPager2 pages from a fragment list given by the caller. The page count is the list
 * size, and each position returns the fragment already stored at that index rather than creating
 * one. The list is held by reference, so later changes to it change what the adapter serves.
 */
package com.rendavel.syvetor.mrd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MrdPageAdapter extends FragmentStateAdapter {

    private List<Fragment> listFrag;

    public MrdPageAdapter(FragmentActivity fragmentActivity, List<Fragment> listFrag) {
        super(fragmentActivity);
        this.listFrag = listFrag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return listFrag.get(position);
    }

    @Override
    public int getItemCount() {
        return listFrag.size();
    }
}
