// Stand-in for the B4A runtime's PanelWrapper: a view group that places views and loads layouts, and
// raises eventName_touch(action, x, y).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected View newView(Context context) {
        return new BALayout(context);
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_touch")) {
            getObject().setOnTouchListener((v, event) -> {
                ba.raiseEvent(v, eventName + "_touch", event.getAction(), event.getX(), event.getY());
                return true;
            });
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
        params.leftMargin = left;
        params.topMargin = top;
        getObject().addView(view, params);
    }

    /**
     * Inflates an Android layout resource and returns nothing, while B4A's LoadLayout reads a
     * designer .bal file and returns LayoutValues.
     */
    public void LoadLayout(String layout, BA ba) {
        loadLayout(layout, ba, getObject());
    }
}
