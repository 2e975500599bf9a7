package cn.obvalia.moments.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;

import app.podcast.PodcastApi;
import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.obvalia.moments.R;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.picture.utils.PhotoPickerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.EventMessage;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.picture.EventTypePicture;
import com.obvalia.talk.baseservice.service.PictureService;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The picture-and-text post (no file held it; written from its callers): a text and up to nine
 * pictures, posted through /ugc/live/add; the new post goes back under "live". An ExtraKeyType of
 * kAudio or kVideo is a podcast: PodcastEditActivity takes it and its result goes to the caller.
 */
@Route(path = "/moments/moments/create")
public class MomentsCreateActivity extends RendaVelBaseActivity {

    private static final String EXTRA_KEY_TYPE = "ExtraKeyType";

    private EditText etDescription;
    private GridView gvPhotos;
    private PhotoPickerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.moments_activity_moments_create;
    }

    @Override
    protected boolean initData() {
        int type = getIntent().getIntExtra(EXTRA_KEY_TYPE, Podcast.Type.kArticle.value());
        if (type == Podcast.Type.kAudio.value() || type == Podcast.Type.kVideo.value()) {
            startActivity(new Intent(this, PodcastEditActivity.class)
                    .putExtra(EXTRA_KEY_TYPE, type)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            return false;
        }
        mAdapter = new PhotoPickerAdapter(this, null, 9);
        return true;
    }

    @Override
    protected void getViews() {
        etDescription = findViewById(ViewIds.etDescription);
        gvPhotos = findViewById(ViewIds.gvPhotos);
    }

    @Override
    protected void initViews() {
        gvPhotos.setAdapter(mAdapter);
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void onNavBarRightViewClick() {
        super.onNavBarRightViewClick();
        if (TextUtils.isEmpty(etDescription.getText())) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.please_add_content);
            return;
        }
        ProgressHUD.showProgressHUB(this);
        PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
        pictureService.uploadInnerPhotos(this, mAdapter.getPhotos(), null, null, images -> submit((JSONArray) images));
    }

    private void submit(JSONArray images) {
        PodcastApi.createPodcast(this, null, etDescription.getText().toString(), null, 0, images, null, null,
                BaseController.isJunior() ? 1 : 0, 0L, task -> {
                    ProgressHUD.dismiss(getActivity());
                    HttpEngine.Result result = task.m_result;
                    if (!result._succ) {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                        return;
                    }
                    Podcast podcast = new Podcast().parse(result._data.optJSONObject("ent").optJSONObject("info"));
                    podcast.setMemberInfo(new MemberInfo().parse(result._data.optJSONObject("ext").optJSONArray("users").optJSONObject(0)));
                    setResult(Activity.RESULT_OK, new Intent().putExtra("live", podcast));
                    finish();
                });
    }

    /**
     * Pictures picked through the grid's add tile come back as paths.
     */
    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        if (eventMessage.getEventType() == EventTypePicture.kInnerPhotoSelected && eventMessage.getData() instanceof ArrayList) {
            ArrayList<String> paths = new ArrayList<>();
            for (Object obj : (ArrayList<?>) eventMessage.getData()) {
                if (obj instanceof String) {
                    paths.add((String) obj);
                }
            }
            PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
            mAdapter.addPhotos(pictureService.createLocalInnerPhotos(paths));
        }
    }
}
