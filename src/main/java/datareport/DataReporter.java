/*
 * Contract for sending a report and getting a response, plus a boolean check of a string; both may
 * throw checked exceptions.
 */
package datareport;

import reportmodel.ReportRequestData;
import reportmodel.ReportResponse;

import org.json.JSONException;

public interface DataReporter {
    ReportResponse report(ReportRequestData reportData) throws InterruptedException;

    boolean verify(String str) throws JSONException;
}
