/*
 * Pager adapter that shows one fragment per picture-book page, followed by one end page. It
 * records the fragment tag for each position so the live fragment can be looked up by position
 * later. Before creating a page fragment, it passes that page's official or regular audio URL to
 * the disk cache.
 */
package com.alvevel.reading.product.ui.pages;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.cydevex.util.DiskCache;

import com.alvevel.reading.product.model.PictureBookPage;
import com.alvevel.reading.product.model.PictureBookPages;

public class PictureBookPagesAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final PictureBookPages mPages;
    private final SparseArray<String> mPositionTagMap = new SparseArray<>();
    private final boolean mBookHasText;
    private final boolean mIsOfficial;

    PictureBookPagesAdapter(FragmentManager fragmentManager, PictureBookPages pages, boolean bookHasText, boolean isOfficial) {
        // The behavior value 1 makes the pager resume only the current fragment.
        super(fragmentManager, 1);
        mFragmentManager = fragmentManager;
        mPages = pages;
        mBookHasText = bookHasText;
        mIsOfficial = isOfficial;
    }

    @Override
    public int getCount() {
        // A book with no pages gets no end page either. Example: 5 pages give a count of 6, and
        // position 5 is the end page.
        int itemCount = mPages.itemCount();
        if (itemCount == 0) {
            return 0;
        }

        // 加1页，用于显示完结页
        return itemCount + 1;
    }

    /**
     * The lookup works only after instantiateItem has recorded a tag for that position.
     */
    Fragment getFragmentByPosition(int position) {
        return mFragmentManager.findFragmentByTag(mPositionTagMap.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        if (isLastPage(position)) {
            return new PictureBookEndPageFragment();
        } else {
            PictureBookPage page = (PictureBookPage) mPages.itemAt(position);
            if (page != null) {
                // The official flag, fixed at construction, chooses which URL goes to the cache.
                String audioUrl = mIsOfficial ? page.getOfficialAudioUrl() : page.getAudioUrl();
                DiskCache.getInstance().writeCache(audioUrl);
            }
            return PictureBookPageFragment.newInstanceWithPage((PictureBookPage) mPages.itemAt(position), mBookHasText);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The tag is recorded for both new and reused fragments, so the map stays current after
        // the fragments are restored.
        mPositionTagMap.put(position, fragment.getTag());
        return fragment;
    }

    boolean isLastPage(int position) {
        // With zero pages the count is 0, so the target is -1 and no position ever matches.
        return position >= 0 && position == getCount() - 1;
    }
}
