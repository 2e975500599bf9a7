/*
 * Holds a mutable key/value configuration pair whose identity is its key alone: equals and
 * hashCode ignore the value, so items sharing a key but holding different values compare equal.
 */
package config2;

/**
 * Configuration with key and value.
 */
public final class ConfigItem {

    @SuppressWarnings("WeakerAccess")
    public ConfigItem(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String mKey;
    public String mValue;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (ConfigItem.class != obj.getClass())
            return false;
        ConfigItem other = (ConfigItem) obj;
        if (mKey == null) {
            return other.mKey == null;
        } else return mKey.equals(other.mKey);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 31, consistent with equals treating two null keys as equal.
        return  31 + ((mKey == null) ? 0 : mKey.hashCode());
    }

    @Override
    public String toString() {
        return  "ConfigItem{" +
                "mKey='" + mKey + '\'' +
                ", mValue='" + mValue + '\'' +
                '}';
    }
}
