/*
 * Checks the HTTP layer through the server's recorded calls: the fields and headers a screen
 * report carries, that no request or answer is logged, and that an error status reaches a view
 * model's error state.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garnolio.fj.ui.activity.VipCenterActivity;
import com.garnolio.fj.viewmodel.pay.PayViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import example.backend.BackendServer;

public class NetworkTest extends AppHarness {

    @Test
    public void aScreenReportReachesTheBackendWithItsFieldsAndHeadersEncrypted() {
        // The token is written before launch so the satoken header can be checked against it.
        RuntimeEnvironment.getApplication().getSharedPreferences("fj_sp", 0).edit().putString("TOKEN", "tok-1").commit();
        launchMain().findViewById(R.id.search).performClick();
        waitUntil(() -> reports("home_search_click").size() == 1);
        BackendServer.Call call = reports("home_search_click").get(0);
        assertEquals("other", call.body.get("category"));
        assertEquals("userClick", call.body.get("behaviorType"));
        assertEquals("首页", call.body.get("pageName"));
        assertEquals("点击首页搜索", call.body.get("eventName"));
        assertEquals("点击首页搜索", call.body.get("eventDesc"));
        // content and extra are sent as empty strings, not left out.
        assertEquals("", call.body.get("content"));
        assertEquals("启动页", call.body.get("sourcePage"));
        assertEquals("", call.body.get("extra"));
        assertEquals("tok-1", call.headers.get("satoken"));
        assertEquals("official", call.headers.get("channel"));
        assertEquals("0", call.headers.get("subchannelid"));
        assertEquals("1", call.headers.get("product_id"));
        assertEquals("com.garnolio.fj", call.headers.get("apppackagename"));
        // The app name header is sent percent-encoded, so its non-ASCII name travels as ASCII.
        assertEquals("%E8%B6%A3%E7%8E%A9%E6%B8%B8%E6%88%8F%E7%9B%92", call.headers.get("appname"));
        assertEquals("1", call.headers.get("encrypt"));
        assertEquals("text/plain; charset=utf-8", call.headers.get("content-type"));
    }

    @Test
    public void aReleaseBuildLogsNoRequestOrAnswer() {
        List<String> httpLog = new ArrayList<>();
        Logger okHttpLogger = Logger.getLogger("okhttp3.OkHttpClient");
        // Collects every message published to OkHttpClient's java.util.logging logger; the level
        // is opened to ALL so no record is filtered out before reaching the handler.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { httpLog.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        okHttpLogger.setLevel(Level.ALL);
        okHttpLogger.addHandler(handler);
        try {
            launchMain();
            // Waiting for the home show report means at least one request and answer went through
            // while the handler listened.
            waitUntil(() -> !reports("game_show_home").isEmpty());
        } finally {
            // The logger is global, so the handler is removed and the level reset to null, which
            // inherits the parent's, even if the launch fails.
            okHttpLogger.removeHandler(handler);
            okHttpLogger.setLevel(null);
        }
        assertEquals(List.of(), httpLog);
        assertTrue(ShadowLog.getLogsForTag("RequestCurl").isEmpty());
    }

    @Test
    public void anErrorAnswerReachesTheViewModelsErrorState() {
        // Every answer fails with status 500, so the view model gets "HTTP 500" as its error and
        // no packages result.
        server.failWithStatus = 500;
        VipCenterActivity activity = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        PayViewModel viewModel = activity.getViewModel();
        waitUntil(() -> viewModel.getErrorState().getValue() != null);
        assertEquals("HTTP 500", viewModel.getErrorState().getValue());
        assertNull(viewModel.getPayPackagesResult().getValue());
    }
}
