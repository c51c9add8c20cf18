// Stand-in for the B4A class module textsetting: only initialized here.
package com.persiancg.calculator;

import anywheresoftware.b4a.BA;

public class textsetting {
    public String _initialize(BA ba) {
        return "";
    }
}
