// Stand-in for the B4A AppCompat library's AppCompatBase: reads a theme attribute.
package de.amberhome.objects.appcompat;

import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    /** The value of the theme attribute of that name, as the AppCompat library or Android defines it. */
    public int GetThemeAttribute(BA ba, String name) {
        int attr = ba.context.getResources().getIdentifier(name, "attr", ba.context.getPackageName());
        TypedValue value = new TypedValue();
        ba.context.getTheme().resolveAttribute(attr != 0 ? attr
                : ba.context.getResources().getIdentifier(name, "attr", "android"), value, true);
        return value.data;
    }
}
