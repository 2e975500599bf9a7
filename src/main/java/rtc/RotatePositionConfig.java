/*
 * Reads the saved preview and publish rotate positions through PreferenceUtils.getInt, passing -1
 * as the default for each key. A single shared INSTANCE is exposed and the constructor is private.
 */
package rtc;

import com.weldalor.utils.PreferenceUtils;

public final class RotatePositionConfig {
    private static final String RTC_PREVIEW_ROTATE_POSITION = "rtc_preview_rotate_position";
    private static final String RTC_PUBLIC_ROTATE_POSITION = "rtc_public_rotate_position";
    public static final RotatePositionConfig INSTANCE = new RotatePositionConfig();
    private RotatePositionConfig() {
    }

    public final int getPreviewPosition() {
        return PreferenceUtils.getInt(RTC_PREVIEW_ROTATE_POSITION, -1);
    }

    public final int getPublishPosition() {
        return PreferenceUtils.getInt(RTC_PUBLIC_ROTATE_POSITION, -1);
    }
}
