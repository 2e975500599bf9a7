/*
 * Course search screen, opened through its route path or open(). initData reads the initial filter
 * from the intent, creates a CourseSearchList and registers this activity for query-finish and
 * list-update callbacks. initViews binds that list to QueryListView2 through a CourseListAdapter
 * on the search channel. Typed text becomes both the list's key and the adapter's filter string.
 * After each update or finished query, either the results or the empty prompt is shown. onDestroy
 * unregisters both callbacks.
 */
package com.obvalia.course;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.list.CourseSearchList;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.widgets.SearchBar;

@Route(path = "/course/activity/search/lesson")
public class SearchLessonActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements QueryableList.OnQueryFinishListener,
        ListDataSource.ListUpdateListener {

    /**
     * Intent extra key written by open() and read by initData.
     */
    private static final String K_OBJECT_FILTER = "filter";
    private SearchBar mSearchBar;
    private QueryListView2 qvSearchTeacher;
    private CourseSearchList mSearchServicerList;
    private TextView tvPrompt;
    private CourseListAdapter adapter;
    private String mFilterString;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_course;
    }

    @Override
    protected void getViews() {
        // mSearchBar stays null when the nav bar is not a SearchBar. initViews and
        // registerListeners use it without a check, so this screen's nav bar must be a SearchBar.
        if (getMNavBar() instanceof SearchBar) {
            mSearchBar = (SearchBar) getMNavBar();
        }
        qvSearchTeacher = findViewById(R.id.qvSearchTeacher);
        tvPrompt = findViewById(R.id.tvPrompt);
    }

    @Override
    protected boolean initData() {
        // getStringExtra returns null when the extra is absent, and that value is later passed
        // unchanged to setText.
        mFilterString = getIntent().getStringExtra(K_OBJECT_FILTER);
        mSearchServicerList = new CourseSearchList();
        mSearchServicerList.registerOnQueryFinishListener(this);
        mSearchServicerList.registerOnListUpdateListener(this);
        return true;
    }

    @Override
    protected void initViews() {
        mSearchBar.showLeftSearchIcon(true);
        mSearchBar.setHint(getString(R.string.servicer_search_course));
        // The prompt stays hidden until an update reports an empty list.
        tvPrompt.setVisibility(View.GONE);
        adapter = new CourseListAdapter(this, mSearchServicerList, Channel.kSearch);
        qvSearchTeacher.init(mSearchServicerList, adapter);
        // The next page loads when the last item becomes visible.
        qvSearchTeacher.setLoadMoreOnLastItemVisible(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchServicerList.unregisterOnQueryFinishedListener(this);
        mSearchServicerList.unregisterOnListUpdateListener(this);
    }

    @Override
    protected void registerListeners() {
        mSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Non-empty text shows the close icon. Empty text sets the right image to 0, and
                // the key and the adapter filter are both reset to "".
                if (!TextUtils.isEmpty(charSequence)) {
                    mSearchBar.setRightImageResource(R.mipmap.close);
                    mSearchServicerList.setKey(charSequence.toString());
                    adapter.setFilterString(charSequence.toString());
                } else {
                    mSearchBar.setRightImageResource(0);
                    mSearchServicerList.setKey("");
                    adapter.setFilterString("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mSearchBar.setOnClickListener(view -> mSearchBar.clear());
        // The watcher is already added at this point, so if setText reaches the watched text, the
        // initial filter takes the same path as typing.
        mSearchBar.setText(mFilterString);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    public void onListUpdate() {
        // With zero items the list is hidden and the prompt shown in its place, and any other
        // count reverses this.
        if (mSearchServicerList.itemCount() == 0) {
            qvSearchTeacher.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
        } else {
            qvSearchTeacher.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQueryFinish(boolean succ, boolean isRefresh, String msg) {
        // succ, isRefresh and msg are ignored, and visibility is recomputed from the item count in
        // every case.
        onListUpdate();
    }

    /**
     * The entry event is reported only when event is non-empty. filter is stored under
     * K_OBJECT_FILTER for initData.
     */
    public static void open(Context context, String filter, String event) {
        if (!TextUtils.isEmpty(event)) {
            EventReporter.reportEvent(context, event, "页面进入");
        }
        Intent intent = new Intent(context, SearchLessonActivity.class);
        intent.putExtra(K_OBJECT_FILTER, filter);
        context.startActivity(intent);
    }
}
