// Stand-in for the B4A MSMaterialDrawer library's account header builder: a MaterialDrawer AccountHeader.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public class MSAccountHeaderBuilder {
    private AccountHeader header;

    /**
     * The event name is ignored here, so this stub raises no profile events.
     */
    public void Initialize(BA ba, String eventName) {
        header = new AccountHeader().withActivity(ba.activity);
    }

    public void addProfiles(IProfile[] profiles) {
        header.addProfiles(profiles);
    }

    public void withHeaderBackground(Drawable background) {
        header.withHeaderBackground(background);
    }

    public AccountHeader.Result build() {
        return header.build();
    }
}
