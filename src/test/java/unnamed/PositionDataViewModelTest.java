/*
 * Checks PositionDataViewModel.loadAd against a test server three times: once without the cache,
 * once with it, and once for an unknown code id. The helper reduces each outcome to one string, so
 * successes and failures are compared with plain equality.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.TestServer;

/** A code id's position config comes from the server stand-in, then from the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PositionDataViewModelTest {
    private String load(boolean cached, String codeId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> result = new AtomicReference<>();
        // cached is false for the first fetch and true for the repeat, which must give the same
        // answer.
        PositionDataViewModel.INSTANCE.loadAd(cached, context, codeId, data -> {
            PositionData.PositionsData first = data.getBiddingPositions().get(0);
            // Joins the total time, the first bidding position's third position id and the number
            // of target positions with spaces.
            result.set(data.getTotalTime() + " " + first.getThirdPositionId() + " " + data.getTargetPositions().size());
            return Unit.INSTANCE;
        }, msg -> {
            result.set("fail:" + msg);
            return Unit.INSTANCE;
        });
        // Waits until either callback has set a value.
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void positionConfigIsFetchedThenReadFromTheCache() throws Exception {
        TestServer.start();
        assertEquals("8000 gdt-splash-120 1", load(false, "splash-1"));
        assertEquals("8000 gdt-splash-120 1", load(true, "splash-1"));
        assertEquals("fail:no config for nothing-1", load(false, "nothing-1"));
    }
}
