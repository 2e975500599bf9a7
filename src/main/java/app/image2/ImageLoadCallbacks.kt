/*
 * Holds optional lambdas for load start, cancel, failure and success, each set through a
 * builder-style method. A later call replaces the earlier action. CallbackRequestListener invokes
 * the fail and success actions.
 */
package app.image2

/**
 * 图片加载生命周期回调
 */
class ImageLoadCallbacks {

    internal var onLoadStartAction: (() -> Unit)? = null
    internal var onLoadCanceledAction: (() -> Unit)? = null
    internal var onFailAction: ((String?) -> Unit)? = null
    /**
     * The resource is typed as Any because the listener is generic over Drawable, Bitmap or other
     * resource types.
     */
    internal var onSuccessAction: ((Any) -> Unit)? = null

    /**
     * 加载成功
     */
    fun onSuccess(action: (Any) -> Unit) {
        this.onSuccessAction = action
    }

    /**
     * 加载失败
     */
    fun onFail(action: (String?) -> Unit) {
        this.onFailAction = action
    }

    /**
     * 加载开始
     */
    fun onLoadStart(action: () -> Unit) {
        this.onLoadStartAction = action
    }

    /**
     * 加载取消
     */
    fun onLoadCanceled(action: () -> Unit) {
        this.onLoadCanceledAction = action
    }
}
