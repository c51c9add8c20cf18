// Stand-in for the B4A MSMaterialDrawer library's builder: builds a MaterialDrawer on the activity and
// raises eventName_itemclick(position, identifier) when an item is clicked.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;

import anywheresoftware.b4a.BA;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;

public class MSMaterialDrawerBuilder {
    private Drawer drawer;

    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
        drawer = new Drawer().withActivity(ba.activity).withOnDrawerItemClickListener(
                (parent, view, position, id, item) -> ba.raiseEvent(item, event, position, item.getIdentifier()));
    }

    public void withAccountHeader(AccountHeader.Result header) {
        drawer.withAccountHeader(header);
    }

    public void withHeader(View header, int width, int height) {
        header.setLayoutParams(new AbsListView.LayoutParams(width, height));
        drawer.withHeader(header);
    }

    public void AddPrimaryDrawerItem(String name, Drawable icon, Drawable selectedIcon, String badge, boolean enabled,
            int identifier, String description) {
        drawer.addDrawerItems(new PrimaryDrawerItem().withName(name).withIcon(icon).withSelectedIcon(selectedIcon)
                .withEnabled(enabled).withIdentifier(identifier).withBadge(badge).withDescription(description));
    }

    public void AddSecondaryDrawerItem(String name, Drawable icon, Drawable selectedIcon, String badge,
            boolean enabled, int identifier) {
        drawer.addDrawerItems(new SecondaryDrawerItem().withName(name).withIcon(icon).withSelectedIcon(selectedIcon)
                .withEnabled(enabled).withIdentifier(identifier).withBadge(badge));
    }

    public void AddSectionDrawerItem(String name, boolean divider) {
        drawer.addDrawerItems(new SectionDrawerItem().withName(name).setDivider(divider));
    }

    public void withDrawerGravity(int gravity) {
        drawer.withDrawerGravity(gravity);
    }

    public MSMaterialDrawer Build() {
        MSMaterialDrawer result = new MSMaterialDrawer();
        result.setObject(drawer.build());
        return result;
    }
}
