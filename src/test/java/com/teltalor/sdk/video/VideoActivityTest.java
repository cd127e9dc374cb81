/*
 * Starts VideoActivity with an Ad_CodeId extra and checks that it mounts a KsContentPage page in
 * its video_container. The page must be a resumed fragment, and the container must end up with at
 * least one child view.
 */
package com.teltalor.sdk.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsContentPage;
import com.teltalor.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class VideoActivityTest {
    @Test
    public void mountsKsContentPageIntoVideoContainer() {
        Intent intent = new Intent().putExtra("Ad_CodeId", "-123");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Idling runs the work still queued on the main looper, so the fragment lookup below sees
        // the page after it has been committed.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = activity.getFragmentManager().findFragmentById(R.id.video_container);
        assertTrue(page instanceof KsContentPage.Page);
        assertTrue(page.isResumed());
        assertTrue(((ViewGroup) activity.findViewById(R.id.video_container)).getChildCount() > 0);
    }
}
