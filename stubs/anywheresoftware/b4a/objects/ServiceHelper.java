// Stand-in for the B4A runtime's ServiceHelper: there is no starter service, so the activity goes on
// at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True when the caller is to post the runnable itself. */
        public static boolean startFromActivity(BA ba, Runnable runnable, boolean always) {
            return true;
        }
    }
}
