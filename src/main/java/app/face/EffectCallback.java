package app.face;

import app.effect.Effect;

/**
 * 接收动效数据或者选择预览动效的回调<br/>
 */
public interface EffectCallback {
    /**
     * 动效列表或者动效数据更新<br/>
     *
     * @param effect 动效数据
     */
    public void onReceivedEffect(final Effect effect);

    /**
     * 选择预览动效<br/>
     *
     * @param effect 动效数据
     */
    public void onEffectSelected(final Effect effect);

    /**
     * 清除动效<br/>
     */
    public void clearEffect();
}
