/*
 * Launches home through the ReaderTest helpers and checks that its list holds three entries, with
 * the expected title at position 1. It then opens that entry and checks what matlab shows: its two
 * labels, a decoded header bitmap, and the HTML built for the entry. The HTML must carry the
 * entry's text, the p2.png asset image, the yekan.ttf font, the font size, the line height and the
 * colour. Last, it checks that matlab has a drawer layout.
 */
package com.quavevex.PAKsazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;

/** The start: home lists the entries and a tap opens one in matlab. */
public class StartTest extends ReaderTest {
    @Test
    public void homeOpensTheTappedEntryInMatlab() {
        home h = launch();
        assertEquals(3, list(h).getCount());
        assertEquals("پاکسازی آشپزخانه", list(h).getItemAtPosition(1));
        matlab m = open(h, 1);
        // Opening list position 1 must leave "2" in the static home._meghdar.
        assertEquals("2", home._meghdar);
        assertEquals("پاکسازی آشپزخانه", m._label1_top_img.getText());
        assertEquals("بخش یکم", m._label1top_part.getText());
        assertNotNull(((BitmapDrawable) m._imageview1top.getObject().getDrawable()).getBitmap());
        String html = html(m);
        assertTrue(html.contains("آشپزخانه را هر روز بشویید."));
        assertTrue(html.contains("<img src='file:///android_asset/p2.png' width='100%'"));
        assertTrue(html.contains("src: url(\"file:///android_asset/yekan.ttf\")"));
        assertTrue(html.contains("font-size:15.0pt"));
        assertTrue(html.contains("line-height:200%"));
        assertTrue(html.contains("#212121"));
        assertNotNull(m._md.getObject().getDrawerLayout());
    }
}
