package com.quavevex.PAKsazi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** Runs the app from home as a fresh process would, and answers its modal dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderTest.MeasuredWebView.class)
public abstract class ReaderTest {
    /** A loaded page 3000 px tall at scale 1, as a WebView measures it. */
    @Implements(WebView.class)
    public static class MeasuredWebView extends ShadowWebView {
        @Implementation
        protected int getContentHeight() {
            return 3000;
        }

        @Implementation
        protected float getScale() {
            return 1f;
        }
    }

    static ActivityController<matlab> screen;

    @Before
    public void newProcess() {
        main.processGlobalsRun = false;
        matlab.processBA = null;
        matlab.isFirst = true;
        matlab.mostCurrent = null;
        matlab.previousOne = null;
    }

    /** The loading dialog of a page that never finished would outlive this test's looper. */
    @After
    public void closeLoadingDialog() {
        Common.ProgressDialogHide();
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
        screen = Robolectric.buildActivity(matlab.class, shadowOf(h).getNextStartedActivity()).setup();
        idle(100);
        return screen.get();
    }

    static matlab open(int position) {
        return open(launch(), position);
    }

    /** The WebView finishes loading the page, and resume_study runs to its end. */
    static void pageLoaded(matlab m) {
        WebView view = m._webview1.getObject();
        shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_asset/");
        idle(1000);
    }

    /** Stores a reading position for the entry, as leaving it would. */
    static void savePosition(String id, int y) {
        home._sql1.getObject().execSQL("UPDATE table1 SET scrollposition=? WHERE ID=?", new Object[] {y, id});
    }

    static String html(matlab m) {
        return shadowOf(m._webview1.getObject()).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Clicks the button of the next modal dialog. The click waits behind the next queued task until a
     * dialog shows, so the dialog's own message loop dispatches it.
     */
    static boolean[] answer(final int which) {
        final boolean[] clicked = {false};
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                ShadowLooper looper = shadowOf(Looper.getMainLooper());
                if (dialog instanceof AlertDialog && dialog.isShowing() && hasButtons((AlertDialog) dialog)) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    assertEquals(View.VISIBLE, button.getVisibility());
                    button.performClick();
                    clicked[0] = true;
                } else if (!looper.isIdle() || looper.getNextScheduledTaskTime().toMillis() > 0) {
                    handler.postAtTime(this, looper.getNextScheduledTaskTime().toMillis());
                }
            }
        });
        return clicked;
    }

    private static boolean hasButtons(AlertDialog dialog) {
        for (int which = DialogInterface.BUTTON_NEUTRAL; which <= DialogInterface.BUTTON_POSITIVE; which++) {
            if (dialog.getButton(which).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
