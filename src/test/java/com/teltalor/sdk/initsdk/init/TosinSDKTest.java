package com.teltalor.sdk.initsdk.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.TestServer;

/** Init against the SDK server stand-in: the config fetch, the networks' init and the device report. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TosinSDKTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private String init(long appId) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        TosinSDK.getInstance().init(RuntimeEnvironment.getApplication(),
                new TosinInitConfig.Builder().appId(appId).isDebug(true).build(), new InitListener() {
                    @Override
                    public void onInitSuccess() {
                        result.set("success");
                    }

                    @Override
                    public void onInitFail(String msg) {
                        result.set("fail:" + msg);
                    }
                });
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void failedNetworkInitReachesOnInitFailAndDeviceIsReported() throws Exception {
        // The CSJ media entry has an empty app id, so CSJ's init fails and decides the result.
        assertEquals("fail:初始化失败", init(1001));
        TestServer.await(() -> {
            try {
                return TestServer.reports().contains("addInitDeviceData");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(TestServer.reports().contains("\"appId\":1001"));
    }

    @Test
    public void unknownAppReachesOnInitFailWithTheServersReason() throws Exception {
        assertEquals("fail:no config for 999", init(999));
    }

    @Test
    public void networkWithNoInitOfItsOwnEndsTheInitAsFailed() throws Exception {
        // GroMore has no init branch of its own, so its entry ends the init rather than leaving it waiting.
        assertTrue(init(1003).startsWith("fail:"));
    }
}
