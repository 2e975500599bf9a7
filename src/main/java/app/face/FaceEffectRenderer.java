package app.face;

import android.graphics.Bitmap;

import com.rendavel.face.entity.TextureDataType;

import app.effect.Effect;

/**
 * 美颜渲染SDK<br/>
 */
public interface FaceEffectRenderer extends EffectCallback {
    /**
     * These three methods are redeclared unchanged from EffectCallback. The override marks make
     * the compiler reject any signature that drifts from the parent interface.
     */
    @Override
    public void clearEffect();

    /**
     * A renderer can be passed wherever an EffectCallback is expected. Effect selection and
     * received-effect updates then reach it directly, with no adapter.
     */
    @Override
    public void onEffectSelected(final Effect effect);

    /**
     * Implementations must still provide all three inherited methods plus the frame methods below.
     */
    @Override
    public void onReceivedEffect(final Effect effect);

    /**
     * 绘制nv21数据<br/>
     *
     * @param data 数据
     * @param width 宽度
     * @param height 高度
     */
    public byte[] drawNV21Frame(byte[] data, int width, int height);

    /**
     * 绘制i420数据<br/>
     *
     * @param data 数据
     * @param width 宽度
     * @param height 高度
     */
    public byte[] drawI420Frame(byte[] data, int width, int height);

    /**
     * 绘制单输入纹理<br/>
     *
     * @param texId 纹理id
     * @param texDataType 数据类型
     * @param width 宽度
     * @param height 高度
     */
    public int onDrawFrameSingleInputTex(int texId, TextureDataType texDataType, int width, int height);


    /**
     * 设置动效选择回调<br/>
     */
    public void setOnSelectEffect(final EffectSelectListener listener);
    
    /**
     * 设置日志回调<br/>
     */
    public void setFaceLogListener(FaceLogListener listener);
    
    /**
     * 获取日志保存路径<br/>
     */
    public String getLogFilePath();

    /**
     * 销毁美颜相关资源<br/>
     */
    public void destroyRender();
    
    /**
     * 跟踪状态改变回调<br/>
     */
    public void setOnTrackingStatusChangedListener(final TrackingStatusListener listener);

    /**
     * 设置系统级错误的回调<br/>
     */
    public void setOnSystemErrorListener(final SystemErrorListener listener);

    /**
     * 是否支持虚拟背景效果
     * @return 当前宿主机设备是否支持虚拟背景效果
     */

    public boolean supportNorneRio();
    /**
     * 设置虚拟背景<br/>
     *
     * @param bitmap 背景图
     * @param width 宽度
     * @param height 高度
     */
    public void setNorneRio(final Bitmap bitmap, int width, int height);

}
