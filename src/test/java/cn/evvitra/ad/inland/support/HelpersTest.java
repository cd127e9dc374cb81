/*
 * Robolectric tests for the support helpers: a serial background executor, a cleaner, cancellable
 * and resolved futures, the HTTP retry pool, callback runnables, version parsing and a gzip stream
 * with a set level. Asynchronous cases wait on latches with a five-second limit instead of
 * sleeping.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void backgroundExecutorRunsTasksInOrderPastAFailingOne() throws Exception {
        BackgroundThreadExecutor executor = new BackgroundThreadExecutor();
        List<Integer> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The second task throws, yet the third still runs after the first, so ran ends as 1 then
        // 2.
        executor.execute(() -> ran.add(1));
        executor.execute(() -> {
            throw new IllegalStateException();
        });
        executor.execute(() -> {
            ran.add(2);
            done.countDown();
        });
        // The latch opens only when the last task has run.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(1, 2), ran);
    }

    @Test
    public void cleanerRunsTheCancelerOnceWhenAskedEarly() {
        AtomicInteger runs = new AtomicInteger();
        Runnable early = new CleanerScheduler().registerCleaner(runs::incrementAndGet, new Object());
        // Running the returned canceler twice calls the cleanup action only once.
        early.run();
        early.run();
        assertEquals(1, runs.get());
    }

    @Test
    public void cancellingAFutureCancelsItsParentAndBlocksCompletion() {
        CancellableFuture parent = new CancellableFuture();
        CancellableFuture child = new CancellableFuture();
        assertTrue(child.setParent(parent));
        // Cancelling the child also cancels the parent it was linked to, and a cancelled future
        // can no longer be completed.
        assertTrue(child.cancel());
        assertTrue(parent.isCancelled());
        assertFalse(child.setComplete());
        // The shared COMPLETED instance is already done, so cancel fails.
        assertFalse(CancellableFuture.COMPLETED.cancel());
    }

    @Test
    public void resolvedFutureGivesItsValueOrItsFailure() throws Exception {
        assertEquals("v", new ResolvedFuture("v").get());
        IllegalStateException failure = new IllegalStateException();
        try {
            // A future resolved with an exception throws ExecutionException from a timed get, and
            // its cause is that same exception.
            new ResolvedFuture(failure).get(1, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }
        AtomicInteger runs = new AtomicInteger();
        // With a direct executor, the listener of an already resolved future runs at once, before
        // the assert.
        new ResolvedFuture("v").addListener(runs::incrementAndGet, Runnable::run);
        assertEquals(1, runs.get());
    }

    @Test
    public void httpPoolRetriesThenReportsTheFailure() throws Exception {
        List<Integer> retries = new ArrayList<>();
        CountDownLatch failed = new CountDownLatch(1);
        HttpThreadPoolManager.getInstance().submit(new HttpThreadPoolManager.RetryTask(new HttpThreadPoolManager.RetryListener() {
            @Override
            public void onRetry(int retryCount, int maxRetries) {
                retries.add(retryCount);
            }

            @Override
            public void onFailure(Exception error) {
                failed.countDown();
            }
        }) {
            @Override
            public boolean attempt() {
                // Every attempt fails; with a limit of 1, the listener gets one retry numbered 1
                // and then onFailure.
                return false;
            }
        }, 1);
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(1), retries);
    }

    @Test
    public void callbackRunnablesReachTheirCurrentListener() {
        List<Integer> indexes = new ArrayList<>();
        CallbackHost host = new CallbackHost();
        host.target = (IndexCallback) indexes::add;
        // The runnable hands index 3 to the host's current target.
        new CallbackRunnable(host, 3).run();
        assertEquals(List.of(3), indexes);

        RequestHolder holder = new RequestHolder();
        // With no success listener set, running does nothing; after a listener is set, a new
        // runnable calls it.
        new SuccessCallbackRunnable(holder).run();
        holder.successListener = () -> indexes.add(0);
        new SuccessCallbackRunnable(holder).run();
        assertEquals(List.of(3, 0), indexes);
    }

    @Test
    public void versionParserReadsMajorAndMinor() {
        // Three parts give major 123 and minor 45, while the two-part 10.2 gives -1 for both.
        assertEquals(List.of(123, 45), java.util.Arrays.stream(VersionParser.parseVersion("123.45.6")).boxed().toList());
        assertEquals(List.of(-1, -1), java.util.Arrays.stream(VersionParser.parseVersion("10.2")).boxed().toList());
    }

    @Test
    public void gzipStreamWritesAtTheGivenLevel() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (GzipLevelOutputStream gzip = new GzipLevelOutputStream(out, 9)) {
            gzip.write(new byte[1000]);
        }
        byte[] packed = out.toByteArray();
        // A thousand zero bytes at level 9 shrink below 100 bytes, and the output opens with the
        // gzip magic byte 0x1f.
        assertTrue(packed.length < 100);
        assertEquals(0x1f, packed[0]);
    }
}
