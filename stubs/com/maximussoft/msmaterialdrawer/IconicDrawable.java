// Stand-in for the B4A MSMaterialDrawer library's icon: an Iconics drawable of a named icon.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

import com.mikepenz.iconics.IconicsDrawable;

public class IconicDrawable {
    private IconicsDrawable drawable;

    public void Initialize(BA ba, String icon) {
        drawable = new IconicsDrawable(ba.context, icon);
    }

    public void setColor(int color) {
        drawable.color(color);
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
