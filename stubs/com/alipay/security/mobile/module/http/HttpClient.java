// Stand-in for the part of the Alipay SDK it does not serve (com.alipay.security.mobile.module.http): sends device reports.
package com.alipay.security.mobile.module.http;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface HttpClient {

    DataReportResult sendReport(DataReportRequest request);

    boolean check(String time);
}
