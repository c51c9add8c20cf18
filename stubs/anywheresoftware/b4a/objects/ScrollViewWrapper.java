// Stand-in for the B4A runtime's ScrollViewWrapper: a ScrollView around one panel, raising
// eventName_scrollchanged(y).
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_scrollchanged")) {
            getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) ->
                    ba.raiseEvent(v, eventName + "_scrollchanged", y));
        }
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject(getObject().getChildAt(0));
        return panel;
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }
}
