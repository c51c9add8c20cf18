/*
 * Covers matlab's in-page search: opening it, counting matches in _str_content, stepping through
 * them and closing. openSearch loads the page, taps the search label and waits 500 ms, and
 * keyboardShown asks the shadow input method manager. The count label reads current, then "از",
 * then total, and plain "0" when there is no match.
 */
package com.quavevex.PAKsazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Searching in the entry's text. */
public class SearchTest extends ReaderTest {
    private static final String NO_MORE = "مورد دیگری وجود ندارد!";

    private static matlab openSearch() {
        matlab m = open(0);
        pageLoaded(m);
        m._search_label1.getObject().performClick();
        idle(500);
        return m;
    }

    private static boolean keyboardShown(matlab m) {
        return shadowOf((InputMethodManager) m.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    @Test
    public void searchCountsAndStepsThroughTheMatches() {
        matlab m = openSearch();
        // Opening the search leaves the page at 210 px with the header buttons hidden and the
        // keyboard up.
        assertEquals(210, m._sv.getScrollPosition());
        assertFalse(m._menu_icon.getVisible() || m._search_label1.getVisible() || m._backbtn.getVisible()
                || m._donate.getVisible());
        assertTrue(m._search_back.getVisible() && m._search_material.getVisible());
        assertTrue(keyboardShown(m));

        m._search_material.setText("پاکسازی");
        assertEquals("1 از 24", m._searchcount_label.getText());
        assertTrue(m._searchcount_label.getVisible() && m._next_find.getVisible() && m._previous_find.getVisible()
                && m._search_close_icon.getVisible());
        // Stepping back from the first match only shows NO_MORE.
        m._previous_find.getObject().performClick();
        assertEquals(NO_MORE, ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 23; i++) {
            m._next_find.getObject().performClick();
        }
        assertEquals("24 از 24", m._searchcount_label.getText());
        // Stepping to the last match hides the keyboard.
        assertFalse(keyboardShown(m));
        // The toast is reset so that the next assertion proves this click made its own toast.
        ShadowToast.reset();
        m._next_find.getObject().performClick();
        assertEquals("24 از 24", m._searchcount_label.getText());
        assertEquals(NO_MORE, ShadowToast.getTextOfLatestToast());
        m._previous_find.getObject().performClick();
        assertEquals("23 از 24", m._searchcount_label.getText());

        m._search_back.getObject().performClick();
        // Closing takes 1000 ms to restore the header; the box is emptied and hidden.
        idle(1000);
        assertEquals("", m._search_material.getText());
        assertFalse(m._search_material.getVisible() || m._search_back.getVisible());
        assertTrue(m._menu_icon.getVisible() && m._search_label1.getVisible() && m._backbtn.getVisible()
                && m._donate.getVisible());
    }

    @Test
    public void countsNonOverlappingCaseSensitiveMatches() {
        matlab m = openSearch();
        // On "aaa Abc abc", "aa" matches once because the search goes on after the match (0–1) and
        // "a " does not match. "bc" matches in both words, and "ABC" matches nothing because case
        // counts.
        matlab._str_content = "aaa Abc abc";
        m._search_material.setText("aa");
        assertEquals("1 از 1", m._searchcount_label.getText());
        m._search_material.setText("bc");
        assertEquals("1 از 2", m._searchcount_label.getText());
        m._search_material.setText("ABC");
        assertEquals("0", m._searchcount_label.getText());
    }

    @Test
    public void emptyingTheBoxHidesTheCountUntilTheNextText() {
        matlab m = openSearch();
        m._search_material.setText("خانه");
        // The close icon empties the box and the label and clears _searchboxhasword_boolean, and
        // new text sets it again and shows the icon.
        m._search_close_icon.getObject().performClick();
        assertEquals("", m._search_material.getText());
        assertEquals("", m._searchcount_label.getText());
        assertFalse(matlab._searchboxhasword_boolean);
        m._search_material.setText("خانه");
        assertTrue(matlab._searchboxhasword_boolean);
        assertTrue(m._search_close_icon.getVisible());
    }
}
