/*
 * Checks how matlab stores the reading position and offers it again, and how scrolling fades the
 * header. Positions reach the database either by leaving the screen or through savePosition. The
 * offer is a modal dialog that is answered through answer, and the page height comes from
 * ReaderTest's MeasuredWebView.
 */
package com.quavevex.PAKsazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;

/** Resume reading, remembering the position, and the scroll effects. */
public class ResumeReadingTest extends ReaderTest {
    @Test
    public void leavingSavesThePositionAndTheNextOpeningOffersIt() {
        home h = launch();
        matlab m = open(h, 0);
        // Entry 1 has no stored position on the first opening, so the armed answer is never used.
        boolean[] asked = answer(DialogInterface.BUTTON_NEUTRAL);
        pageLoaded(m);
        assertFalse(asked[0]);
        // The scroll panel takes the page height, 3000 px content times scale 1.
        assertEquals(3000, m._sv.getPanel().getObject().getLayoutParams().height);
        m._sv.setScrollPosition(60);
        // Pausing saves scrollposition 60, marks the entry as read and records ID 1 as lastseen.
        screen.pause();
        try (Cursor c = home._sql1.ExecQuery("SELECT scrollposition, read FROM table1 WHERE ID=1")) {
            c.moveToFirst();
            assertEquals(60, c.getInt(0));
            assertEquals(1, c.getInt(1));
        }
        assertEquals(1, m._sql3.getObject().compileStatement("SELECT lastseen FROM settings").simpleQueryForLong());

        m = open(h, 0);
        // The positive answer scrolls back to 60 and hides _panel3.
        asked = answer(DialogInterface.BUTTON_POSITIVE);
        pageLoaded(m);
        assertTrue(asked[0]);
        assertEquals(60, m._sv.getScrollPosition());
        assertFalse(m._panel3.getVisible());
    }

    @Test
    public void theOtherButtonLeavesThePageAtTheTop() {
        home h = launch();
        savePosition("1", 60);
        matlab m = open(h, 0);
        // The neutral answer keeps the page at 0 and leaves _panel3 visible.
        boolean[] asked = answer(DialogInterface.BUTTON_NEUTRAL);
        pageLoaded(m);
        assertTrue(asked[0]);
        assertEquals(0, m._sv.getScrollPosition());
        assertTrue(m._panel3.getVisible());
    }

    @Test
    public void nothingHappensWhileTheSettingsPanelIsOpen() {
        home h = launch();
        savePosition("1", 60);
        matlab m = open(h, 0);
        // With the settings panel open, no offer is shown and the page is not scrolled.
        m._settingbtn.getObject().performClick();
        boolean[] asked = answer(DialogInterface.BUTTON_POSITIVE);
        pageLoaded(m);
        assertFalse(asked[0]);
        assertEquals(0, m._sv.getScrollPosition());
    }

    @Test
    public void scrollingFadesTheHeaderAndHidesTheFloatingPanel() {
        matlab m = open(0);
        pageLoaded(m);
        m._sv.setScrollPosition(150);
        // At 150 px both header panels are half transparent.
        assertEquals(0.5f, m._panel1.getObject().getAlpha(), 0.001f);
        assertEquals(0.5f, m._panel3.getObject().getAlpha(), 0.001f);
        // From 256 px the floating panel is GONE after its 300 ms animation, and at 254 px it is
        // back at full opacity.
        m._sv.setScrollPosition(256);
        idle(300);
        assertEquals(View.GONE, m._floating.getObject().getVisibility());
        m._sv.setScrollPosition(254);
        idle(300);
        assertTrue(m._floating.getVisible());
        assertEquals(1f, m._floating.getObject().getAlpha(), 0.001f);
    }
}
