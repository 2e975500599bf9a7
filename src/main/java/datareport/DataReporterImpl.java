/*
 * Sends report data through a shared HTTP client. report converts the model with ReportCodec,
 * sends it, and converts the reply back; verify passes the string to the client's check. Both need
 * getInstance to have run first, because it creates the static client.
 */
package datareport;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.security.mobile.module.http.HttpClient;
import com.alipay.security.mobile.module.http.HttpClientFactory;

import reportmodel.ReportCodec;
import reportmodel.ReportRequestData;
import reportmodel.ReportResponse;

import org.json.JSONException;

public class DataReporterImpl implements DataReporter {
    private static DataReporter instance;
    private static HttpClient httpClient;

    @Override // datareport.DataReporter
    public ReportResponse report(ReportRequestData reportData) throws InterruptedException {
        DataReportRequest request = ReportCodec.toRequest(reportData);
        return ReportCodec.toResponse(httpClient.sendReport(request));
    }

    /**
     * Returns null for a null context. The first call with a non-null context fixes the client's
     * context and app id; later calls return the same instance and ignore their arguments.
     */
    public static DataReporter getInstance(Context context, String appId) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            httpClient = HttpClientFactory.create(context, appId);
            instance = new DataReporterImpl();
        }
        return instance;
    }

    @Override // datareport.DataReporter
    public boolean verify(String time) throws JSONException {
        return httpClient.check(time);
    }
}
