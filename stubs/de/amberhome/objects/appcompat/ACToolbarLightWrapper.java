// Stand-in for the B4A AppCompat library's ACToolbarLightWrapper: only constructed here.
package de.amberhome.objects.appcompat;

public class ACToolbarLightWrapper {
}
