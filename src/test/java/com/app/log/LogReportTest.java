package com.app.log;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import devserver.StandInServer;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A batch of log entries goes up gzipped; the answer brings the log configs and thresholds back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogReportTest {

    @Test
    public void batchIsPostedGzippedAndConfigsComeBack() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/report/log/data", "{\"ret\":1,\"data\":{\"performance\":{\"fps\":30,\"cpu\":80},"
                        + "\"ent\":{\"items\":[{\"logtype\":7,\"strategy\":1,\"netcontrol\":3,\"rate\":100}]}}}")
                .start(url.port())) {
            CameraEngine reporter = new CameraEngine(RuntimeEnvironment.getApplication());
            reporter.setBaseUrl(url.toString().replaceAll("/$", ""));
            LogEntry entry = new LogEntry();
            entry.setId("42");
            entry.put("content", "{\"event\":\"Share_Event\"}");
            AtomicReference<List<LogConfig>> configs = new AtomicReference<>();
            AtomicReference<Map<String, Object>> extras = new AtomicReference<>();
            reporter.reportLogs(7, Collections.singletonList(entry), new CameraEngine.ReportCallback() {
                @Override
                public void onSuccess(List<LogConfig> list, Map<String, Object> map) {
                    extras.set(map);
                    configs.set(list);
                }

                @Override
                public void onFailure(String reason) {
                }
            });
            for (long end = System.currentTimeMillis() + 30000; configs.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(7, configs.get().get(0).getType());
            assertEquals(80, extras.get().get("cpu"));
            RecordedRequest sent = server.requests().stream().filter(r -> r.getPath().contains("/report/log/data")).findFirst().get();
            Buffer body = new Buffer();
            body.writeAll(Okio.source(new GZIPInputStream(sent.getBody().inputStream())));
            JSONObject batch = new JSONObject(body.readUtf8());
            assertEquals(7, batch.getInt("logtype"));
            assertEquals("42", new JSONObject(batch.getJSONArray("data").getString(0)).getString("id"));
        }
    }

    /** A type with no config of its own takes the all-types config, which keeps its own strategy and delay. */
    @Test
    public void aTypeWithoutItsOwnConfigLeavesTheAllTypesConfigAsItIs() throws Exception {
        List<LogConfig> configs = LogConfig.fromJsonArray(new JSONArray(
                "[{\"logtype\":0,\"strategy\":2,\"netcontrol\":1,\"rate\":100,\"reportdelay\":600}]"));

        LogConfig error = LogConfig.getConfig(configs, LogConfig.LOG_TYPE_ERROR);
        LogConfig exception = LogConfig.getConfig(configs, LogConfig.LOG_TYPE_EXCEPTION);

        assertEquals(LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY, error.getStrategy());
        assertEquals(LogConfig.LOG_REPORT_STRATEGY_DELAYED, exception.getStrategy());
        assertEquals(LogConfig.LOG_REPORT_NET_CONTROL_MOBILE, exception.getReportNetControl());
        LogConfig all = LogConfig.getConfig(configs, LogConfig.LOG_TYPE_ALL);
        assertEquals(LogConfig.LOG_REPORT_STRATEGY_RECORD, all.getStrategy());
        assertEquals(600, all.getReportDelay());
    }
}
