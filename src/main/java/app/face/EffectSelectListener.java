package app.face;

import app.effect.Effect;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
public interface EffectSelectListener {
    /**
     * 动效选择回调<br/>
     *
     * @param effect 动效
     *
     */
    public void onSelectEffect(final Effect effect);
}
