package app.effect;

import android.text.TextUtils;

import com.rendavel.face.entity.EffectType;

import org.json.JSONObject;

/** One AR sticker effect: its bundle file name, download url, icon and type. */
public class Effect {
    private final String mBundleName;
    private final String mBundleUrl;
    private final String mIconUrl;
    private final EffectType mEffectType;

    private Effect(String bundleName, String bundleUrl, String iconUrl, EffectType effectType) {
        mBundleName = bundleName;
        mBundleUrl = bundleUrl;
        mIconUrl = iconUrl;
        mEffectType = effectType;
    }

    /** The "no effect" choice: no bundle, type EFFECT_TYPE_NONE. */
    public static Effect emptyEffect() {
        return new Effect("", "", "", EffectType.EFFECT_TYPE_NONE);
    }

    /** Null for a null object or one without a bundle name. */
    public static Effect fromJson(JSONObject object) {
        if (object == null || TextUtils.isEmpty(object.optString("name"))) {
            return null;
        }
        return new Effect(object.optString("name"), object.optString("url"), object.optString("icon"),
                EffectType.fromValue(object.optInt("type", EffectType.EFFECT_TYPE_STICKER.value())));
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", mBundleName);
            object.put("url", mBundleUrl);
            object.put("icon", mIconUrl);
            object.put("type", mEffectType.value());
        } catch (Exception ignore) {
        }
        return object;
    }

    public String bundleName() {
        return mBundleName;
    }

    public String bundleUrl() {
        return mBundleUrl;
    }

    public String iconUrl() {
        return mIconUrl;
    }

    public EffectType effectType() {
        return mEffectType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Effect && TextUtils.equals(mBundleName, ((Effect) o).mBundleName);
    }

    @Override
    public int hashCode() {
        return mBundleName.hashCode();
    }
}
