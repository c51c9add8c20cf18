/*
 * Checks matlab's night toggle and its text settings panel through the HTML that it loads into the
 * WebView. nightmode reads the stored flag through matlab's _sql3 connection, and internal reads
 * the plain files that the panel saves. The page must be marked as loaded before positions and
 * reloads are checked, because the scroll view only takes its height and saved position after
 * that.
 */
package com.quavevex.PAKsazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;

/** Night mode and the text settings panel. */
public class NightAndSettingsTest extends ReaderTest {
    private static String nightmode(matlab m) {
        // simpleQueryForString takes the first column of the first row, which is the single stored
        // flag.
        return m._sql3.getObject().compileStatement("SELECT nightmode FROM settings").simpleQueryForString();
    }

    private static String internal(String name) throws Exception {
        return File.ReadString(File.getDirInternal(), name);
    }

    @Test
    public void label1nightSwitchesToNightAndBackKeepingThePosition() throws Exception {
        matlab m = open(0);
        pageLoaded(m);
        assertEquals("\ue3a9", m._label1night.getText());
        // The position is set before the switch so the check at 523 proves that the rebuilt night
        // page returns to 100 instead of the top.
        m._sv.setScrollPosition(100);
        m._label1night.getObject().performClick();
        assertEquals("\ue430", m._label1night.getText());
        // The flag is written to setting.db, which is what home's onCreate reads at the next
        // start.
        assertEquals("true", nightmode(m));
        assertTrue(home._nightmode_bool);
        assertEquals("night", home._color_status);
        assertEquals(Color.rgb(33, 33, 33), m.getWindow().getStatusBarColor());
        assertTrue(html(m).contains("<font color=\"#BDBDBD\""));
        // In night mode the menu icon is moved into _panel2.
        assertEquals(m._panel2.getObject(), m._menu_ic2.getObject().getParent());
        pageLoaded(m);
        assertEquals(100, m._sv.getScrollPosition());

        m._label1night.getObject().performClick();
        assertEquals("\ue3a9", m._label1night.getText());
        assertEquals("false", nightmode(m));
        assertEquals("day", home._color_status);
        // Switching back restores the day status bar color and the dark body text.
        assertEquals(0xFF00796B, m.getWindow().getStatusBarColor());
        assertTrue(html(m).contains("<font color=\"#212121\""));
        matlab._setnavigationbarcolor(Color.RED);
        assertEquals(Color.RED, m.getWindow().getNavigationBarColor());
    }

    @Test
    public void nightModeSurvivesARestart() {
        open(0)._label1night.getObject().performClick();
        // newProcess clears the once-per-process flags, so home reruns the process globals and
        // reads night mode again from setting.db.
        newProcess();
        matlab m = open(0);
        assertTrue(home._nightmode_bool);
        assertEquals("\ue430", m._label1night.getText());
        assertTrue(html(m).contains("#BDBDBD"));
    }

    @Test
    public void settingsPanelShowsTheValuesAndReloadsThePageOnEachChange() {
        matlab m = open(0);
        pageLoaded(m);
        m._settingbtn.getObject().performClick();
        assertTrue(m._panelsetting.getVisible());
        // Starting values are 27, 8 and "yekan"; bar 1 at 36 gives 20.0pt and bar 2 at 12 gives
        // 300%, each reloading the page at once.
        assertEquals(27, m._seekbar1.getValue());
        assertEquals(8, m._seekbar2.getValue());
        assertEquals("yekan", m._spinner1.getSelectedItem());
        m._seekbar1.getObject().setProgress(36);
        assertTrue(html(m).contains("font-size:20.0pt"));
        m._seekbar2.getObject().setProgress(12);
        assertTrue(html(m).contains("line-height:300%"));
        m._spinner1.getObject().setSelection(2);
        // A spinner change only shows in the HTML after 100 ms of looper time, unlike the bars.
        idle(100);
        assertTrue(html(m).contains("file:///android_asset/titr.ttf"));
        m._settingbtn.getObject().performClick();
        // Closing the panel is animated and is only checked after 1100 ms.
        idle(1100);
        assertFalse(m._panelsetting.getVisible());
    }

    @Test
    public void restoringTheValuesIntoThePanelDoesNotReloadThePage() throws Exception {
        home h = launch();
        // The file is written after home has started, so matlab reads 15.5 while opening. The bar
        // shows 27, yet the page keeps 15.5pt.
        File.WriteString(File.getDirInternal(), "FontSize.txt", "15.5");
        matlab m = open(h, 0);
        assertEquals(27, m._seekbar1.getValue());
        assertTrue(html(m).contains("font-size:15.5pt"));
    }

    @Test
    public void hidestSavesTheSettingsAndTheRebuiltPageReturnsWithoutAsking() throws Exception {
        matlab m = open(0);
        pageLoaded(m);
        savePosition("1", 60);
        m._settingbtn.getObject().performClick();
        m._seekbar1.getObject().setProgress(36);
        m._spinner1.getObject().setSelection(4);
        idle(100);
        // hidest writes the three files, bar 1 at 36 giving "20.0" and spinner index 4 giving
        // "iransans", and rebuilds the page.
        m._hidest.getObject().performClick();
        assertEquals("20.0", internal("FontSize.txt"));
        assertEquals("2.0", internal("lineheight.txt"));
        assertEquals("iransans", internal("FontType.txt"));
        idle(600);
        assertFalse(m._panelsetting.getVisible());
        assertTrue(html(m).contains("font-size:20.0pt"));
        assertTrue(html(m).contains("iransans.ttf"));
        boolean[] asked = answer(DialogInterface.BUTTON_POSITIVE);
        // On the rebuilt page the saved 60 is restored without a dialog, so asked stays false.
        pageLoaded(m);
        assertFalse(asked[0]);
        assertEquals(60, m._sv.getScrollPosition());
    }

    @Test
    public void onlyAReleasedTouchOnThePanelClosesIt() throws Exception {
        matlab m = open(0);
        pageLoaded(m);
        m._settingbtn.getObject().performClick();
        m._seekbar2.getObject().setProgress(6);
        // A press on _panel_st leaves the panel open even after 600 ms.
        m._panel_st.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(600);
        assertTrue(m._panelsetting.getVisible());
        // A release on _panelstup saves bar 2 at 6 as "1.5" and closes the panel, and the page
        // shows 100%.
        m._panelstup.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("1.5", internal("lineheight.txt"));
        idle(600);
        assertFalse(m._panelsetting.getVisible());
        assertTrue(html(m).contains("line-height:100%"));
    }
}
