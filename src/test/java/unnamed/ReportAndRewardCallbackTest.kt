package unnamed

import android.app.Application
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import com.teltalor.sdk.loadAd.model.RequestData
import com.teltalor.sdk.loadAd.model.RequestProcessData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.TestServer

/** The load report and the client reward callback reach the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ReportAndRewardCallbackTest {
    @Before
    fun startServer() = TestServer.start()

    @Test
    fun reportCarriesTheRequestAndCallbackRecords() {
        val body = AddRequestAdBody("track-r", "splash-1", 1, 1,
            listOf(RequestData(1, "4", "acc-gdt", "p-gdt", 1, "gdt-splash-120", isAdx = false)),
            listOf(RequestProcessData(success = true, adSourceCode = "4", price = 120, bindingType = 1)))
        assertTrue(runBlocking { adRequestCoroutine(body) } is LoadSuccess)
        val line = TestServer.reports().lines().first { it.contains("track-r") }
        assertTrue(line.startsWith("/api/behaviorData/v1/addRequestAdData"))
        assertTrue(line.contains("\"codeId\":\"gdt-splash-120\"") && line.contains("\"price\":120"))
    }

    @Test
    fun rewardCallbackIsPosted() {
        val body = RewardCallbackBody("dev-1", "space-1", "4", "reward-1", "user-1", "track-w", "extra", "sign")
        assertTrue(runBlocking { RewardCallbackWorker(body).run() } is LoadSuccess<*>)
        assertTrue(TestServer.reports().contains("/api/v1/position/config/rewardCallback {\"deviceId\":\"dev-1\""))
    }
}
