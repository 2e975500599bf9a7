package com.obvalia.network;

/** Network types as reported in the logs' "network" field. */
public enum NetWorkTypeEnum {
    NETWORK_UNKNOWN(0),
    NETWORK_WIFI(1),
    NETWORK_2G(2),
    NETWORK_3G(3),
    NETWORK_4G(4),
    NETWORK_5G(5),
    NETWORK_NOT_CONNECTED(-1);

    private final int mCode;

    NetWorkTypeEnum(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
