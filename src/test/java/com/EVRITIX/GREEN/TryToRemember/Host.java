package com.EVRITIX.GREEN.TryToRemember;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Set;

/**
 * What the host and a finger do for the tests: tell Robolectric what the media plays, swipe, name
 * the screen that an activity opened and wait for the timer threads to end.
 */
final class Host {

    static void setUpMedia() {
        // Every data source reports 1000 ms long with no preparation delay, so the screens'
        // players can be prepared and started in tests.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void swipe(View view, float x, float y, float ex, float ey) {
        // Both events share one timestamp and carry no moves in between, so only the start and end
        // points reach the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, ex, ey, 0));
    }

    static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs what the screens post until the timer threads started since before end, for up to 5 s. */
    static int timerThreadsLeft(Set<Thread> before) throws InterruptedException {
        // Starts above zero so the loop runs at least once: 50 rounds of 100 ms give the 5 s
        // limit.
        int left = Integer.MAX_VALUE;
        for (int i = 0; i < 50 && left > 0; i++) {
            Thread.sleep(100);
            // Runs main-thread work the timers posted, which may be what ends them.
            shadowOf(Looper.getMainLooper()).idle();
            left = 0;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // java.util.Timer names its threads Timer-N; threads already alive before the test
                // are ignored.
                if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                    left++;
                }
            }
        }
        return left;
    }
}
