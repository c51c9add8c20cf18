/*
 * Exercises matlab's navigation drawer and its ways of leaving the screen under Robolectric. click
 * finds a drawer item by identifier in the drawer's ListView, handled registers a fake app for one
 * intent, and assertOpensTheDrawer steps the drawer animation by hand. As the tests use them,
 * identifiers 0 and 1 return to home's main or favourites list, 2 and 3 open the search and
 * settings panels, 4, 5 and 7 show about, contact and references dialogs, and 6 opens a store. The
 * chosen list travels back to home through its static fields.
 */
package com.quavevex.PAKsazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ListView;

import anywheresoftware.b4a.objects.LabelWrapper;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer menu and leaving the screen. */
public class DrawerAndBackTest extends ReaderTest {
    /**
     * Scans every adapter position and skips anything that is not a drawer item. It fails the test
     * when no identifier matches, so a renumbered item cannot pass without a click.
     */
    private static void click(matlab m, int identifier) {
        ListView list = m._md.getObject().getListView();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof IDrawerItem && ((IDrawerItem) item).getIdentifier() == identifier) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        fail("no drawer item " + identifier);
    }

    private static String latestMessage() {
        // Reads the message of the most recent AlertDialog, so it is only meaningful right after a
        // click that shows one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** An app that takes this intent. */
    private static void handled(Intent intent) {
        // The package and class names are made up; they only need to exist so that the package
        // manager resolves this exact intent to an activity.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Clicks the icon and steps the drawer's animation until it is open. */
    private static void assertOpensTheDrawer(matlab m, LabelWrapper icon) {
        icon.getObject().performClick();
        Drawer.Result drawer = m._md.getObject();
        // Up to 100 steps of 16 ms of looper time, each followed by computeScroll to advance the
        // drawer's slide, before the final assertion.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(); i++) {
            idle(16);
            drawer.getDrawerLayout().computeScroll();
        }
        assertTrue(drawer.isDrawerOpen());
    }

    @Test
    public void menuIconsOpenTheDrawer() {
        matlab m = open(0);
        assertOpensTheDrawer(m, m._menu_icon);
        // Switching to night mode makes _menu_ic2 the visible menu icon, so both icons are
        // checked.
        m._label1night.getObject().performClick();
        assertOpensTheDrawer(m, m._menu_ic2);
    }

    @Test
    public void listItemsGoBackToHomeWithTheChosenList() {
        matlab m = open(1);
        // Item 1 stores "fav", finishes matlab and starts home. Building home from that intent
        // lists the one favourite, and tapping it publishes ID "3" as a favourite opening.
        click(m, 1);
        assertEquals("fav", home._ms_drawer_status);
        assertTrue(m.isFinishing());
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(home.class.getName(), started.getComponent().getClassName());
        home favourites = Robolectric.buildActivity(home.class, started).setup().get();
        assertEquals(1, list(favourites).getCount());
        open(favourites, 0);
        assertTrue(home._openfavorite);
        assertEquals("3", home._favorite_meghdar);

        m = open(0);
        // Item 0 restores "page2" and likewise finishes and returns to home.
        click(m, 0);
        assertEquals("page2", home._ms_drawer_status);
        assertTrue(m.isFinishing());
        assertEquals(home.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchAndSettingsItemsOpenTheirPanels() {
        matlab m = open(0);
        // The page is marked as loaded first, so the panels open on a page that has finished
        // loading.
        pageLoaded(m);
        click(m, 2);
        assertTrue(m._search_back.getVisible() && m._search_material.getVisible());
        click(m, 3);
        assertTrue(m._panelsetting.getVisible());
    }

    @Test
    public void aboutAndReferencesShowTheirTexts() {
        matlab m = open(0);
        // The answer is armed before the click because the dialog is modal, and asked[0] turning
        // true proves that a dialog with buttons actually appeared.
        boolean[] asked = answer(DialogInterface.BUTTON_POSITIVE);
        click(m, 4);
        assertTrue(asked[0]);
        assertEquals(home._abouttext, latestMessage());
        asked = answer(DialogInterface.BUTTON_POSITIVE);
        click(m, 7);
        assertTrue(asked[0]);
        // References also set home._refrences besides showing _app_refrences.
        assertTrue(home._refrences);
        assertEquals(home._app_refrences, latestMessage());
    }

    @Test
    public void contactOpensTelegramOrSaysItIsNotInstalled() {
        matlab m = open(0);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answer(DialogInterface.BUTTON_NEUTRAL);
        click(m, 5);
        assertEquals(home._calltext, latestMessage());
        assertEquals("بنظر می رسد تلگرام شما نصب نیست. @example_team", ShadowToast.getTextOfLatestToast());

        Intent telegram = view("tg://resolve?domain=example_team");
        handled(telegram);
        answer(DialogInterface.BUTTON_NEUTRAL);
        click(m, 5);
        assertTrue(telegram.filterEquals(shadowOf(m).getNextStartedActivity()));
        answer(DialogInterface.BUTTON_NEGATIVE);
        click(m, 5);
        assertEquals(null, shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void otherAppsOpensTheStoreThatMarketStatusPicks() {
        matlab m = open(0);
        // Each pair is a _market_status value and the URI expected for it, and the status is used
        // as the assertion message so that a failure names the store.
        String[][] stores = {{"bazaar", "bazaar://collection?slug=by_author&aid=example_studio"},
                {"myket", "http://myket.ir/DeveloperApps.aspx?Packagename=com.example.app"},
                {"iranapps", "iranapps://user/example_studio/"},
                {"playstore", "https://play.google.com/store/apps/dev?id=example_studio"},
                {"cando", "cando://publisher?id=example_studio"}};
        for (String[] store : stores) {
            home._market_status = store[0];
            click(m, 6);
            assertTrue(store[0], view(store[1]).filterEquals(shadowOf(m).getNextStartedActivity()));
        }

        home._market_status = "bazaar";
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = view("https://cafebazaar.ir/developer/example_studio/?l=fa");
        handled(web);
        click(m, 6);
        assertEquals("لطفا ابتدا برنامه بازار را نصب کنید", ShadowToast.getTextOfLatestToast());
        assertTrue(web.filterEquals(shadowOf(m).getNextStartedActivity()));
    }

    @Test
    public void backKeyClearsTheWebViewAndFinishes() {
        matlab m = open(0);
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Ten ms of looper time let the work posted by the back key run before the cache and
        // finishing are checked.
        idle(10);
        assertTrue(shadowOf(m._webview1.getObject()).wasClearCacheCalled());
        assertTrue(m.isFinishing());
        m = open(0);
        // The on-screen back button must finish matlab as the key does.
        m._backbtn.getObject().performClick();
        assertTrue(m.isFinishing());
    }
}
