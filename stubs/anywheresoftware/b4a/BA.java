// Stand-in for the B4A runtime's BA class: finds a module's event subs by lowercase name and raises
// them, and holds the shared process state of an activity module.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> htSubs = new HashMap<>();
        boolean isActivityPaused;
        Exception lastException;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
    }

    /** Event subs are the module's methods named _x, keyed by x in lowercase. */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        Method m = sharedProcessBA.htSubs.get(event.toLowerCase(cul));
        // throwErrorIfMissingSub is ignored here, so a missing sub always gives null, while B4A
        // throws a sub-not-found error when that flag is true.
        if (m == null || (sharedProcessBA.isActivityPaused && !allowDuringPause)) {
            return null;
        }
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, false, params));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** No activity here is started for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** There is no debugger shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    /** Rounded to 15 significant digits, so 27 / 1.8 gives "15.0". */
    public static String NumberToString(double value) {
        return String.valueOf(new BigDecimal(value).round(new MathContext(15)).doubleValue());
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    /** The index of the first value equal to test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test)) {
                return i;
            }
        }
        return -1;
    }

    /** A sub that waits: resume runs the state machine on from its state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
