package app.face;

/**
 * The map bytes come with width and height, and flipH reports left-right mirroring.
 */
public interface TrackingStatusListener {
    /**
     * 跟踪状态回调<br/>
     *
     * @param status 状态值
     * @param map    状态详情信息
     * @param width  宽度
     * @param height 高度
     * @param flipH  左右镜像
     */
    public void onTrackingStatusChanged(int status, final byte[] map, int width, int height, boolean flipH);
}
