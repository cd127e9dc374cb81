/*
 * Robolectric tests of SkipCountdown. They check which tick-down view a style selects and the
 * "Skip" label shown for a delay, which is one more than the delay (1 gives "Skip 2", 5 gives
 * "Skip 6"). They also check that the listener reports a tap as true and the timeout as false.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.lt.app.views.LTTickDown0;
import com.lt.app.views.LTTickDown1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkipCountdownTest {
    @Test
    public void countdownShowsSecondsLeftAndReportsTapAndTimeout() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A throwaway countdown built with a null config supplies a default config, whose style is
        // then changed to 1.
        SkipConfig config = new SkipCountdown(activity, null).config;
        config.style = 1;
        SkipCountdown countdown = new SkipCountdown(activity, config);
        RelativeLayout parent = new RelativeLayout(activity);
        parent.addView(countdown.getView());
        activity.setContentView(parent);
        List<Boolean> finished = new ArrayList<>();
        countdown.setDelay(1).setListener(clicked -> finished.add(clicked));

        assertTrue(countdown.getView() instanceof LTTickDown1);
        assertEquals("Skip 2", countdown.view.getText().toString());
        // The tap comes before start and is reported first.
        countdown.getView().performClick();
        countdown.start();
        // Polls up to 40 times at 100 ms, about 4 s, until both reports arrive, idling the main
        // looper so the countdown's timer callbacks run.
        for (int i = 0; i < 40 && finished.size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(true, false), finished);
    }

    @Test
    public void defaultStyleIsTheRoundButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null config yields the LTTickDown0 view.
        SkipCountdown countdown = new SkipCountdown(activity, null).setDelay(5);
        assertTrue(countdown.getView() instanceof LTTickDown0);
        assertEquals("Skip 6", ((LTTickDown0) countdown.getView()).text);
    }
}
