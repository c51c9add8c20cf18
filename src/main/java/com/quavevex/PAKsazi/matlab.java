/*
 * Shows one stored text entry as styled HTML in a scrolling WebView and lets the reader search it,
 * mark it as a favorite, share it, switch day and night colors and change the font, size and line
 * height. The activity class runs the Android lifecycle and forwards each stage to the BA runtime,
 * which raises events such as activity_create, activity_resume and activity_pause that reach the
 * underscore-prefixed static subs. Those subs keep their state in static fields and reach views
 * through mostCurrent, so they act on whichever instance is current. _activity_create reads the
 * entry selected by home._meghdar and renders it through _webviewload; the WebView's page-finished
 * event then starts _resume_study, which sizes the scroll panel to the content and restores the
 * saved scroll offset. Text settings live in small files in internal storage and are written back
 * when the settings panel closes.
 */
package com.quavevex.PAKsazi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import com.daimajia.androidanimations.library.Techniques;
import com.maximussoft.msmaterialdrawer.IconicDrawable;
import com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.maximussoft.msmaterialdrawer.MSProfile;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.persiancg.calculator.textsetting;

import de.amberhome.objects.appcompat.ACToolbarLightWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.donmanfred.AnimationComposerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

/**
 * Implements B4AActivity so the BA runtime can add menu items and raise events on it; the event
 * subs below are static and act on the instance held in mostCurrent.
 */
public class matlab extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that last ran onCreate or onResume; onPause sets it to null, and the static subs
	 * dereference it, so they expect an active instance.
	 */
	public static matlab mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a width; onCreate resets it so each new instance
	 * waits for its own layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; afterFirstLayout
	 * passes it to that event and then clears it.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances; every lifecycle
	 * hook and event goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout, created in afterFirstLayout.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Items handed over through addMenuItem before the options menu is built; stays null when none
	 * were added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached answers to whether activity_keypress and activity_keyup subs exist; null means the
	 * lookup has not been made yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing; the next onCreate finishes it so
     * only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _searchboxhasword_boolean = false;
public static String _searchcount = "";
/**
 * Text of the current entry after its media tags are rewritten to HTML; its length also sets the
 * render wait in _resume_study.
 */
public static String _str_content = "";
/**
 * _int_count is the number of matches of the search text in _str_content, and _status_find below
 * is the 1-based index of the match shown, moved by the next and previous buttons.
 */
public static int _int_count = 0;
public static int _status_find = 0;
/**
 * Line height as a multiplier, written into the CSS as a percentage: 2 becomes 200%.
 */
public static int _lineheight = 0;
public static String _html1 = "";
public static String _str_content_html = "";
public static String _string_title = "";
/**
 * Tracks whether the floating panel is shown, so _sv_scrollchanged animates it only when the
 * scroll crosses 255 px.
 */
public static boolean _floatingvisibility = false;
/**
 * Content height in pixels measured after the page renders, used to size both the scroll panel and
 * the WebView.
 */
public static int _height_to_int = 0;
public static int _contentheight = 0;
/**
 * Saved scroll offset of this entry read from the database; 0 means there is nothing to resume.
 */
public static int _scrollposition = 0;
/**
 * ID column of the shown row; the pause handler writes the scroll offset, read flag and last-seen
 * entry against it.
 */
public static int _nowid = 0;
public static int _part_id = 0;
public static int _p_id = 0;
/**
 * Font size in points as a string, equal to the font seekbar value divided by 1.8.
 */
public static String _fontsize = "";
public static String _fonttype = "";
/**
 * Set just before the settings panel assigns seekbar values so the resulting value-changed events
 * skip a page reload; each handler clears its own flag afterwards.
 */
public static boolean _stop_set_seekbar_value_bool = false;
public static boolean _stop_set_seekbar_value_bool2 = false;
public static boolean _boolean_resume_study = false;
/**
 * True after a settings or theme rebuild; _resume_study then skips the resume prompt, restores the
 * scroll offset directly and clears it.
 */
public static boolean _boolean_is_studing = false;
/**
 * Set after a night-mode toggle rebuilt the page; the settings button then reloads the settings
 * panel before showing it, and the pause handler clears it.
 */
public static boolean _boolean_theme_changed = false;
public Common __c = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur3 = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _actoolbarlight1 = null;
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public anywheresoftware.b4a.objects.LabelWrapper _backbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _favbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _search_label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _menu_icon = null;
public anywheresoftware.b4a.objects.LabelWrapper _search_close_icon = null;
public anywheresoftware.b4a.objects.EditTextWrapper _search_material = null;
public de.donmanfred.AnimationComposerWrapper _vanim = null;
/**
 * Animation techniques taken from the composer; the click subs pick entries by index, so those
 * indices depend on the order the library returns.
 */
public anywheresoftware.b4a.objects.collections.Map _techmap = null;
public anywheresoftware.b4a.objects.LabelWrapper _search_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _favbtn2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _searchcount_label = null;
public anywheresoftware.b4a.objects.LabelWrapper _next_find = null;
public anywheresoftware.b4a.objects.LabelWrapper _previous_find = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _md = null;
public anywheresoftware.b4a.objects.IntentWrapper _share = null;
public anywheresoftware.b4a.objects.ButtonWrapper _donate = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_st = null;
public anywheresoftware.b4a.objects.PanelWrapper _floating = null;
/**
 * JavaObject views over panel1 and panel3 so setAlpha and setElevation can be called on them
 * directly.
 */
public anywheresoftware.b4j.object.JavaObject _paneljo = null;
public anywheresoftware.b4j.object.JavaObject _paneljo2 = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _wb = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _reflector1 = null;
public anywheresoftware.b4a.objects.Timer _timerweb = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetting = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbg2 = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL _sql3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _settingbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _hidest = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1hidest = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelstup = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1_top_img = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1top = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1top_part = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1night = null;
public anywheresoftware.b4a.objects.LabelWrapper _menu_ic2 = null;
/**
 * References to the app's other modules; _home supplies the colors, the selected entry, its
 * database and several texts used here.
 */
public com.quavevex.PAKsazi.main _main = null;
public com.quavevex.PAKsazi.home _home = null;
public com.quavevex.PAKsazi.dialogactivity _dialogactivity = null;
public com.quavevex.PAKsazi.pushejsonservice _pushejsonservice = null;
public com.quavevex.PAKsazi.dlmanager _dlmanager = null;
public com.quavevex.PAKsazi.bsonesignalreceiver _bsonesignalreceiver = null;

    /**
     * Creates the BA context and an empty BALayout, then defers the create and resume events until
     * the layout has a real size.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first instance in a process creates processBA and loads its subs; later
        // instances reuse it and finish a predecessor that was paused without finishing.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.quavevex.PAKsazi", "com.quavevex.PAKsazi.matlab");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (matlab).");
                previous.finish();
            }
        }
        // Stays marked paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // It must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Dropped so no stale activity BA is reachable until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the starter helper returns true the layout wait starts here after 5 ms; otherwise
        // it is left to the helper, which was handed the same runnable.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size: builds the activity BA and wrapper, raises globals,
     * activity_create and activity_resume in that order, and does nothing for an instance that is
     * no longer current.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.quavevex.PAKsazi", "com.quavevex.PAKsazi.matlab");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode extra SHELL and CREATE events hand the objects to the shell, and the
            // activity wrapper is reinitialized for it.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.quavevex.PAKsazi.matlab", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run before this module's globals, so activity_create finds both
            // initialised and every view field holding a fresh wrapper.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (matlab) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create has seen true, so later instances receive false.
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (matlab) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // Invoked by reflection so the menu is rebuilt with items added during
                        // create; a failure is only printed.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Menu items arrive from the BA runtime before the menu exists; the list is created on first
     * use.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * A hook returning true takes over the menu; otherwise each stored item is added with its icon
     * and click listener, and false is returned when no items were stored.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // reached by reflection on the platform ActionBar; errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem bmi : menuItems) {
                MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null) {
                    mi.setIcon(bmi.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (bmi.addToBar) {
                            // Reflection keeps this call away from older APIs.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi,
                                    MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with BA's locale, so an item named Item1 raises
                // item1_click.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items fall through to the
        // platform, since stored items answer through their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Always returns true so the menu is shown once the hook has run.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when its sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return matlab.class;
    }

    /**
     * Unless a hook claims the key, activity_keypress decides: a true or null answer consumes it,
     * false on back finishes the activity, and other declined keys go to the platform.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // the back key is delivered asynchronously on newer platforms
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The runnable raises the event later, while the key is reported handled at
                    // once.
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // runDirectly returns false only for a non-back key the sub declined, which then
                // reaches the platform.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * A sub result of null or true consumes the key; only an explicit false passes it to the
     * platform.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that started
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Only the current instance with a wrapper raises activity_pause; it then clears mostCurrent,
     * and an instance paused without finishing is kept in previousOne so the next onCreate can
     * finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are closed before the pause event runs.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (matlab) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * After the first layout, activity_resume is raised through a posted ResumeMessage; before
     * that, afterFirstLayout raises it itself, so the event is not raised twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to BA's handler first; the hook then receives only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which reaches _globals and resets this module's view wrappers and
     * static fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission, and both arrays are indexed in step.
            Object[] o = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Loads the main module by package name and runs its initializeProcessGlobals; any failure is
 * rethrown as an unchecked exception and propagates out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }

/**
 * Builds the whole page: loads the layouts, opens or copies the databases and setting files, reads
 * the entry selected by home._meghdar, renders it, and builds the drawer, share intent and night
 * colors. It is also called again with true after a theme toggle or when the settings panel
 * closes.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
float _elevation = 0f;
String _imglo = "";
BitmapDrawable _bd = null;
MSProfile[] _mcp = null;
MSProfile _p = null;
BitmapDrawable _bp = null;
MSAccountHeaderBuilder _mahb = null;
AccountHeader.Result _headerresult = null;
PanelWrapper _pnl = null;
IconicDrawable _ic1 = null;
IconicDrawable _ic5 = null;
IconicDrawable _ic6 = null;
IconicDrawable _ic22 = null;
IconicDrawable _ic27 = null;
IconicDrawable _ic25 = null;
IconicDrawable _ic33 = null;
IconicDrawable _ic8 = null;
mostCurrent._activity.LoadLayout("matlab",mostCurrent.activityBA);
// home._primary_color holds a color as a numeric string; it is parsed as a double and cast to int,
// so a value like -16776961 becomes that ARGB int.
mostCurrent._panelbg2.setColor((int)(Double.parseDouble(mostCurrent._home._primary_color)));
mostCurrent._paneljo.setObject(mostCurrent._panel1.getObject());
// Loads the scroll content layout into the ScrollView's inner panel, which also receives the
// WebView below.
mostCurrent._sv.getPanel().LoadLayout("layoutscroll",mostCurrent.activityBA);
mostCurrent._paneljo2.setObject(mostCurrent._panel3.getObject());
mostCurrent._floating.setColor((int)(Double.parseDouble(mostCurrent._home._primary_color)));
// The header panel starts fully transparent; _sv_scrollchanged raises its alpha as the reader
// scrolls down.
mostCurrent._paneljo.RunMethod("setAlpha",new Object[]{0f});
_elevation = Common.DipToCurrent(15);
// setElevation is called through JavaObject inside a try, so a platform without it only logs the
// error.
try {
mostCurrent._paneljo.RunMethod("setElevation",new Object[]{_elevation});
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
// The floating panel starts visible, matching the flag the scroll handler checks.
_floatingvisibility = true;
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._webview1.setZoomEnabled(false);
mostCurrent._webview1.Zoom(false);
// The WebView fills the full width and starts one screen high; the real height is set later from
// the rendered content in _resume_study.
mostCurrent._sv.getPanel().AddView(mostCurrent._webview1.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._webview1.setHeight(Common.PerXToCurrent(100f,mostCurrent.activityBA));
mostCurrent._sv.getPanel().setHeight(Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._wb.Initialize(mostCurrent._webview1.getObject());
mostCurrent._wb.setZoomEnabled(false);
mostCurrent._wb.Zoom(false);
// copy the bundled databases and text settings on first run
if (Common.Not(File.Exists(File.getDirInternal(),"Data.db"))) { 
File.Copy(File.getDirAssets(),"data.db",File.getDirInternal(),"Data.db");};
// Skipped when _activity_create runs again on the same wrapper, such as after a theme toggle, so
// the database is not opened twice.
if (!mostCurrent._sql1.IsInitialized()) { 
mostCurrent._sql1.Initialize(File.getDirInternal(),"Data.db",false);};
if (Common.Not(File.Exists(File.getDirInternal(),"setting.db"))) { 
File.Copy(File.getDirAssets(),"setting.db",File.getDirInternal(),"setting.db");};
if (!mostCurrent._sql3.IsInitialized()) { 
mostCurrent._sql3.Initialize(File.getDirInternal(),"setting.db",false);};
// The three text setting files are copied from assets only when absent, so values saved by the
// settings panel survive later starts.
if (!File.Exists(File.getDirInternal(),"FontType.txt")) { 
File.Copy(File.getDirAssets(),"FontType.txt",File.getDirInternal(),"FontType.txt");};
if (!File.Exists(File.getDirInternal(),"FontSize.txt")) { 
File.Copy(File.getDirAssets(),"FontSize.txt",File.getDirInternal(),"FontSize.txt");};
if (!File.Exists(File.getDirInternal(),"lineheight.txt")) { 
File.Copy(File.getDirAssets(),"lineheight.txt",File.getDirInternal(),"lineheight.txt");};
_fonttype = File.ReadString(File.getDirInternal(),"FontType.txt");
_fontsize = File.ReadString(File.getDirInternal(),"FontSize.txt");
// Stored as a decimal string such as 2.25; parsing then casting truncates it to 2.
_lineheight = (int)(Double.parseDouble(File.ReadString(File.getDirInternal(),"lineheight.txt")));
// The label glyph and home._color_status follow home._nightmode_bool; later code checks
// color_status for day or night.
if (mostCurrent._home._nightmode_bool==false) { 
mostCurrent._label1night.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._label1night.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe3a9))));
mostCurrent._home._color_status = "day";
 }else {
mostCurrent._label1night.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._label1night.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe430))));
mostCurrent._home._color_status = "night";
 };
mostCurrent._cur = new SQL.CursorWrapper();
// Reads the row whose id equals home._meghdar from home's database, not the local sql1 opened
// above; position 0 is that row.
mostCurrent._cur.setObject(mostCurrent._home._sql1.ExecQuery("SELECT * FROM table1 WHERE id ="+mostCurrent._home._meghdar));
mostCurrent._cur.setPosition(0);
_str_content = mostCurrent._cur.GetString("Text");
_string_title = mostCurrent._cur.GetString("Name");
// Numeric columns are read as strings, parsed as doubles and truncated, so a stored 350.0 becomes
// 350.
_scrollposition = (int)(Double.parseDouble(mostCurrent._cur.GetString("scrollposition")));
_nowid = (int)(Double.parseDouble(mostCurrent._cur.GetString("ID")));
_part_id = (int)(Double.parseDouble(mostCurrent._cur.GetString("part_number")));
_p_id = (int)(Double.parseDouble(mostCurrent._cur.GetString("p_ID")));
mostCurrent._label1top_part.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("Part_name")));
_imglo = mostCurrent._cur.GetString("Image");
mostCurrent._label1_top_img.setText(BA.ObjectToCharSequence(_string_title));
// The Image column holds an asset name without extension; .png is appended.
mostCurrent._imageview1top.setBitmap(Common.LoadBitmap(File.getDirAssets(),_imglo+".png").getObject());
// turn the content's media tags into html pointing at the assets
_str_content = _str_content.replace("<img>","<br><img src='file:///android_asset/");
_str_content = _str_content.replace("</img>","' width='100%' style='padding-top:2.8%;padding-bottom:2.8%;'><br>");
_str_content = _str_content.replace("<audio>","<center><div style='padding-top:2%;padding-bottom:2%;padding-left:0;margin-left:0;width:100%;' width='100%'><audio src='file:///android_asset/");
_str_content = _str_content.replace("</audio>","' width='100%' controls></audio></div></center>");
_str_content = _str_content.replace("<video>","<div style='padding-top:2%;padding-bottom:2%;'><video id='myvideo' src='file:///android_asset/");
_str_content = _str_content.replace("</video>","' controls='controls' width='100%'></video></div>");
// Renders now with the font, size and line height read from the files above.
_webviewload();
// Any nonzero fav switches the button to the marked glyph; zero leaves the layout's default.
if (mostCurrent._cur.GetInt("fav")!=0) { 
mostCurrent._favbtn.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._favbtn.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe838))));
 };
mostCurrent._cur.Close();
// The technique map is fetched once here; the click subs index into it.
mostCurrent._techmap = mostCurrent._vanim.getTechniques();
mostCurrent._search_material.setHintColor(Colors.ARGB(80,255,255,255));
mostCurrent._webview1.setColor(Colors.Transparent);
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.DarkGray);
_pnl.setTag("Header");
// A single profile with an empty name and the app label as its email line feeds the drawer's
// account header.
_p = new MSProfile();
_bp = new BitmapDrawable();
_bp.Initialize(Common.LoadBitmap(File.getDirAssets(),"icon.png").getObject());
_p.withName("").withEmail(B4AApplication.getLabelName()).withIcon(_bp.getObject());
// The loop fills the array with fresh profiles and slot 0 is then replaced, so only _p ends up in
// it.
_mcp = new MSProfile[1];
{
int d0 = _mcp.length;
for (int i0 = 0;i0 < d0;i0++) {
_mcp[i0] = new MSProfile();
}
}
;
_mcp[0] = _p;
_mahb = new MSAccountHeaderBuilder();
_bd = new BitmapDrawable();
_bd.Initialize(Common.LoadBitmap(File.getDirAssets(),"t1.jpg").getObject());
_mahb.Initialize(mostCurrent.activityBA,"MSA");
_mahb.addProfiles(_mcp);
_mahb.withHeaderBackground(_bd.getObject());
_headerresult = _mahb.build();
// Eight drawer icons, each tinted with home._dark_primary_color parsed the same way as the primary
// color.
_ic1 = new IconicDrawable();
_ic1.Initialize(processBA,"gmd_home");
_ic1.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
_ic5 = new IconicDrawable();
_ic5.Initialize(processBA,"gmd_favorite");
_ic5.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
_ic6 = new IconicDrawable();
_ic6.Initialize(processBA,"gmd_search");
_ic6.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
_ic22 = new IconicDrawable();
_ic22.Initialize(processBA,"gmd_settings");
_ic22.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
_ic27 = new IconicDrawable();
_ic27.Initialize(processBA,"gmd_call");
_ic27.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
_ic25 = new IconicDrawable();
_ic25.Initialize(processBA,"gmd_whatshot");
_ic25.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
_ic33 = new IconicDrawable();
_ic33.Initialize(processBA,"gmd_help");
_ic33.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
_ic8 = new IconicDrawable();
_ic8.Initialize(processBA,"gmd_book");
_ic8.setColor((int)(Double.parseDouble(mostCurrent._home._dark_primary_color)));
mostCurrent._mdb.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._mdb.withAccountHeader(_headerresult);
mostCurrent._mdb.withHeader(_pnl.getObject(),-1,Common.DipToCurrent(80));
// The numbers 0 to 8 passed to the drawer items match the cases handled in _md_itemclick.
mostCurrent._mdb.AddPrimaryDrawerItem("\u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc",_ic1.getDrawable(),(Drawable)Common.Null,"",true,0,"");
mostCurrent._mdb.AddPrimaryDrawerItem("\u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0647\u0627",_ic5.getDrawable(),(Drawable)Common.Null,"",true,1,"");
mostCurrent._mdb.AddPrimaryDrawerItem("\u062c\u0633\u062a \u0648 \u062c\u0648",_ic6.getDrawable(),(Drawable)Common.Null,"",true,2,"");
mostCurrent._mdb.AddSectionDrawerItem("\u0633\u0627\u06cc\u0631",true);
mostCurrent._mdb.AddSecondaryDrawerItem("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",_ic22.getDrawable(),(Drawable)Common.Null,"",true,3);
mostCurrent._mdb.AddSecondaryDrawerItem("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627",_ic33.getDrawable(),(Drawable)Common.Null,"",true,4);
mostCurrent._mdb.AddSecondaryDrawerItem("\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627",_ic27.getDrawable(),(Drawable)Common.Null,"",true,5);
mostCurrent._mdb.AddSecondaryDrawerItem("\u0633\u0627\u06cc\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u062f\u0627\u063a \u0645\u0627",_ic25.getDrawable(),(Drawable)Common.Null,"",true,6);
mostCurrent._mdb.AddSecondaryDrawerItem("\u0645\u0646\u0627\u0628\u0639",_ic8.getDrawable(),(Drawable)Common.Null,"",true,7);
// The last item is added disabled and without an icon, and _md_itemclick has no case for its
// number 8.
mostCurrent._mdb.AddSecondaryDrawerItem("\u062a\u0648\u0633\u0639\u0647 \u062a\u0648\u0633\u0637 \u062a\u06cc\u0645 \u00ab\u0646\u0645\u0648\u0646\u0647\u00bb",(Drawable)Common.Null,(Drawable)Common.Null,"",false,8);
// The drawer opens from the right edge.
mostCurrent._mdb.withDrawerGravity(Gravity.RIGHT);
mostCurrent._md = mostCurrent._mdb.Build();
// Prepared as a plain-text SEND intent; _sharebtn_click fills in the text later.
mostCurrent._share.Initialize("android.intent.action.SEND","");
mostCurrent._share.SetType("text/plain");
// Night mode paints the page and scroll view dark grey and dims the toolbar icons; status bar and
// color failures are only logged.
if ((mostCurrent._home._color_status).equals("night")) { 
mostCurrent._webview1.setColor(Colors.RGB(22,22,22));
mostCurrent._sv.setColor(Colors.RGB(22,22,22));
try {
_setstatusbarcolor(Colors.RGB(33,33,33));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._menu_icon.setTextColor(Colors.RGB(189,189,189));
mostCurrent._search_label1.setTextColor(Colors.RGB(189,189,189));
mostCurrent._backbtn.setTextColor(Colors.RGB(189,189,189));
mostCurrent._donate.setTextColor(Colors.RGB(189,189,189));
mostCurrent._favbtn.setTextColor(Colors.RGB(189,189,189));
mostCurrent._label1night.setTextColor(Colors.RGB(189,189,189));
mostCurrent._settingbtn.setTextColor(Colors.RGB(189,189,189));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
 };
// Provisional heights until _resume_study sets them to the measured content: 120% of the screen
// height for the panel and 150% for the WebView.
mostCurrent._sv.getPanel().setHeight(Common.PerYToCurrent(120f,mostCurrent.activityBA));
mostCurrent._webview1.setHeight(Common.PerYToCurrent(150f,mostCurrent.activityBA));
return "";
}
/**
 * Back clears the WebView cache and finishes through _backbtn_click; returning true marks it
 * handled, so HandleKeyDelayed does not finish a second time. Other keys return false and reach
 * the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._wb.ClearCache(true);
mostCurrent._wb.FreeMemory();
_backbtn_click();
return true;
 };
return false;
}
/**
 * Saves the scroll offset and read flag of the shown row in home's database and writes _nowid as
 * lastseen into settings.db, then clears the theme-change flag.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// remember where the user stopped reading
mostCurrent._home._sql1.ExecNonQuery("UPDATE table1 SET scrollposition="+BA.NumberToString(mostCurrent._sv.getScrollPosition())+" WHERE ID= "+BA.NumberToString(_nowid));
mostCurrent._sql3.ExecNonQuery("UPDATE settings SET lastseen="+BA.NumberToString(_nowid));
mostCurrent._home._sql1.ExecNonQuery("UPDATE table1 SET read=1 WHERE ID= "+BA.NumberToString(_nowid));
_boolean_theme_changed = false;
return "";
}
/**
 * Each resume builds a new settings panel and adds it to the activity.
 */
public static String  _activity_resume() throws Exception{
_settingpanelload();
return "";
}
/**
 * Splits text at <audio> tags and appends to _str_content_html: plain runs are copied as they are
 * and each tagged name becomes an audio element with an embed fallback in the assets. For
 * "x<audio>a.mp3</audio>y" it appends "x", the audio block for a.mp3, then "y"; each pass removes
 * what it consumed, so the loop ends when the input is empty.
 */
public static String  _audiototext(String _str) throws Exception{
String _lbl = "";
String _audio = "";
while (_str.length()>0) {
switch (BA.switchObjectToInt(_str.startsWith("<audio>") ? "audio" : "lbl","audio","lbl")) {
case 0:
// +7 skips the 7-character opening tag, and +8 on the next line skips the 8-character closing tag.
_audio = _str.substring(_str.indexOf("<audio>")+7,_str.indexOf("</audio>"));
_str = _str.substring(_str.indexOf("</audio>")+8);
_str_content_html = _str_content_html+"<div style='padding-top:2%;padding-bottom:2%;'><audio src='file:///android_asset/"+_audio+"' width='100%' controls>\n"+"\t\t\t\t<embed src=\"file:///android_asset/"+_audio+"\"\n"+"\t\t\t\twidth=\"300\"\n"+"\t\t\t\theight=\"90\"\n"+"\t\t\t\tloop=\"false\"\n"+"\t\t\t\tautostart=\"false\">\n"+"\t\t\t\t</audio></div>";
 break;
case 1:
if (_str.contains("<audio>")) { 
_lbl = _str.substring(0,_str.indexOf("<audio>"));
_str = _str.substring(_str.indexOf("<audio>"));
 }else {
_lbl = _str;
// No tag remains, so the rest is taken whole and the input becomes empty, ending the loop.
_str = _str.substring(_str.length());
 };
_str_content_html = _str_content_html+_lbl;
 break;
}
;
}
;
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Counts non-overlapping matches by cutting _str after each one: for "abcab" and "ab" the first
 * cut leaves "cab", the second leaves "", giving 2. It then sets the shown match to 1 and the
 * label to that index, a separator and the total, or to 0 when nothing matches.
 */
public static String  _count_search_word() throws Exception{
String _str = "";
_int_count = 0;
_str = _str_content;
if (_str_content.indexOf(mostCurrent._search_material.getText())!=-1) { 
while (_str.length()>0) {
_int_count = _int_count+1;
_str = _str.substring(_str.indexOf(mostCurrent._search_material.getText())+mostCurrent._search_material.getText().length());
if (_str.indexOf(mostCurrent._search_material.getText())==-1) { 
break;
 };
 }
;
_status_find = 1;
mostCurrent._searchcount_label.setText(BA.ObjectToCharSequence(BA.NumberToString(_status_find)+" \u0627\u0632 "+BA.NumberToString(_int_count)));
 }else {
mostCurrent._searchcount_label.setText(BA.ObjectToCharSequence("0"));
 };
return "";
}
/**
 * Shows a message containing home._ref_text, then, whatever the answer, opens a share chooser with
 * that text.
 */
public static String  _donate_click() throws Exception{
mostCurrent._share.Initialize("android.intent.action.SEND","");
mostCurrent._share.SetType("text/plain");
Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0632\u06cc\u0646\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0634\u0645\u0627 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0641\u0642\u0637 \u0645\u0639\u0631\u0641\u06cc \u0622\u0646 \u0628\u0647 \u062f\u06cc\u06af\u0631\u0627\u0646 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627\u064b \u062d\u0644\u0627\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f \u0648 \u0631\u0636\u0627\u06cc\u062a \u062a\u06cc\u0645 \u0633\u0627\u0632\u0646\u062f\u0647 \u0631\u0627 \u062f\u0631\u0646\u0638\u0631 \u0628\u06af\u06cc\u0631\u06cc\u062f. \u0645\u0645\u0646\u0648\u0646 \u0627\u0632 \u0627\u062e\u0644\u0627\u0642 \u0645\u062f\u0627\u0631\u06cc \u0634\u0645\u0627\n\u06a9\u0627\u0641\u06cc\u0633\u062a \u0645\u062a\u0646 \u0632\u06cc\u0631 \u0631\u0627 \u062f\u0631 \u06cc\u06a9 \u06cc\u0627 \u0686\u0646\u062f \u06af\u0631\u0648\u0647 \u062a\u0644\u06af\u0631\u0627\u0645 \u06cc\u0627 \u0633\u0631\u0648\u0634 \u0645\u0646\u062a\u0634\u0631 \u06a9\u0646\u06cc\u062f:\n"+mostCurrent._home._ref_text+"\n"),BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0628\u0627\u0645\u0639\u0631\u0641\u062a..."),"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0633\u0631\u06cc\u0639 \u0627\u06cc\u0646 \u0645\u062a\u0646","","",(Bitmap)Common.Null,mostCurrent.activityBA);
mostCurrent._share.PutExtra("android.intent.extra.TEXT",mostCurrent._home._ref_text);
mostCurrent._share.WrapAsIntentChooser("\u0645\u062a\u0646 \u0631\u0627 \u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u06af\u0630\u0627\u0631\u064a\u062f");
Common.StartActivity(processBA,mostCurrent._share.getObject());
return "";
}
/**
 * Toggles the fav flag of the shown entry. The row is picked by cursor position over all rows of
 * Table1: home._meghdar 5 selects position 4, or home._favorite_meghdar is used when the entry was
 * opened from favorites. It then swaps the glyph, animates the button and sets home's list-changed
 * flag.
 */
public static String  _favbtn_click() throws Exception{
mostCurrent._cur.setObject(mostCurrent._home._sql1.ExecQuery("SELECT ID,fav FROM Table1"));
mostCurrent._cur.setPosition((int) (Double.parseDouble(mostCurrent._home._meghdar)-1));
if (mostCurrent._home._openfavorite) { 
mostCurrent._cur.setPosition((int) (Double.parseDouble(mostCurrent._home._favorite_meghdar)-1));
 };
if (mostCurrent._cur.GetInt("fav")==0) { 
mostCurrent._home._sql1.ExecNonQuery("UPDATE table1 SET fav =1 WHERE ID= "+BA.NumberToString(mostCurrent._cur.GetInt("ID")));
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),false);
mostCurrent._favbtn.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._favbtn.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe838))));
 }else {
mostCurrent._home._sql1.ExecNonQuery("UPDATE table1 SET fav =0 WHERE ID= "+BA.NumberToString(mostCurrent._cur.GetInt("ID")));
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u0634\u062f"),false);
mostCurrent._favbtn.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._favbtn.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe83a))));
 };
mostCurrent._cur.Close();
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(29));
mostCurrent._vanim.delay(0L).duration(1080L).playOn(mostCurrent._favbtn.getObject());
mostCurrent._webview1.setZoomEnabled(false);
mostCurrent._home._item_list_changed_boolean = true;
return "";
}
/**
 * Diagonal from layout values divided by scale and 160: 1080 by 1920 at scale 3 gives 2.25 and 4
 * inches, and sqrt(5.0625 + 16) is about 4.59.
 */
public static float  _getdevicephysicalsize() throws Exception{
LayoutValues _values = null;
_values = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// screen diagonal in inches
return (float) (Common.Sqrt(Common.Power((double)_values.Width/_values.Scale/160.0,2.0)+Common.Power((double)_values.Height/_values.Scale/160.0,2.0)));
}
/**
 * Gives every view and helper field a fresh, uninitialized wrapper and resets the static state; it
 * runs before activity_create loads the layouts into those fields.
 */
public static String  _globals() throws Exception{
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._actoolbarlight1 = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._backbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharebtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._favbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._search_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._menu_icon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._search_close_icon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._search_material = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vanim = new de.donmanfred.AnimationComposerWrapper();
mostCurrent._techmap = new anywheresoftware.b4a.objects.collections.Map();
_searchboxhasword_boolean = false;
_searchcount = "";
mostCurrent._search_back = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._favbtn2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
_str_content = "";
mostCurrent._searchcount_label = new anywheresoftware.b4a.objects.LabelWrapper();
_int_count = 0;
mostCurrent._next_find = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._previous_find = new anywheresoftware.b4a.objects.LabelWrapper();
_status_find = 0;
_lineheight = 0;
_html1 = "";
_str_content_html = "";
mostCurrent._mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
mostCurrent._md = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
mostCurrent._share = new anywheresoftware.b4a.objects.IntentWrapper();
_string_title = "";
mostCurrent._donate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel_st = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._floating = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneljo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._paneljo2 = new anywheresoftware.b4j.object.JavaObject();
_floatingvisibility = false;
mostCurrent._wb = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._reflector1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._timerweb = new anywheresoftware.b4a.objects.Timer();
_height_to_int = 0;
_contentheight = 0;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsetting = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelbg2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._sql3 = new anywheresoftware.b4a.sql.SQL();
_scrollposition = 0;
_nowid = 0;
_part_id = 0;
_p_id = 0;
mostCurrent._settingbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hidest = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1hidest = new anywheresoftware.b4a.objects.PanelWrapper();
_fontsize = "";
_fonttype = "";
mostCurrent._panelstup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
_stop_set_seekbar_value_bool = false;
_stop_set_seekbar_value_bool2 = false;
mostCurrent._label1_top_img = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1top = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1top_part = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1night = new anywheresoftware.b4a.objects.LabelWrapper();
_boolean_resume_study = false;
mostCurrent._menu_ic2 = new anywheresoftware.b4a.objects.LabelWrapper();
_boolean_is_studing = false;
_boolean_theme_changed = false;
return "";
}
/**
 * Starts the closing sequence of the settings panel as a resumable sub; the call returns before
 * the sequence finishes.
 */
public static void  _hidest_click() throws Exception{
new ResumableSub_hidest_Click(null).resume(processBA, null);
}
/**
 * State 0 hides the panel, writes the chosen settings and sleeps 400 ms; state 1 runs after the
 * sleep, rebuilds the page and sets _boolean_is_studing so the rebuilt page keeps its scroll
 * offset without asking. State -1 ends the loop.
 */
public static class ResumableSub_hidest_Click extends BA.ResumableSub {
public ResumableSub_hidest_Click(com.quavevex.PAKsazi.matlab parent) {
this.parent = parent;
}
com.quavevex.PAKsazi.matlab parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(17));
mostCurrent._vanim.delay(0L).duration(300L).playOn(mostCurrent._panelsetting.getObject());
mostCurrent._panelsetting.SetVisibleAnimated(500,false);
// persist the chosen text settings
File.WriteString(File.getDirInternal(),"FontType.txt",mostCurrent._spinner1.getSelectedItem());
// Seekbar values are converted back: font value 36 is stored as 20 and line value 9 as 2.25, which
// _activity_create truncates to 2.
File.WriteString(File.getDirInternal(),"FontSize.txt",BA.NumberToString(mostCurrent._seekbar1.getValue()/1.8));
File.WriteString(File.getDirInternal(),"lineheight.txt",BA.NumberToString(mostCurrent._seekbar2.getValue()/4.0));
// Sleep resumes this object later in state 1, so the method returns here.
Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 1;
return;

case 1:
this.state = -1;
// _activity_create re-reads the setting files just written and renders with them.
_activity_create(true);
_boolean_is_studing = true;
 break;

default:
 break;
        }
    }
}
}
/**
 * Splits text at <img> tags the same way _audiototext does, with tags 5 and 6 characters long,
 * appending image HTML to _str_content_html, and then hands that field to _audiototext.
 */
public static String  _imgtotext(String _str) throws Exception{
String _lbl = "";
String _img = "";
while (_str.length()>0) {
switch (BA.switchObjectToInt(_str.startsWith("<img>") ? "img" : "lbl","img","lbl")) {
case 0:
_img = _str.substring(_str.indexOf("<img>")+5,_str.indexOf("</img>"));
_str = _str.substring(_str.indexOf("</img>")+6);
_str_content_html = _str_content_html+"<br><img src='file:///android_asset/"+_img+"' width='100%' style='padding-top:2.8%;padding-bottom:2.8%;'>"+"<br>";
 break;
case 1:
if (_str.contains("<img>")) { 
_lbl = _str.substring(0,_str.indexOf("<img>"));
_str = _str.substring(_str.indexOf("<img>"));
 }else {
_lbl = _str;
_str = _str.substring(_str.length());
 };
_str_content_html = _str_content_html+_lbl;
 break;
}
;
}
;
_audiototext(_str_content_html);
return "";
}
/**
 * Toggles night mode: the shown glyph decides the current mode, the new mode is saved in
 * settings.db and on home, the status bar and header are recolored, the scroll offset is saved,
 * and the page is rebuilt from scratch with a new menu icon in place of the layout's one.
 */
public static String  _label1night_click() throws Exception{
_boolean_is_studing = true;
// The label text is compared with the night glyph to find the current mode, rather than reading
// home._nightmode_bool.
if ((mostCurrent._label1night.getText()).equals(BA.ObjectToString(Common.Chr(0xe430)))) { 
mostCurrent._label1night.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe3a9))));
mostCurrent._sql3.ExecNonQuery("UPDATE settings SET nightmode='false'");
mostCurrent._home._nightmode_bool = false;
mostCurrent._home._color_status = "day";
try {
_setstatusbarcolor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimaryDark"));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
mostCurrent._panelbg2.setColor((int)(Double.parseDouble(mostCurrent._home._primary_color)));
 }else {
mostCurrent._label1night.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe430))));
mostCurrent._sql3.ExecNonQuery("UPDATE settings SET nightmode='true'");
mostCurrent._home._nightmode_bool = true;
mostCurrent._home._color_status = "night";
mostCurrent._panelbg2.setColor(Colors.RGB(35,39,40));
try {
_setstatusbarcolor(Colors.RGB(33,33,33));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
 };
// Saves the scroll offset before the rebuild so _resume_study can restore it.
mostCurrent._sql1.ExecNonQuery("UPDATE table1 SET scrollposition="+BA.NumberToString(mostCurrent._sv.getScrollPosition())+" WHERE ID= "+mostCurrent._home._meghdar);
// rebuild the whole page with the new theme
mostCurrent._activity.RemoveAllViews();
_activity_create(true);
// The rebuilt layout's menu icon is hidden and replaced by menu_ic2, a 40 dip square placed 48 dip
// from the right edge of panel2.
mostCurrent._menu_ic2.Initialize(mostCurrent.activityBA,"menu_ic2");
mostCurrent._menu_ic2.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._menu_ic2.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5d2))));
mostCurrent._menu_icon.setVisible(false);
mostCurrent._menu_ic2.setGravity(Gravity.CENTER);
mostCurrent._panel2.AddView(mostCurrent._menu_ic2.getObject(),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(48),Common.DipToCurrent(10),Common.DipToCurrent(40),Common.DipToCurrent(40));
mostCurrent._menu_ic2.setTextSize(24f);
mostCurrent._menu_icon.setGravity(Gravity.LEFT);
if ((mostCurrent._home._color_status).equals("day")) { 
mostCurrent._floating.setColor((int)(Double.parseDouble(mostCurrent._home._color_primary_manifest)));
mostCurrent._menu_ic2.setTextColor(Colors.White);
mostCurrent._panelbg2.setColor((int)(Double.parseDouble(mostCurrent._home._color_primary_manifest)));
 }else if((mostCurrent._home._color_status).equals("night")) {
mostCurrent._panelbg2.setColor(Colors.RGB(35,39,40));
mostCurrent._menu_ic2.setTextColor(Colors.RGB(189,189,189));
 };
// Flips home._is_matlab_theme_changed on every toggle, so two toggles leave it as it was.
if (mostCurrent._home._is_matlab_theme_changed) { 
mostCurrent._home._is_matlab_theme_changed = false;
 }else {
mostCurrent._home._is_matlab_theme_changed = true;
 };
mostCurrent._label1_top_img.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._label1top_part.setGravity(Gravity.CENTER);
mostCurrent._search_material.setWidth(Common.PerXToCurrent(70f,mostCurrent.activityBA));
_boolean_theme_changed = true;
return "";
}
/**
 * Handles drawer clicks by item number: 0 and 1 return to home with a drawer status, 2 opens
 * search, 3 settings, 4 the about text, 5 a contact dialog, 6 a store page, 7 the sources text.
 */
public static String  _md_itemclick(int _i,int _itemname) throws Exception{
int _answer = 0;
IntentWrapper _j = null;
String _marketurl = "";
switch (_itemname) {
case 0: {
mostCurrent._home._ms_drawer_status = "page2";
mostCurrent._activity.Finish();
Common.StartActivity(processBA,mostCurrent._home.getObject());
 break; }
case 1: {
mostCurrent._home._ms_drawer_status = "fav";
mostCurrent._activity.Finish();
Common.StartActivity(processBA,mostCurrent._home.getObject());
 break; }
case 2: {
_search_label1_click();
 break; }
case 3: {
_settingbtn_click();
 break; }
case 4: {
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._home._abouttext),BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627"),mostCurrent.activityBA);
 break; }
case 5: {
_answer = Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._home._calltext),BA.ObjectToCharSequence("\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627 "),"","\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u062f\u0631 \u062a\u0644\u06af\u0631\u0627\u0645","\u0627\u0646\u0635\u0631\u0627\u0641",(Bitmap)Common.Null,mostCurrent.activityBA);
// The positive answer exits the application; cancel opens a VIEW intent for a fixed URI and shows
// a toast if no app can take it.
if (_answer==DialogResponse.POSITIVE) { 
Common.ExitApplication();
 };
if (_answer==DialogResponse.CANCEL) { 
try {
_j = new IntentWrapper();
_j.Initialize("android.intent.action.VIEW","tg://resolve?domain=example_team");
Common.StartActivity(processBA,_j.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0646\u0638\u0631 \u0645\u06cc \u0631\u0633\u062f \u062a\u0644\u06af\u0631\u0627\u0645 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a. @example_team"),false);
 };
 };
 break; }
case 6: {
try {
_j = new IntentWrapper();
// pick the developer page of the store the app was published in
_marketurl = "bazaar://collection?slug=by_author&aid="+mostCurrent._home._cafebazaar_id;
// home._market_status picks one of four other fixed store URIs; any other value keeps the default
// built from home._cafebazaar_id.
if ((mostCurrent._home._market_status).equals("myket")) { 
_marketurl = "http://myket.ir/DeveloperApps.aspx?Packagename=com.example.app";
 }else if((mostCurrent._home._market_status).equals("iranapps")) {
_marketurl = "iranapps://user/example_studio/";
 }else if((mostCurrent._home._market_status).equals("playstore")) {
_marketurl = "https://play.google.com/store/apps/dev?id="+mostCurrent._home._playstore_developer_id;
 }else if((mostCurrent._home._market_status).equals("cando")) {
_marketurl = "cando://publisher?id="+mostCurrent._home._cando_publisher_username;
 };
_j.Initialize("android.intent.action.VIEW",_marketurl);
Common.StartActivity(processBA,_j.getObject());
 } 
       catch (Exception e) {
			// When no app takes the URI, a toast is shown and a web URI is opened instead: a fixed
			// one for one status value, otherwise one built from home._cafebazaar_id.
			processBA.setLastException(e);Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f"),false);
_j = new IntentWrapper();
if ((mostCurrent._home._market_status).equals("myket")) { 
_j.Initialize("android.intent.action.VIEW","http://myket.ir/DeveloperApps.aspx?Packagename=com.example.app");
 }else {
_j.Initialize("android.intent.action.VIEW","https://cafebazaar.ir/developer/"+mostCurrent._home._cafebazaar_id+"/?l=fa");
 };
Common.StartActivity(processBA,_j.getObject());
 };
 break; }
case 7: {
mostCurrent._home._refrences = true;
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._home._app_refrences),BA.ObjectToCharSequence("\u0645\u0646\u0627\u0628\u0639"),mostCurrent.activityBA);
 break; }
default: {
 break; }
}
;
return "";
}
public static String  _menu_ic2_click() throws Exception{
mostCurrent._md.OpenDrawer();
return "";
}
public static String  _menu_icon_click() throws Exception{
mostCurrent._md.OpenDrawer();
return "";
}
/**
 * Moves to the next match unless the counter already equals the total; with 3 matches it shows 1,
 * 2, 3 and then the no-more toast. With no matches both values are 0 and the toast is shown.
 */
public static String  _next_find_click() throws Exception{
if (_status_find==_int_count) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f \u062f\u06cc\u06af\u0631\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!"),false);
 }else {
mostCurrent._wb.FindNext(true);
if (_status_find<_int_count) { 
_status_find = _status_find+1;
mostCurrent._searchcount_label.setText(BA.ObjectToCharSequence(BA.NumberToString(_status_find)+" \u0627\u0632 "+BA.NumberToString(_int_count)));
 };
 };
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Tapping this panel closes settings; the three touch subs below do the same for their panels.
 */
public static String  _panel_st_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
// The panel closes on release, not on press.
case MotionEvent.ACTION_UP: {
_hidest_click();
 break; }
}
;
return "";
}
public static String  _panel1hidest_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
case MotionEvent.ACTION_UP: {
_hidest_click();
 break; }
}
;
return "";
}
public static String  _panelsetting_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
case MotionEvent.ACTION_UP: {
_hidest_click();
 break; }
}
;
return "";
}
public static String  _panelstup_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
case MotionEvent.ACTION_UP: {
_hidest_click();
 break; }
}
;
return "";
}
/**
 * Mirrors _next_find_click backwards; at 1 it shows the toast, and at 0, with no matches, it only
 * hides the keyboard.
 */
public static String  _previous_find_click() throws Exception{
if (_status_find==1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f \u062f\u06cc\u06af\u0631\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!"),false);
 }else if(_status_find>1) {
mostCurrent._wb.FindNext(false);
_status_find = _status_find-1;
mostCurrent._searchcount_label.setText(BA.ObjectToCharSequence(BA.NumberToString(_status_find)+" \u0627\u0632 "+BA.NumberToString(_int_count)));
 };
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs the resumable sub that waits for the page to render, sizes the scroll panel to it and
 * restores the saved scroll offset.
 */
public static void  _resume_study() throws Exception{
ResumableSub_resume_study rsub = new ResumableSub_resume_study(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: state picks the next step, a Sleep stores the resume state and returns, and
 * catchState names the step that runs when a step throws, with 0 meaning rethrow.
 */
public static class ResumableSub_resume_study extends BA.ResumableSub {
public ResumableSub_resume_study(com.quavevex.PAKsazi.matlab parent) {
this.parent = parent;
}
com.quavevex.PAKsazi.matlab parent;
int _str_content_length = 0;
float _scrl = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Length is taken first so the render wait scales with the text.
_str_content_length = _str_content.length();
 break;

case 1:
// States 1 to 5 wrap the query in a try: catchState 5 handles a failure by resetting the offset to
// 0.
this.state = 6;
this.catchState = 5;
this.state = 3;
 break;

case 3:
this.state = 6;
this.catchState = 5;
mostCurrent._cur.setObject(mostCurrent._home._sql1.ExecQuery("SELECT scrollposition FROM table1 WHERE id ="+mostCurrent._home._meghdar));
mostCurrent._cur.setPosition(0);
_scrollposition = (int)(Double.parseDouble(mostCurrent._cur.GetString("scrollposition")));
mostCurrent._cur.Close();
 break;

case 5:
this.state = 6;
this.catchState = 0;
// A failed query, for example a non-numeric scrollposition, falls back to the top of the page.
_scrollposition = 0;
 break;

case 6:
this.state = 7;
this.catchState = 0;
 break;

case 7:
this.state = 12;
// Both SDK branches sleep for the same time and return to state 12 through 30 or 31.
if (Phone.getSdkVersion()<Build.VERSION_CODES.LOLLIPOP) { 
this.state = 9;
}else {
this.state = 11;
}
 break;

case 9:
this.state = 12;
// give the page time to render, proportional to its length
Common.Sleep(mostCurrent.activityBA,this,(int) (_str_content_length*0.042));
// Sleep resumes in state 30, which leads to 12; for 10000 characters the wait is 420 ms.
this.state = 30;
return;

case 11:
this.state = 12;
Common.Sleep(mostCurrent.activityBA,this,(int) (_str_content_length*0.042));
this.state = 31;
return;

case 12:
this.state = 29;
// While the settings panel is open the page is not resized and no scroll is restored.
if (!mostCurrent._panelsetting.getVisible()) { 
this.state = 14;
}
 break;

case 14:
this.state = 15;
// Content height in CSS pixels times the WebView scale gives pixels: 2000 at scale 3.0 is 6000.
_height_to_int = (int) (mostCurrent._wb.GetContentHeight()*mostCurrent._wb.GetScale());
mostCurrent._sv.getPanel().setHeight(_height_to_int);
mostCurrent._webview1.setHeight(_height_to_int);
 break;

case 15:
this.state = 28;
// After a settings or theme rebuild the saved offset is applied after 200 ms without asking;
// otherwise the reader is asked only when the offset is above 0.
if (!_boolean_is_studing) { 
this.state = 17;
}else {
this.state = 27;
}
 break;

case 17:
this.state = 18;
 break;

case 18:
this.state = 25;
if (_scrollposition>0) { 
this.state = 20;
}
 break;

case 20:
this.state = 21;
 break;

case 21:
this.state = 24;
int _answer = Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0642\u0628\u0644\u0627\u064b \u062f\u0631\u062d\u0627\u0644 \u0645\u0637\u0627\u0644\u0639\u0647 \u0627\u06cc\u0646 \u0645\u062a\u0646 \u0628\u0648\u062f\u0647 \u0627\u06cc\u062f. \u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0645\u06a9\u0627\u0646 \u0642\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u062f\u0647\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u0627\u0632 \u0633\u0631\u06af\u06cc\u0631\u06cc \u0645\u0637\u0627\u0644\u0639\u0647..."),"\u0628\u0644\u0647\u060c \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645","\u062e\u06cc\u0631\u060c \u0627\u0632 \u0627\u0648\u0644!","",(Bitmap)Common.Null,mostCurrent.activityBA);
// Only the positive answer restores the offset; other answers leave the page at the top.
if (_answer==DialogResponse.POSITIVE) { 
this.state = 23;
}
 break;

case 23:
this.state = 24;
mostCurrent._sv.setScrollPosition(_scrollposition);
mostCurrent._panel3.setVisible(false);
// Near-full value so the top image becomes almost transparent: 1 - 0.99666667 is about 0.0033.
_scrl = 0.99666667f;
mostCurrent._paneljo2.RunMethod("setAlpha",new Object[]{1f-_scrl});
 break;

case 24:
this.state = 25;
 break;

case 25:
this.state = 28;
 break;

case 27:
this.state = 28;
_boolean_is_studing = false;
// Waits 200 ms before scrolling, resuming in state 32.
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 32;
return;

case 28:
this.state = 29;
_boolean_resume_study = false;
 break;

case 29:
this.state = -1;
 break;

case 30:
this.state = 12;
 break;

case 31:
this.state = 12;
 break;

case 32:
this.state = 28;
mostCurrent._sv.setScrollPosition(_scrollposition);
 break;

default:
 break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            // Any other failure jumps to the catch step and records the exception on processBA.
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Posted by onResume; raises activity_resume only if the instance it was made for is still
 * current, so a resume followed by a pause or a newer instance is dropped.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (matlab) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
    }
}
/**
 * Leaves search mode: hides the search field, counter and arrows, clears the text, hides the
 * keyboard and brings back the menu, search, back, share, favorite, setting and donate controls
 * with animations.
 */
public static String  _search_back_click() throws Exception{
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(22));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._label1night.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(50));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._search_close_icon.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(46));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._menu_icon.getObject());
mostCurrent._search_material.SetVisibleAnimated(200,false);
mostCurrent._search_close_icon.setVisible(false);
mostCurrent._menu_icon.setVisible(true);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(50));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._search_back.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(46));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._search_label1.getObject());
mostCurrent._search_label1.setVisible(true);
mostCurrent._search_back.setVisible(false);
mostCurrent._search_material.setText(BA.ObjectToCharSequence(""));
mostCurrent._backbtn.SetVisibleAnimated(200,true);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(2));
mostCurrent._vanim.delay(0L).duration(600L).playOn(mostCurrent._sharebtn.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(2));
mostCurrent._vanim.delay(0L).duration(600L).playOn(mostCurrent._favbtn.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(2));
mostCurrent._vanim.delay(0L).duration(200L).playOn(mostCurrent._settingbtn.getObject());
mostCurrent._searchcount_label.SetVisibleAnimated(280,false);
mostCurrent._next_find.SetVisibleAnimated(1000,false);
mostCurrent._previous_find.SetVisibleAnimated(280,false);
mostCurrent._search_material.setText(BA.ObjectToCharSequence(""));
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
mostCurrent._donate.SetVisibleAnimated(300,true);
return "";
}
public static String  _search_close_icon_click() throws Exception{
mostCurrent._search_material.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Enters search mode, the reverse of _search_back_click, after scrolling the page to 210 dip and
 * with the keyboard shown on the search field.
 */
public static String  _search_label1_click() throws Exception{
mostCurrent._sv.setScrollPosition(Common.DipToCurrent(210));
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(50));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._menu_icon.getObject());
mostCurrent._menu_icon.setVisible(false);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(50));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._search_label1.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(46));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._search_back.getObject());
mostCurrent._search_back.setVisible(true);
mostCurrent._search_label1.setVisible(false);
mostCurrent._search_material.SetVisibleAnimated(400,true);
mostCurrent._backbtn.SetVisibleAnimated(400,false);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(51));
mostCurrent._vanim.delay(0L).duration(200L).playOn(mostCurrent._sharebtn.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(51));
mostCurrent._vanim.delay(0L).duration(200L).playOn(mostCurrent._favbtn.getObject());
mostCurrent._ime1.ShowKeyboard(mostCurrent._search_material.getObject());
mostCurrent._donate.SetVisibleAnimated(300,false);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(51));
mostCurrent._vanim.delay(0L).duration(200L).playOn(mostCurrent._settingbtn.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(17));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._label1night.getObject());
return "";
}
/**
 * On each edit the WebView highlights all matches and non-empty text is counted again;
 * _searchboxhasword_boolean makes the counter, arrows and close icon animate in only on the change
 * from empty to non-empty.
 */
public static String  _search_material_textchanged(String _oldtext,String _newtext) throws Exception{
mostCurrent._wb.FindAllAsynch(mostCurrent._search_material.getText());
if ((mostCurrent._search_material.getText()).equals("") == false) { 
_count_search_word();
 }else {
mostCurrent._searchcount_label.setText(BA.ObjectToCharSequence(""));
mostCurrent._searchcount_label.SetVisibleAnimated(280,true);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(51));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._next_find.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(48));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._previous_find.getObject());
 };
if ((mostCurrent._search_material.getText()).equals("")) { 
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(50));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._search_close_icon.getObject());
_searchboxhasword_boolean = false;
 }else if (!_searchboxhasword_boolean) { 
mostCurrent._searchcount_label.SetVisibleAnimated(480,true);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(44));
mostCurrent._vanim.delay(0L).duration(480L).playOn(mostCurrent._next_find.getObject());
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(43));
mostCurrent._vanim.delay(0L).duration(480L).playOn(mostCurrent._previous_find.getObject());
mostCurrent._next_find.setVisible(true);
mostCurrent._previous_find.setVisible(true);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(46));
mostCurrent._vanim.delay(0L).duration(280L).playOn(mostCurrent._search_close_icon.getObject());
mostCurrent._search_close_icon.setVisible(true);
_searchboxhasword_boolean = true;
 };
return "";
}
/**
 * Skipped once after _settingpanelload sets the value; otherwise value 36 gives 36 / 1.8 = 20 as
 * the font size and the page is re-rendered.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (!_stop_set_seekbar_value_bool) { 
_fontsize = BA.NumberToString(_value/1.8);
_webviewload();
 };
_stop_set_seekbar_value_bool = false;
return "";
}
/**
 * Value 9 gives (int) 2.25 = 2, rendered as a 200% line height.
 */
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
if (!_stop_set_seekbar_value_bool2) { 
_lineheight = (int) (_value/4.0);
_webviewload();
 };
_stop_set_seekbar_value_bool2 = false;
return "";
}
/**
 * On Lollipop and later, turns on system bar backgrounds, clears translucent status and sets the
 * color through the window; older platforms do nothing and errors are only logged.
 */
public static String  _setnavigationbarcolor(int _color) throws Exception{
JavaObject _jo = null;
JavaObject _w = null;
try {
if (Phone.getSdkVersion()>=Build.VERSION_CODES.LOLLIPOP) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_w = _jo.RunMethodJO("getWindow",(Object[])Common.Null);
_w.RunMethod("addFlags",new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_w.RunMethod("clearFlags",new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_w.RunMethod("setNavigationBarColor",new Object[]{_color});
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Same steps as _setnavigationbarcolor, applied to the status bar.
 */
public static String  _setstatusbarcolor(int _color) throws Exception{
JavaObject _jo = null;
JavaObject _w = null;
try {
if (Phone.getSdkVersion()>=Build.VERSION_CODES.LOLLIPOP) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_w = _jo.RunMethodJO("getWindow",(Object[])Common.Null);
_w.RunMethod("addFlags",new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_w.RunMethod("clearFlags",new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_w.RunMethod("setStatusBarColor",new Object[]{_color});
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Toggles the settings panel, reloading it first when a theme change rebuilt the page; showing it
 * makes the header nearly opaque and the top image nearly transparent.
 */
public static String  _settingbtn_click() throws Exception{
// reload the settings panel after a theme change
if (_boolean_theme_changed) { 
_settingpanelload();
_boolean_theme_changed = false;
 };
if (mostCurrent._panelsetting.getVisible()) { 
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(17));
mostCurrent._vanim.delay(0L).duration(300L).playOn(mostCurrent._panelsetting.getObject());
mostCurrent._panelsetting.SetVisibleAnimated(1000,false);
 }else {
mostCurrent._panelsetting.setVisible(true);
mostCurrent._vanim.Initialize(processBA,"Anim",(Techniques)mostCurrent._techmap.GetValueAt(22));
mostCurrent._vanim.delay(0L).duration(380L).playOn(mostCurrent._panelsetting.getObject());
mostCurrent._paneljo.RunMethod("setAlpha",new Object[]{0.99666667f});
mostCurrent._paneljo2.RunMethod("setAlpha",new Object[]{1f-0.99666667f});
 };
return "";
}
/**
 * Creates a new settings panel 250 dip high below the 56 dip top bar, loads its layout, fills the
 * font spinner and sets the controls from the current values; errors are only logged.
 */
public static String  _settingpanelload() throws Exception{
textsetting _textsetting = null;
try {
mostCurrent._panelsetting.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelsetting.setVisible(false);
mostCurrent._activity.AddView(mostCurrent._panelsetting.getObject(),0,Common.DipToCurrent(56),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(250));
try {
mostCurrent._panelsetting.setElevation(Common.DipToCurrent(1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
mostCurrent._panelsetting.LoadLayout("minist",mostCurrent.activityBA);
mostCurrent._panelsetting.setVisible(false);
mostCurrent._spinner1.setDropdownBackgroundColor((int)(Double.parseDouble(mostCurrent._home._primary_color)));
mostCurrent._spinner1.setDropdownTextColor(Colors.White);
mostCurrent._spinner1.AddAll(Common.ArrayToList(new String[]{"yekan","nazanin","titr","roya","iransans"}));
// keep the seekbars from reloading the page while their values are restored
_stop_set_seekbar_value_bool = true;
// Inverse of the seekbar handlers: font size 20 gives 36 and line height 2 gives 8.
mostCurrent._seekbar1.setValue((int) (Double.parseDouble(_fontsize)*1.8));
_stop_set_seekbar_value_bool2 = true;
mostCurrent._seekbar2.setValue(_lineheight*4);
// A font name outside the five listed leaves the spinner's selection unchanged.
switch (BA.switchObjectToInt(_fonttype,"yekan","nazanin","titr","roya","iransans")) {
case 0: {
mostCurrent._spinner1.setSelectedIndex(0);
 break; }
case 1: {
mostCurrent._spinner1.setSelectedIndex(1);
 break; }
case 2: {
mostCurrent._spinner1.setSelectedIndex(2);
 break; }
case 3: {
mostCurrent._spinner1.setSelectedIndex(3);
 break; }
case 4: {
mostCurrent._spinner1.setSelectedIndex(4);
 break; }
}
;
_textsetting = new textsetting();
_textsetting._initialize(processBA);
mostCurrent._panel1hidest.setColor((int)(Double.parseDouble(mostCurrent._home._primary_color)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Puts the title and home._ref_text into the SEND intent prepared in _activity_create and opens a
 * chooser.
 */
public static String  _sharebtn_click() throws Exception{
String _str = "";
_str = "\u0628\u0631\u0627\u06cc \u062e\u0648\u0627\u0646\u062f\u0646 \u00ab "+_string_title+"\u00bb \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0628\u06cc \u0646\u0638\u06cc\u0631 \u0632\u06cc\u0631 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646\u06cc\u062f\n"+mostCurrent._home._ref_text;
mostCurrent._share.PutExtra("android.intent.extra.TEXT",_str);
mostCurrent._share.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u06af\u0630\u0627\u0631\u064a\u062f");
Common.StartActivity(processBA,mostCurrent._share.getObject());
return "";
}
/**
 * Any choice re-renders the page with the font file named after the item, such as yekan.ttf from
 * the assets.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
_fonttype = BA.ObjectToString(_value);
_webviewload();
return "";
}
public static String  _sv_scrollchanged(int _scrolly) throws Exception{
float _alpha = 0f;
// fade the header in and the top image out while scrolling
_alpha = (float) (_scrolly/300.0);
// A scroll of 150 px gives 0.5 for both panels; past 300 px the header value exceeds 1.
mostCurrent._paneljo.RunMethod("setAlpha",new Object[]{_alpha});
// Once the header alpha reaches 1 the top image is no longer updated, so it keeps the last alpha
// set below 300 px.
if (1f-_alpha>0f) { 
mostCurrent._paneljo2.RunMethod("setAlpha",new Object[]{1f-_alpha});
 };
// Hides the floating panel past 255 px and shows it below; at exactly 255 nothing changes, and the
// flag keeps the animation from repeating on each scroll step.
if (_scrolly>255 && _floatingvisibility) { 
_floatingvisibility = false;
mostCurrent._floating.SetVisibleAnimated(250,false);
 };
if (_scrolly<255 && !_floatingvisibility) { 
_floatingvisibility = true;
mostCurrent._floating.SetVisibleAnimated(250,true);
 };
return "";
}
/**
 * Splits text at <video> tags the same way _audiototext does, producing a video element with an
 * embed fallback.
 */
public static String  _videototext(String _str) throws Exception{
String _lbl = "";
String _video = "";
while (_str.length()>0) {
switch (BA.switchObjectToInt(_str.startsWith("<video>") ? "video" : "lbl","video","lbl")) {
case 0:
_video = _str.substring(_str.indexOf("<video>")+7,_str.indexOf("</video>"));
_str = _str.substring(_str.indexOf("</video>")+8);
_str_content_html = _str_content_html+"<div style='padding-top:2%;padding-bottom:2%;'><video src='file:///android_asset/"+_video+"' width='100%' controls>\n"+"\t\t\t\t<embed src=\"file:///android_asset/"+_video+"\"\n"+"\t\t\t\twidth=\"300\"\n"+"\t\t\t\theight=\"90\"\n"+"\t\t\t\tloop=\"false\"\n"+"\t\t\t\tautostart=\"false\">\n"+"\t\t\t\t</video></div>";
 break;
case 1:
if (_str.contains("<video>")) { 
_lbl = _str.substring(0,_str.indexOf("<video>"));
_str = _str.substring(_str.indexOf("<video>"));
 }else {
_lbl = _str;
_str = _str.substring(_str.length());
 };
_str_content_html = _str_content_html+_lbl;
 break;
}
;
}
;
return "";
}
/**
 * Hides the progress dialog shown by _webviewload; when the settings panel is closed it starts
 * _resume_study to size the page and restore the scroll.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
Common.ProgressDialogHide();
if (!mostCurrent._panelsetting.getVisible()) { 
_resume_study();
 };
return "";
}
/**
 * Builds a right-to-left HTML page from _str_content with the current font file, size, line height
 * and day or night text color, plus top padding that leaves room for the header image; it shows a
 * progress dialog that _webview1_pagefinished hides.
 */
public static String  _webviewload() throws Exception{
String _topimage_paddingtop = "";
// larger top padding on tablets
if (_getdevicephysicalsize()>6f) { 
_topimage_paddingtop = "200px";
 }else {
_topimage_paddingtop = "150px";
 };
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0686\u0646\u062f \u0644\u062d\u0638\u0647...."));
_html1 = "\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\" dir=\"rtl\" >\n<head>\n<style type=\"text/css\">\n@font-face {\nfont-family: MyFont;\nline-height:";
// Line height 2 is written as 200%.
_html1 = _html1+BA.NumberToString(_lineheight*100)+"%;\nsrc: url(\"file:///android_asset/";
_html1 = _html1+_fonttype+".ttf";
_html1 = _html1+"\")\n }\n body {\nfont-family: MyFont;\n}\n\npre {\nline-height:";
_html1 = _html1+BA.NumberToString(_lineheight*100)+"%;\ndirection: rtl;\nfont-family: MyFont;\n font-size: medium;\ntext-align: justify;\nline-height:";
_html1 = _html1+BA.NumberToString(_lineheight*100)+"%;\n    white-space: pre-wrap;       /* Since CSS 2.1 */\n    white-space: -moz-pre-wrap;  /* Mozilla, since 1999 */\n    white-space: -pre-wrap;      /* Opera 4-6 */\n    white-space: -o-pre-wrap;    /* Opera 7 */\n    word-wrap: break-word;       /* Internet Explorer 5.5+ */\n}\n/*** Works on common browsers ***/\n::selection {\n    background-color: #352e7e;\n    color: #fff;\n\t\n}\n\n/*** Mozilla based browsers ***/\n::-moz-selection {\n    background-color: #352e7e;\n    color: #fff;\n}\n\n/***For Other Browsers ***/\n::-o-selection {\n    background-color: #352e7e;\n    color: #fff;\n}\n\n::-ms-selection {\n    background-color: #352e7e;\n    color: #fff;\n}\n\n/*** For Webkit ***/\n::-webkit-selection {\n    background-color: #352e7e;\n    color: #fff;\n}\n</style>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n</head>\n<body>\n\n<pre dir=\"rtl\">\n\n<div style=\"white-space: pre-wrap;padding-top:"+_topimage_paddingtop+";\"><br>\n";
_html1 = _html1+"<font color=\"";
if ((mostCurrent._home._color_status).equals("night")) { 
_html1 = _html1+"#BDBDBD\""+" style=\"font-size:";
 }else {
_html1 = _html1+"#212121\""+" style=\"font-size:";
 };
// Font size string plus pt, for example 20pt.
_html1 = _html1+_fontsize+("pt\">");
_html1 = _html1+_str_content+("\n</font></div>\n<br><br><br>\n</pre><br><br><br></body>\n</html><br>");
mostCurrent._webview1.LoadHtml(_html1);
return "";
}

    /**
     * Raises activity_keypress either from a posted run or directly; a null or true result counts
     * as handled, while false finishes the activity for back and leaves other keys unhandled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) processBA.raiseEvent2(matlab.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    matlab.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises the stored event name plus _click from the UI thread with the item title as sender,
     * and always reports the click handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current layout has a nonzero width, fixes its layout params to
     * the measured size and runs afterFirstLayout once; it stops when mostCurrent is null or the
     * first layout already happened.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!afterFirstLayout && mostCurrent != null) {
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                    afterFirstLayout = true;
                    mostCurrent.afterFirstLayout();
                }
            }
        }
    }

}
