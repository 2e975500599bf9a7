// Stand-in for Alibaba HTTPDNS (com.alibaba.sdk.android.httpdns): address families.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4,
    v6,
    both
}
