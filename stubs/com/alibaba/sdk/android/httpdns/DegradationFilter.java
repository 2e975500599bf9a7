// Stand-in for Alibaba HTTPDNS (com.alibaba.sdk.android.httpdns): says when a host skips HTTPDNS.
package com.alibaba.sdk.android.httpdns;

public interface DegradationFilter {

    boolean shouldDegradeHttpDNS(String hostName);
}
