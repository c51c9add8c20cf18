/*
 * Covers matlab's favourite toggle, the share button and donate against the database copied for
 * each run. fav reads a row's fav column through home._sql1, and shared unwraps the SEND intent
 * from the chooser that was started last. Tests that set home._ms_drawer_status before home starts
 * call main.initializeProcessGlobals first, because otherwise home's onCreate would run
 * _process_globals and reset the status to "page2".
 */
package com.quavevex.PAKsazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The favourite toggle, sharing the entry and introducing the app. */
public class FavouriteShareTest extends ReaderTest {
    private static int fav(int id) {
        // moveToFirst is not checked, so asking for an ID with no row throws instead of returning
        // 0.
        try (Cursor c = home._sql1.getObject().rawQuery("SELECT fav FROM table1 WHERE ID=?",
                new String[] {String.valueOf(id)})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The SEND intent inside the chooser that the screen started last. */
    private static Intent shared(matlab m) {
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    @Test
    public void favbtnTogglesTheFavouriteAndHomeRebuildsItsList() {
        main.initializeProcessGlobals();
        home._ms_drawer_status = "fav";
        ActivityController<home> list = Robolectric.buildActivity(home.class).setup();
        // Opened from the one-entry favourites list, the button shows the glyph that later tests
        // tie to fav=1.
        assertEquals(1, list(list.get()).getCount());
        matlab m = open(list.get(), 0);
        assertEquals("\ue838", m._favbtn.getText());
        home._ms_drawer_status = "page2";
        m = open(0);
        // Entry 1 becomes a favourite, and the change flag makes home's next resume refill. With
        // the status now "fav", pause and resume raise the list from 1 to 2 rows.
        m._favbtn.getObject().performClick();
        assertEquals(1, fav(1));
        assertEquals("به نشان شده ها اضافه شد", ShadowToast.getTextOfLatestToast());
        assertEquals("\ue838", m._favbtn.getText());
        assertTrue(home._item_list_changed_boolean);
        home._ms_drawer_status = "fav";
        list.pause().resume();
        assertEquals(2, list(list.get()).getCount());

        // A second click sets the same row back to 0 and shows the other glyph.
        m._favbtn.getObject().performClick();
        assertEquals(0, fav(1));
        assertEquals("حذف شد", ShadowToast.getTextOfLatestToast());
        assertEquals("\ue83a", m._favbtn.getText());
    }

    @Test
    public void favbtnOfAnEntryOpenedFromTheFavouritesTogglesThatEntry() {
        main.initializeProcessGlobals();
        home._ms_drawer_status = "fav";
        matlab m = open(0);
        assertTrue(home._openfavorite);
        // _meghdar is changed after opening to show that the toggle follows _favorite_meghdar:
        // entry 3 loses its flag and entry 1 stays at 0.
        home._meghdar = "1";
        m._favbtn.getObject().performClick();
        assertEquals(0, fav(3));
        assertEquals(0, fav(1));
    }

    @Test
    public void sharebtnSharesTheEntrysNameWithTheReferral() {
        matlab m = open(1);
        m._sharebtn.getObject().performClick();
        String text = shared(m).getStringExtra(Intent.EXTRA_TEXT);
        // The entry at position 1 is shared with its name in guillemets, and the referral text is
        // always the last line.
        assertTrue(text.contains("« پاکسازی آشپزخانه»"));
        assertTrue(text.endsWith("\n" + home._ref_text));
    }

    @Test
    public void donateAsksThenSharesTheReferral() {
        matlab m = open(0);
        // Donate asks first; after the positive answer only _ref_text is shared.
        boolean[] asked = answer(DialogInterface.BUTTON_POSITIVE);
        m._donate.getObject().performClick();
        assertTrue(asked[0]);
        assertEquals(home._ref_text, shared(m).getStringExtra(Intent.EXTRA_TEXT));
    }
}
