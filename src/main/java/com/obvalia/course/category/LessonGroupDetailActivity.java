/*
 * Shows the lessons of one course group in a paged list with an image header. initData takes the
 * group type from the "type" extra, or parses it out of the JSON string extra. With no type it
 * reports failure and no query is built. initViews binds the list and starts the query. Each
 * successful query rebuilds the header image, sets the title and shows the contact-service button
 * only when the query returned a server member. Tapping that button opens a chat with that member,
 * and the nav bar's right text opens the all-groups page.
 */
package com.obvalia.course.category;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import cn.cydevex.data.list.QueryableList;
import cn.weldalor.im.chat.ChatInfo;
import cn.weldalor.im.chat.ChatManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.category.adapter.LessonListAdapter;
import com.obvalia.course.category.list.CourseGroupDetailQuery;
import com.obvalia.course.category.model.CourseGroup;
import com.obvalia.course.databinding.LessonListBinding;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/course/activity/lesson_group_detail")
public class LessonGroupDetailActivity extends
        BaseBindingActivity<LifecycleViewModel, LessonListBinding>
        implements QueryableList.OnQueryFinishListener {

    private static final String K_OBJECT_COURSE_GROUP = "type";
    private static final String K_OBJECT_COURSE_GROUP_STRING = "course_group_string";

    /**
     * The image inside the current header. It is replaced each time createHeaderView runs, and
     * onQueryFinish loads into it.
     */
    private ImageView mBackgroundView;
    private CourseGroupDetailQuery lessonList;
    private View headerView;


    /**
     * The image starts 153dp tall. Once loaded, it takes the full screen width and a height scaled
     * by the bitmap's ratio, using integer division. For example, a 1080px screen and a 750x310
     * bitmap give 1080*310/750 = 446.
     */
    private View createHeaderView(CourseGroup group) {
        FrameLayout frameLayout = new FrameLayout(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params);


        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT
                , DeviceUtils.dpToPx(153.0F, this)));

        ImageLoaderFactory.INSTANCE.getInstance().displayImage(group.getBackgroundUrl(), imageView,
                (success, bitmap, url) -> {
                    // Skips the resize when the activity is gone, the load failed or no bitmap
                    // arrived, so a late callback leaves the view untouched.
                    if (!isDestroy() && success && bitmap != null) {
                        int width = DeviceUtils.getDeviceScreenWidth(LessonGroupDetailActivity.this);
                        int viewHeight = width * bitmap.getHeight() / bitmap.getWidth();
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                width
                                , viewHeight));
                    }
                });

        imageView.setOnClickListener(v -> {
            // With no route set, a tap on the header does nothing.
            if (!TextUtils.isEmpty(group.getRoute())) {
                PageRouter.INSTANCE.openUrl(LessonGroupDetailActivity.this, group.getRoute(), new JsonMap());
            }
        });

        frameLayout.addView(imageView);
        mBackgroundView = imageView;
        return frameLayout;
    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_lesson_list;
    }

    @Override
    protected boolean initData() {
        String type = getIntent().getStringExtra(K_OBJECT_COURSE_GROUP);

        // The JSON extra is tried only when the plain type extra is missing or empty.
        if (TextUtils.isEmpty(type)) {
            try {
                String string = getIntent().getStringExtra(K_OBJECT_COURSE_GROUP_STRING);
                if (!TextUtils.isEmpty(string)) {
                    type = new CourseGroup().parse(new JSONObject(string)).type();
                }
            } catch (JSONException e) {
                // A parse error is printed and leaves the type empty, so the check below makes
                // initData fail.
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(type)) {
            // Returning false leaves lessonList null, and onDestroy checks for that.
            return false;
        }
        lessonList = new CourseGroupDetailQuery(type);
        return true;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        getMNavBar().setRightText(getString(StringIds.spec_detail_more));

        mBindingView.qvCourse.setLoadMoreOnLastItemVisible(true);
        mBindingView.qvCourse.init(
                lessonList,
                new LessonListAdapter(LessonGroupDetailActivity.this,
                        lessonList, Channel.kSpec));
        // Starts the first query. Its result reaches onQueryFinish, which builds the header.
        lessonList.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != lessonList) {
            lessonList.unregisterOnQueryFinishedListener(this);
        }
    }

    /**
     * 注册监听器
     */
    @Override
    protected void registerListeners() {
        lessonList.registerOnQueryFinishListener(this);
        mBindingView.imvConnectService.setOnClickListener(view -> {
            // The chat partner is the server member from the latest query result. The button is
            // visible only when that member is non-null.
            ChatInfo chatInfo = ChatManager.instance()
                    .getChatInfoWithMember(lessonList.getRendaVelServer());
            ARouter.getInstance()
                    .build("/message/activity/chat")
                    .withBoolean("show_history", true)
                    .withSerializable("chat_info", chatInfo)
                    .navigation();
        });
    }


    @Override
    protected void onNavBarRightViewClick() {
        LessonGroupAllActivity.open(this);
    }

    @Override
    public void onQueryFinish(boolean success, boolean hasMore, String errorMsg) {
        // On failure the contact button is hidden and the existing header and title are left as
        // they are.
        if (!success) {
            mBindingView.imvConnectService.setVisibility(View.GONE);
            return;
        }

        CourseGroup courseGroup = lessonList.getGroup();


        // The old header is removed first, so repeated query results (refresh or load more) do not
        // stack several headers.
        if (null != headerView) {
            mBindingView.qvCourse.getRefreshableView().removeHeaderView(headerView);
        }
        // The new header's image becomes mBackgroundView. The image load below therefore targets
        // this new header.
        headerView = createHeaderView(courseGroup);
        mBindingView.qvCourse.getRefreshableView().addHeaderView(headerView);

        getMNavBar().setLeftText(courseGroup.groupName());

        if (lessonList.getRendaVelServer() != null) {
            mBindingView.imvConnectService.setVisibility(View.VISIBLE);
        } else {
            mBindingView.imvConnectService.setVisibility(View.GONE);
        }
        getMNavBar().setLeftText(courseGroup.groupName());
        // Loads the group's background into the header image a second time, with the same
        // screen-width resize rule as createHeaderView.
        if (null != mBackgroundView) {
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(courseGroup.getBackgroundUrl(), mBackgroundView,
                    (success1, bitmap, url) -> {
                        if (!isDestroy() && success1 && bitmap != null) {
                            int width = DeviceUtils.getDeviceScreenWidth(LessonGroupDetailActivity.this);
                            int viewHeight = width * bitmap.getHeight() / bitmap.getWidth();
                            mBackgroundView.setLayoutParams(new FrameLayout.LayoutParams(
                                    width
                                    , viewHeight));

                        }
                    });
        }
    }
}
