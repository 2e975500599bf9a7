package device;

import android.content.Context;

import com.weldalor.utils.DeviceUtils;

/** Phone identity and carrier for the log schema, as DeviceUtils reads them. */
public class DeviceInfo {

    public static String getPhoneDeviceID(Context context) {
        return DeviceUtils.getPhoneDeviceID(context);
    }

    public static String getIMSI(Context context) {
        return DeviceUtils.getIMSI(context);
    }

    public static String getWIFIAddress(Context context) {
        return DeviceUtils.getWIFIAddress(context);
    }

    public static String netTypeMobile(Context context) {
        return DeviceUtils.netTypeMobile(context);
    }
}
