package com.quavevex.PAKsazi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Runs the app from home as a fresh process would, and answers its modal dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class ReaderTest {
    @Before
    public void newProcess() {
        main.processGlobalsRun = false;
        matlab.processBA = null;
        matlab.isFirst = true;
        matlab.mostCurrent = null;
        matlab.previousOne = null;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static home launch() {
        return Robolectric.buildActivity(home.class).setup().get();
    }

    static ListView list(home h) {
        return (ListView) ((ViewGroup) h.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the entry at position in home's list and opens the screen that the tap starts. */
    static matlab open(home h, int position) {
        shadowOf(list(h)).performItemClick(position);
        matlab m = Robolectric.buildActivity(matlab.class, shadowOf(h).getNextStartedActivity()).setup().get();
        idle(100);
        return m;
    }

    static matlab open(int position) {
        return open(launch(), position);
    }

    /** The WebView finishes loading the page, and resume_study runs to its end. */
    static void pageLoaded(matlab m) {
        shadowOf(m._webview1.getObject()).performSuccessfulPageLoadClientCallbacks();
        idle(1000);
    }

    static String html(matlab m) {
        return shadowOf(m._webview1.getObject()).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Clicks the button of the next modal dialog. The click waits behind the next queued task until a
     * dialog shows, so the dialog's own message loop dispatches it.
     */
    static void answer(final int which) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                ShadowLooper looper = shadowOf(Looper.getMainLooper());
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && ((AlertDialog) dialog).getButton(which).getVisibility() == View.VISIBLE) {
                    ((AlertDialog) dialog).getButton(which).performClick();
                } else if (!looper.isIdle() || looper.getNextScheduledTaskTime().toMillis() > 0) {
                    handler.postAtTime(this, looper.getNextScheduledTaskTime().toMillis());
                }
            }
        });
    }
}
