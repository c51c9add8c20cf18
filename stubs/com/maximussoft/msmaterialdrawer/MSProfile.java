// Stand-in for the B4A MSMaterialDrawer library's profile: a MaterialDrawer profile item.
package com.maximussoft.msmaterialdrawer;

import com.mikepenz.materialdrawer.model.ProfileDrawerItem;

public class MSProfile extends ProfileDrawerItem {
}
