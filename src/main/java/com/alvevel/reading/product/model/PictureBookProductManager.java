/*
 * Drives one picture book reading session. It loads the pages through a PictureBookPages instance
 * and relays that instance's load events to its own listener, but only after the first page's
 * image has loaded. It also sends the reading, publish, score and task requests for the current
 * product. Each load method replaces the PictureBookPages and resets the gating flags, so every
 * method that reads mPages needs a load call first. Request results arrive in HttpRequestBuilder
 * listeners, which update the cached product or flags and post learning stats and task submissions
 * on the EventBus default instance.
 */
package com.alvevel.reading.product.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.image.ImageLoaderFactory;

import com.alvevel.reading.StringResources;
import com.obvalia.baselogic.constants.PicBookProductEvent;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.DebugLog;
import com.velraria.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 每次初始化只服务于一个绘本
 */
public class PictureBookProductManager implements PictureBookPages.PageLoadListener {
    /**
     * Holds the application context stored by the constructor, and is read only for the network
     * error string in onSomePagesLoaded.
     */
    private Context mContext = null;
    private PictureBookPages mPages;
    private PictureBookPages.PageLoadListener mPageLoadListener;
    /**
     * Set while a listen-finish report is being sent or has been sent, and cleared when that
     * report fails, so one reading reports once.
     */
    private boolean mListenFinishReported = false;
    /**
     * Only publishProduct changes it: true after a successful publish, false after a failed one.
     */
    private boolean mRecordFinishReported = false;
    private boolean mSomePagesLoaded = false;
    /**
     * Together these two flags gate onAllPagesLoaded. The first-page image load and the pages'
     * all-loaded event set them in either order, and each load method clears them.
     */
    private boolean mAllPagesLoaded = false;

    private static final String K_KEY_PRODUCTID = "productid";
    private static final String K_KEY_ENT = "ent";
    private static final String K_KEY_EXT = "ext";
    private static final String K_KEY_INFO = "info";
    private static final String K_KEY_LEARNINFO = "learninfo";

    /**
     * 上报分享
     * productid：产物的id
     * sharetype：分享类型
     */
    public static void reportShareSuccess(PictureBookProduct product, int shareType) {
        // Sends without a listener, so the outcome is not observed; a null product only logs.
        if (product == null) {
            DebugLog.e("cannot report share start for no product");
            return;
        }

        long productId = product.getProcutId();
        new HttpRequestBuilder("/ugc/picturebook/product/share")
                .addParam(K_KEY_PRODUCTID, productId)
                .addParam("sharetype", shareType)
                .build();
    }

    public interface CheckListener {
        void onCheckFailure(String errMsg);

        void onCheckSuccess(ProductUserStat stat);
    }

    public interface PublishListener {
        void onPublishFailure(String errMsg);

        void onPublishSuccess();
    }

    public interface AbilitySetListener {
        void onAbilitySetFailure(String errMsg);

        void onAbilitySetSuccess();
    }

    public interface TaskSubmitListener {
        void onSubmitFailure(String errMsg);

        void onSubmitSuccess();
    }

    /**
     * Payload of the TaskSubmitSuccess event, filled by submitTask from the current product and
     * the submitted task id.
     */
    public static class TaskSubmitInfo {
        long bookId;
        long productId;
        long taskId;
    }

    public PictureBookProductManager(Context context) {
        // Keeps the application context rather than the context passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * 上报收听结束
     */
    public void reportListenFinish() {
        if (mListenFinishReported) { // 同一本阅读过程，只上报一次
            return;
        }

        // The flag is set before the request, so repeated calls while it is in flight are ignored;
        // the failure branch clears it to allow a retry.
        mListenFinishReported = true;

        // Needs a prior load call, since mPages is only assigned there.
        PictureBookProduct product = mPages.getProduct();
        if (product == null) {
            DebugLog.e("cannot report listen finish for no product");
            return;
        }

        new HttpRequestBuilder("/ugc/picturebook/product/read/set")
                .addParam("productid", product.getProcutId())
                .setListener(task -> {
                    if (task.m_result._succ) {
                        // A present ext.learninfo yields a ProductUserStat, which is posted as
                        // GetStudyInfoSuccess on the event bus rather than returned to the caller.
                        JSONObject jsonExt = task.m_result._data.optJSONObject(K_KEY_EXT);
                        if (jsonExt != null) {
                            JSONObject jsonLearnInfo = jsonExt.optJSONObject(K_KEY_LEARNINFO);
                            if (jsonLearnInfo != null) {
                                ProductUserStat stat = new ProductUserStat();
                                stat.parse(jsonLearnInfo);

                                EventMessage message = new EventMessage(PicBookProductEvent.GetStudyInfoSuccess);
                                message.setData(stat);
                                EventBus.getDefault().post(message);
                            }
                        }
                    } else {
                        mListenFinishReported = false;
                    }
                })
                .build();
    }

    /**
     * 上报收听开始
     */
    public void reportListenStart(int productType) {
        // Unlike reportListenFinish this has no once-per-reading guard, so each call sends a play
        // request.
        PictureBookProduct product = mPages.getProduct();
        if (product == null) {
            DebugLog.e("cannot report listen start for no product");
            return;
        }

        long productId = product.getProcutId();
        new HttpRequestBuilder("/ugc/picturebook/product/play")
                .addParam("productid", productId)
                .addParam("producttype", productType)
                .addParam("version", 1)
                .build();
    }

    /**
     * 加载产物的分页
     */
    public void loadProductPages(long productId, int productType) {
        // Clears the gate flags before replacing mPages, so gating starts fresh for the new list.
        mSomePagesLoaded = false;
        mAllPagesLoaded = false;
        mPages = new PictureBookPages(PictureBookPages.TYPE_PRODUCT, productId, productType);
        mPages.setPageLoadListener(this);
        mPages.refresh();
    }

    /**
     * 加载官方原稿的分页
     */
    public void loadOfficialPages(long bookId) {
        mSomePagesLoaded = false;
        mAllPagesLoaded = false;
        mPages = new PictureBookPages(PictureBookPages.TYPE_OFFICIAL, bookId, 0);
        mPages.setPageLoadListener(this);
        mPages.refresh();
    }

    /**
     * 加载未完成的绘本
     */
    public void loadUnfinishedProductPages(long bookId) {
        mSomePagesLoaded = false;
        mAllPagesLoaded = false;
        // The book id goes into a TYPE_PRODUCT_UNFINISHED list, which queries by book id on the
        // bookid product path with version 1.
        mPages = new PictureBookPages(PictureBookPages.TYPE_PRODUCT_UNFINISHED, bookId, 0);
        mPages.setPageLoadListener(this);
        mPages.refresh();
    }

    /**
     * 确认是否允许发布
     */
    public void checkPublish(LifecycleOwner owner, long productId, CheckListener listener) {
        String host = PictureBookApiHost.INSTANCE.getDomain();
        // Same domain rule as the page list: an empty domain selects the product check path,
        // otherwise the task check path, with the domain prefixed.
        host += (TextUtils.isEmpty(host) ?
                "/ugc/picturebook/product/complete/check" :
                "/ugc/picturebook/task/product/complete/check");
        new HttpRequestBuilder(host)
                .addParam(K_KEY_PRODUCTID, productId)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        // With no listener the whole success branch is skipped, including the
                        // score and rank update below.
                        if (listener == null) {
                            return;
                        }
                        JSONObject ext = task.m_result._data.optJSONObject(K_KEY_EXT);
                        JSONObject ent = task.m_result._data.optJSONObject(K_KEY_ENT);
                        if (ent != null) {
                            JSONObject info = ent.optJSONObject(K_KEY_INFO);
                            PictureBookProduct product = new PictureBookProduct();
                            if (info != null) {
                                product.parse(info);
                                // Copies only score and rank from ent.info onto the product held
                                // by mPages, so getProduct reflects the check result.
                                PictureBookProduct oldProduct = mPages.getProduct();
                                oldProduct.setScore(product.getScore());
                                oldProduct.setRank(product.getRank());
                            }
                        }
                        // onCheckSuccess is called only when ext is present; a successful response
                        // without ext notifies the listener of nothing.
                        if (ext != null) {
                            JSONObject jsonLearnInfo = ext.optJSONObject(K_KEY_LEARNINFO);
                            ProductUserStat stat = new ProductUserStat();
                            stat.parse(jsonLearnInfo);
                            listener.onCheckSuccess(stat);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCheckFailure(task.m_result.errMsg());
                        }
                    }
                })
                .setLifeCycleOwner(owner)
                .build();
    }

    public boolean getListenFinishReported() {
        return mListenFinishReported;
    }

    public PictureBookProduct getOfficialProduct() {
        return mPages.geOfficialProduct();
    }

    public PictureBookProduct getProduct() {
        return mPages.getProduct();
    }

    public boolean getRecordFinishReported() {
        return mRecordFinishReported;
    }

    public int getScoreAbility() {
        return mPages.getScoreAbility();
    }

    @Override
    public void onAllPagesLoaded() {
        // Forwards only if the first page's image has already loaded; otherwise the image callback
        // in onSomePagesLoaded forwards it later.
        mAllPagesLoaded = true;
        if (mSomePagesLoaded) {
            if (mPageLoadListener != null) {
                mPageLoadListener.onAllPagesLoaded();
            }
        }
    }

    @Override
    public void onLoadFailure(String errMsg) {
        // Failures pass straight through and leave both gate flags unchanged.
        if (mPageLoadListener != null) {
            mPageLoadListener.onLoadFailure(errMsg);
        }
    }

    @Override
    public void onSomePagesLoaded() {
        // 只要图片第一页没加载下来，就认为本次加载失败
        PictureBookPage firstPage = (PictureBookPage) mPages.itemAt(0);
        // A null itemAt(0) means no page has been parsed, and that is reported as a load failure.
        if (firstPage == null) {
            onLoadFailure("empty pages !");

            return;
        }

        // Example: if onAllPagesLoaded arrives while this image loads, mAllPagesLoaded becomes
        // true but nothing is forwarded. When the image then succeeds, this callback forwards
        // onSomePagesLoaded and then onAllPagesLoaded, so the listener always sees them in that
        // order.
        ImageLoaderFactory.INSTANCE.getInstance().loadImage(firstPage.getOriginUrl(), (successful, image, uri) -> {
            if (successful) {
                if (mPageLoadListener != null) {
                    mPageLoadListener.onSomePagesLoaded();
                }

                mSomePagesLoaded = true;
                if (mAllPagesLoaded) {
                    if (mPageLoadListener != null) {
                        mPageLoadListener.onAllPagesLoaded();
                    }
                }
            } else {
                // A failed first image counts as a network failure even when the page data itself
                // loaded.
                onLoadFailure(mContext.getString(StringResources.read_network_error));
            }
        });
    }

    public PictureBookPage pageAt(int position) {
        // Like the other mPages accessors here, requires a prior load call.
        return (PictureBookPage) mPages.itemAt(position);
    }

    public int pageCount() {
        return mPages.itemCount();
    }

    public PictureBookPages pages() {
        return mPages;
    }

    /**
     * 发布作品
     */
    public void publishProduct(LifecycleOwner owner, long productId, PublishListener listener) {
        new HttpRequestBuilder("/ugc/picturebook/product/publish")
                .addParam(K_KEY_PRODUCTID, productId)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        PictureBookProduct oldProduct = mPages.getProduct();
                        // Set only in the success branch; the failure branch below clears it.
                        mRecordFinishReported = true;
                        JSONObject ext = task.m_result._data.optJSONObject(K_KEY_EXT);
                        if (ext != null) {
                            JSONObject jsonLearnInfo = ext.optJSONObject(K_KEY_LEARNINFO);
                            if (jsonLearnInfo != null) {
                                ProductUserStat stat = new ProductUserStat();
                                stat.parse(jsonLearnInfo);

                                EventMessage message = new EventMessage(PicBookProductEvent.GetStudyInfoSuccess);
                                message.setData(stat);
                                EventBus.getDefault().post(message);
                            }
                        }

                        // Score and rank from ent.info are copied onto the cached product, as in
                        // checkPublish.
                        JSONObject ent = task.m_result._data.optJSONObject(K_KEY_ENT);
                        if (ent != null) {
                            JSONObject info = ent.optJSONObject(K_KEY_INFO);
                            PictureBookProduct product = new PictureBookProduct();
                            product.parse(info);
                            oldProduct.setScore(product.getScore());
                            oldProduct.setRank(product.getRank());
                        }

                        // The listener runs after the stats event is posted and the product is
                        // updated, so it sees the new score and rank.
                        if (listener != null) {
                            listener.onPublishSuccess();
                        }
                    } else {
                        if (listener != null) {
                            listener.onPublishFailure(task.m_result.errMsg());
                        }

                        mRecordFinishReported = false;
                    }
                })
                .setLifeCycleOwner(owner)
                .build();
    }

    public void setListenFinishReported(boolean listenFinishReported) {
        mListenFinishReported = listenFinishReported;
    }

    public void setPageLoadListener(PictureBookPages.PageLoadListener listener) {
        mPageLoadListener = listener;
    }

    public void setScoreAbility(LifecycleOwner owner, int scoreAbility, AbilitySetListener listener) {
        // The product id is read when the request is built, so a product must already be loaded
        // before calling.
        new HttpRequestBuilder("/ugc/picturebook/product/ability/score/set")
                .addParam(K_KEY_PRODUCTID, mPages.getProduct().getProcutId())
                .addParam("ability", scoreAbility)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        // Mirrors the accepted value into mPages so that getScoreAbility reflects
                        // it without a reload.
                        mPages.setScoreAbility(scoreAbility);

                        if (listener != null) {
                            listener.onAbilitySetSuccess();
                        }
                    } else {
                        if (listener != null) {
                            listener.onAbilitySetFailure(task.m_result.errMsg());
                        }
                    }
                })
                .setLifeCycleOwner(owner)
                .build();
    }

    /**
     * 提交任务
     */
    public void submitTask(LifecycleOwner owner, String host, long taskId, TaskSubmitListener listener) {
        // The caller supplies the host here, while checkPublish and the page list read it from
        // PictureBookApiHost.
        new HttpRequestBuilder(host + "/ugc/picturebook/task/submit")
                .addParam("taskid", taskId)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        if (listener != null) {
                            listener.onSubmitSuccess();
                        }


                        // Posted after the listener runs, carrying the book and product ids read
                        // from mPages at that moment.
                        EventMessage message = new EventMessage(PicBookProductEvent.TaskSubmitSuccess);

                        TaskSubmitInfo info = new TaskSubmitInfo();
                        PictureBookProduct product = mPages.getProduct();
                        info.taskId = taskId;
                        info.bookId = product.getBookId();
                        info.productId = product.getProcutId();
                        message.setData(info);

                        EventBus.getDefault().post(message);
                    } else {
                        if (listener != null) {
                            listener.onSubmitFailure(task.m_result.errMsg());
                        }
                    }
                })
                .setLifeCycleOwner(owner)
                .build();
    }
}
