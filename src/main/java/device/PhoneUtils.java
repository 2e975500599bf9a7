package device;

import android.content.Context;

import com.weldalor.utils.DeviceUtils;

/** Phone identity, network type and MAC address, as DeviceUtils reads them. */
public class PhoneUtils {

    public static String getPhoneDeviceID(Context context) {
        return DeviceUtils.getPhoneDeviceID(context);
    }

    public static String netTypeMobile(Context context) {
        return DeviceUtils.netTypeMobile(context);
    }

    public static String getMacAddress(Context context) {
        return DeviceUtils.getMacAddress(context);
    }
}
