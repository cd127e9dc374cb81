/*
 * Checks two calls under Robolectric: a RewardCallbackWorker run with a full RewardCallbackBody
 * must return LoadSuccess and leave a report at TestServer, and initDeviceCoroutine2 given an
 * empty Ref must return LoadFailure.
 */
package unnamed

import android.app.Application
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.TestServer

/** The client reward callback reaches the server stand-in (the load report is BiddingTest's); the device report. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ReportAndRewardCallbackTest {
    @Before
    fun startServer() = TestServer.start()

    @Test
    fun rewardCallbackIsPosted() {
        val body = RewardCallbackBody("dev-1", "space-1", "4", "reward-1", "user-1", "track-w", "extra", "sign")
        assertTrue(runBlocking { RewardCallbackWorker(body).run() } is LoadSuccess<*>)
        // The check matches only the report's start, the path followed by the JSON body, so
        // deviceId, from the body's first argument, must come first in it.
        assertTrue(TestServer.reports().contains("/api/v1/position/config/rewardCallback {\"deviceId\":\"dev-1\""))
    }

    @Test
    fun deviceReportWithNoBodyIsAFailureResult() {
        assertTrue(runBlocking { initDeviceCoroutine2(Ref.ObjectRef()) } is LoadFailure)
    }
}
