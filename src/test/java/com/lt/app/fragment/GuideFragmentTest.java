/*
 * Checks when the start-up guide is due and how it runs. WebActivity.guideDue compares the guide's
 * verCode with the version saved under K_GUIDE_VER, and one image is not enough. MainActivity
 * shows a GuideFragment tagged "guide" whose last page's start button removes it.
 */
package com.lt.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.evvitra.ad.inland.support.LocalSettings;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.app.App;
import com.lt.app.MainActivity;
import com.lt.app.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {
    private static LocalSettings.Guide guide(int verCode, String... imgs) {
        LocalSettings.Guide guide = new LocalSettings.Guide();
        guide.verCode = verCode;
        guide.imgs = Arrays.asList(imgs);
        return guide;
    }

    @Test
    public void guideIsDueOnlyWithTwoImagesAndANewerVersion() {
        LocalSettings lt = new LocalSettings();
        lt.guide = guide(2, "a.png", "b.png");
        // Nothing is saved yet, so version 2 with two images is due. Once 2 is saved, the same
        // guide is not due, and version 3 with one image is not due either.
        assertTrue(WebActivity.guideDue(lt));
        App.getInstance().getSharedPreferences().edit().putInt(GuideFragment.K_GUIDE_VER, 2).apply();
        assertFalse(WebActivity.guideDue(lt));
        lt.guide = guide(3, "a.png");
        assertFalse(WebActivity.guideDue(lt));
    }

    @Test
    public void startShowsTheGuideWhoseLastPageStartsTheApp() {
        // The guide must be in App.getLT() before setup, because that is where the activity
        // decides to show it.
        App.getLT().guide = guide(5, "file:///android_asset/g1.png", "file:///android_asset/g2.png");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        GuideFragment fragment = (GuideFragment) activity.getFragmentManager().findFragmentByTag("guide");
        assertNotNull(fragment);
        // Version 5 is saved while the guide is still showing, so by guideDue's rule a later start
        // with the same guide does not show it again.
        assertEquals(5, App.getInstance().getSharedPreferences().getInt(GuideFragment.K_GUIDE_VER, 0));
        ViewPager pager = fragment.getView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        View start = pager.getChildAt(0).findViewById(R.id.btnStart);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // Removal goes through a fragment transaction; executing pending transactions makes the
        // removal visible to findFragmentByTag.
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag("guide"));
    }
}
