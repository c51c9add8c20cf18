// Stand-in for the B4A MSMaterialDrawer library's drawer: the built MaterialDrawer.
package com.maximussoft.msmaterialdrawer;

import anywheresoftware.b4a.ObjectWrapper;

import com.mikepenz.materialdrawer.Drawer;

public class MSMaterialDrawer extends ObjectWrapper<Drawer.Result> {
    public void OpenDrawer() {
        getObject().openDrawer();
    }
}
