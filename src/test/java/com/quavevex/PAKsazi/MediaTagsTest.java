package com.quavevex.PAKsazi;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** matlab's helpers that turn media tags into HTML. */
public class MediaTagsTest extends ReaderTest {
    @Test
    public void eachHelperPutsTheTagsHtmlBetweenItsPlainParts() throws Exception {
        // Cleared before each call so that startsWith sees only that call's output. For example,
        // "x<video>v.mp4</video>y" must begin with x and a padded div and end with y.
        matlab._str_content_html = "";
        matlab._videototext("x<video>v.mp4</video>y");
        assertTrue(matlab._str_content_html.startsWith(
                "x<div style='padding-top:2%;padding-bottom:2%;'><video src='file:///android_asset/v.mp4'"));
        assertTrue(matlab._str_content_html.endsWith("</video></div>y"));

        matlab._str_content_html = "";
        matlab._audiototext("x<audio>s.mp3</audio>y");
        assertTrue(matlab._str_content_html.startsWith(
                "x<div style='padding-top:2%;padding-bottom:2%;'><audio src='file:///android_asset/s.mp3'"));
        assertTrue(matlab._str_content_html.endsWith("</audio></div>y"));

        // Images get br tags and full width instead of a wrapping div.
        matlab._str_content_html = "";
        matlab._imgtotext("x<img>i.png</img>y");
        assertTrue(matlab._str_content_html.startsWith("x<br><img src='file:///android_asset/i.png' width='100%' "
                + "style='padding-top:2.8%;padding-bottom:2.8%;'><br>y"));
    }
}
