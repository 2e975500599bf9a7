/*
 * Defines the abstract moments list adapter and the builder that creates it. A caller builds
 * MomentsAdapterBuilder with a context and data source and may pass a MomentsAdapterOption
 * configured through chained setters. build() then returns a MomentsAdapter2 that holds that
 * option. Nested interfaces declare the callbacks for voice start, item clicks and report actions
 * on a Podcast.
 */
package cn.obvalia.moments.adapter;

import android.content.Context;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.obvalia.moments.model.Podcast;

public abstract class MomentsAdapter extends ListDataAdapter {

    /**
     * The constructor is package-private, so only classes in this package can subclass the
     * adapter.
     */
    MomentsAdapter(Context context, ListDataSource list) {
        super(context, list);
    }

    public static class MomentsAdapterBuilder {
        public MomentsAdapterBuilder setMomentsAdapterOption(MomentsAdapterOption momentsAdapterOption) {
            mOption = momentsAdapterOption;
            return this;
        }

        /**
         * With no option set, build() uses a default MomentsAdapterOption. Every build that has no
         * option set therefore gets the defaults listed below.
         */
        public MomentsAdapter build() {
            if (mOption == null) {
                mOption = new MomentsAdapterOption();
            }

            return new MomentsAdapter2(mContext, mList, mOption);
        }

        private final Context mContext;
        private final ListDataSource mList;
        private MomentsAdapterOption mOption;

        public MomentsAdapterBuilder(Context context, ListDataSource list) {
            mContext = context;
            mList = list;
        }

    }

    public static class MomentsAdapterOption {
        public MomentsAdapterOption setNeedFollow(boolean need) {
            mNeedFollow = need;
            return this;
        }

        public MomentsAdapterOption setShowUserInfo(boolean show) {
            mShowUserInfo = show;
            return this;
        }

        public MomentsAdapterOption setOnReportListener(PodcastReportListener reportListener) {
            listener = reportListener;
            return this;
        }

        public MomentsAdapterOption setShowIpAddressRegion(boolean show) {
            showIpAddressRegion = show;
            return this;
        }

        public MomentsAdapterOption setShowCheckStatus(boolean showCheckStatus) {
            this.showCheckStatus = showCheckStatus;
            return this;
        }

        /**
         * The defaults are: follow is needed, user info is shown, there is no report listener, the
         * IP region is shown, and check status is hidden.
         */
        boolean mNeedFollow = true;
        boolean mShowUserInfo = true;
        PodcastReportListener listener = null;
        boolean showIpAddressRegion = true;
        boolean showCheckStatus = false;
    }

    public interface VoiceStartListener {
        void onVoiceStart();
    }

    public abstract void setOnVoiceStart(VoiceStartListener listener);

    public interface OnItemClickListener {
        void onItemClick(long podcastId, int likeOrDislike);
    }

    public void setOnItemClickEventHandler(OnItemClickListener listener) {

    }

    public interface PodcastReportListener {
        void onReportIllegality(Podcast podcast);
        void onShieldPodcast(Podcast podcast);
        void onShieldUser(Podcast podcast);
    }
}
