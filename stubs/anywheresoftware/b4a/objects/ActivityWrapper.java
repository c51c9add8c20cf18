// Stand-in for the B4A runtime's ActivityWrapper: the activity's own view group.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
        innerInitialize(ba, eventName);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }
}
