// Stand-in for the B4A runtime's Typeface constants: MATERIALICONS is Google's Material Icons font,
// which the build copies from the org.webjars:material-design-icons jar into the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static Typeface getMATERIALICONS() {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fonts/MaterialIcons-Regular.ttf");
    }
}
