/*
 * Sets up the app's start screen and holds the state that it and matlab share through static
 * fields. onCreate first runs the process globals once via main.initializeProcessGlobals, which
 * assigns _sql1 before it is used. It then copies the bundled databases into internal storage on
 * first run, opens Data.db into _sql1, reads the night flag from setting.db and shows a ListView.
 * fillList fills the row names and the parallel ids list from one query. A tap writes the chosen
 * ID into the static fields before starting matlab, and onResume refills the list only when
 * _item_list_changed_boolean was set.
 */
package com.quavevex.PAKsazi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The app's list screen and launcher: lists the entries of table1 by Name (only the favourites when
 * _ms_drawer_status is "fav") and opens the tapped one in matlab. It holds the process globals that
 * matlab reads and writes.
 */
public class home extends Activity {
    /**
     * Shared connection to the internal Data.db. It stays null until _process_globals creates it
     * and is opened in onCreate, so it must not be queried earlier.
     */
    public static SQL _sql1 = null;
    /** The ID of the entry to show. */
    public static String _meghdar = "";
    /**
     * True only when the last tapped entry came from the favourites list.
     */
    public static boolean _openfavorite = false;
    /**
     * Written only when _openfavorite is true, so after a tap in the main list it keeps the ID of
     * the last favourite that was opened.
     */
    public static String _favorite_meghdar = "";
    /** Set when a favourite changed, so the list is rebuilt on the next resume. */
    public static boolean _item_list_changed_boolean = false;
    /**
     * Loaded from setting.db in each onCreate, so night mode is restored when the app starts
     * again.
     */
    public static boolean _nightmode_bool = false;
    public static boolean _is_matlab_theme_changed = false;
    public static boolean _refrences = false;
    /** "day" or "night". */
    public static String _color_status = "";
    /** "page2" for the main list, "fav" for the favourites. */
    public static String _ms_drawer_status = "";
    /** Colors are decimal strings of the packed ARGB int. */
    public static String _primary_color = "";
    public static String _dark_primary_color = "";
    public static String _color_primary_manifest = "";
    public static String _abouttext = "";
    public static String _calltext = "";
    public static String _ref_text = "";
    public static String _app_refrences = "";
    /** "bazaar", "myket", "iranapps", "playstore" or "cando". */
    public static String _market_status = "";
    public static String _cafebazaar_id = "";
    public static String _playstore_developer_id = "";
    public static String _cando_publisher_username = "";
    /**
     * The activity's only content view; its rows match ids by position.
     */
    private ListView list;
    /**
     * IDs of the shown rows, index for index with the adapter's names, so a tapped position maps
     * straight to its table1 ID.
     */
    private final ArrayList<String> ids = new ArrayList<>();

    public static Class<?> getObject() {
        return home.class;
    }

    /**
     * Resets every global to its starting value, including a new unopened SQL object, and always
     * returns an empty string.
     */
    public static String _process_globals() throws Exception {
        _sql1 = new SQL();
        _meghdar = "";
        _openfavorite = false;
        _favorite_meghdar = "";
        _item_list_changed_boolean = false;
        _nightmode_bool = false;
        _is_matlab_theme_changed = false;
        _refrences = false;
        _color_status = "day";
        _ms_drawer_status = "page2";
        _primary_color = "-16738680";
        _dark_primary_color = "-16745109";
        _color_primary_manifest = "-16738680";
        _abouttext = "پاکسازی: راهنمای پاکیزه نگه داشتن خانه.";
        _calltext = "برای تماس با ما در تلگرام پیام بفرستید.";
        _ref_text = "برنامه پاکسازی را از بازار دریافت کنید.";
        _app_refrences = "منابع: نوشته های تیم سازنده.";
        _market_status = "bazaar";
        _cafebazaar_id = "example_studio";
        _playstore_developer_id = "example_studio";
        _cando_publisher_username = "example_studio";
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BA.applicationContext = getApplicationContext();
        // Must come before _sql1.Initialize, because _process_globals assigns _sql1, and after
        // that only the first call in a process changes anything.
        main.initializeProcessGlobals();
        try {
            // the same internal copies that matlab uses
            if (!File.Exists(File.getDirInternal(), "Data.db")) {
                File.Copy(File.getDirAssets(), "data.db", File.getDirInternal(), "Data.db");
            }
            if (!File.Exists(File.getDirInternal(), "setting.db")) {
                File.Copy(File.getDirAssets(), "setting.db", File.getDirInternal(), "setting.db");
            }
        } catch (IOException e) {
            // Without the copies no database can be opened, so a copy failure stops startup
            // instead of continuing.
            throw new RuntimeException(e);
        }
        _sql1.Initialize(File.getDirInternal(), "Data.db", false);
        SQL settings = new SQL();
        settings.Initialize(File.getDirInternal(), "setting.db", false);
        try (Cursor cursor = settings.ExecQuery("SELECT nightmode FROM settings")) {
            // An empty settings table makes moveToFirst false, so night mode stays off, and only
            // the exact string "true" turns it on.
            _nightmode_bool = cursor.moveToFirst() && "true".equals(cursor.getString(0));
        }
        // Closes the local settings connection at once; only _sql1 stays open.
        settings.getObject().close();
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> {
            _meghdar = ids.get(position);
            // The drawer status decides the mode: in the "fav" list, a tap on the entry with ID
            // "3" sets _meghdar, _openfavorite true and _favorite_meghdar "3".
            _openfavorite = _ms_drawer_status.equals("fav");
            if (_openfavorite) {
                _favorite_meghdar = _meghdar;
            }
            startActivity(new Intent(this, matlab.class));
        });
        setContentView(list);
        fillList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only after the refill, so later resumes with nothing changed skip
        // the query.
        if (_item_list_changed_boolean) {
            fillList();
            _item_list_changed_boolean = false;
        }
    }

    private void fillList() {
        ArrayList<String> names = new ArrayList<>();
        // Cleared together with the new names so that positions never map to IDs from an older
        // query.
        ids.clear();
        // With "fav" the query becomes "SELECT ID, Name FROM table1 WHERE fav=1 ORDER BY ID", and
        // any other status lists every row in ID order.
        String where = _ms_drawer_status.equals("fav") ? " WHERE fav=1" : "";
        try (Cursor cursor = _sql1.ExecQuery("SELECT ID, Name FROM table1" + where + " ORDER BY ID")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
                names.add(cursor.getString(1));
            }
        }
        // Each refill sets a new adapter instead of changing the old one.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
