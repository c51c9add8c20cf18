// Stand-in for the B4A runtime's Typeface constants: MATERIALICONS is the Iconics library's Material
// Icons font.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static Typeface getMATERIALICONS() {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fonts/google_material_design.ttf");
    }
}
