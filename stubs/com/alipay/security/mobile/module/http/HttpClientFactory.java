// Stand-in for the part of the Alipay SDK it does not serve (com.alipay.security.mobile.module.http): a client that sends nothing out of the app and answers failure.
package com.alipay.security.mobile.module.http;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class HttpClientFactory {

    public static HttpClient create(Context context, String appId) {
        return new HttpClient() {
            @Override
            public DataReportResult sendReport(DataReportRequest request) {
                DataReportResult result = new DataReportResult();
                result.success = false;
                return result;
            }

            @Override
            public boolean check(String time) {
                return false;
            }
        };
    }
}
