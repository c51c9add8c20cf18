// Stand-in for the B4A Phone library: the platform's SDK version.
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
