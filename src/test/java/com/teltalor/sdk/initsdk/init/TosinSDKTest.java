package com.teltalor.sdk.initsdk.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.SdkServer;

/** Init against the SDK server stand-in: the config fetch, the networks' init and the device report. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TosinSDKTest {
    private static SdkServer server;
    private static File reports;

    @Before
    public void startServer() throws Exception {
        System.setProperty("tosin.sdk.aesKey", "0123456789abcdef");
        if (server == null) {
            reports = File.createTempFile("sdk-reports", ".txt");
            server = new SdkServer(new File("src/test/resources/standin/sdk-server.json"), reports).start(0);
            System.setProperty("tosin.sdk.baseUrl", server.baseUrl());
        }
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
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }

    @Test
    public void failedNetworkInitReachesOnInitFailAndDeviceIsReported() throws Exception {
        // The CSJ media entry has an empty app id, so CSJ's init fails and decides the result.
        assertEquals("fail:初始化失败", init(1001));
        for (int i = 0; i < 200 && !new String(Files.readAllBytes(reports.toPath())).contains("addInitDeviceData"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(new String(Files.readAllBytes(reports.toPath())).contains("\"appId\":1001"));
    }

    @Test
    public void unknownAppReachesOnInitFailWithTheServersReason() throws Exception {
        assertEquals("fail:no config for 999", init(999));
    }
}
