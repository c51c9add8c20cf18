// Stand-in for the B4A runtime's ViewWrapper: a view with its events wired to the module's subs, and
// the layout loader that binds a layout's views to the activity's fields by id.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.lang.reflect.Field;

public class ViewWrapper<T extends View> extends ObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        setObject(newView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    protected View newView(Context context) {
        return new View(context);
    }

    /** Wires the events whose subs exist, as eventName_click and so on. */
    protected void innerInitialize(final BA ba, final String eventName) {
        if (ba.subExists(eventName + "_click")) {
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        }
    }

    /** Inflates res/layout/name.xml into parent and binds each view with an id to the field _id. */
    static void loadLayout(String name, BA ba, ViewGroup parent) {
        int layout = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
        View root = LayoutInflater.from(ba.context).inflate(layout, parent, false);
        parent.addView(root);
        bind(root, ba);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View view, BA ba) {
        if (view.getId() != View.NO_ID) {
            String id = ba.context.getResources().getResourceEntryName(view.getId());
            try {
                Field field = ba.activity.getClass().getField("_" + id);
                ViewWrapper wrapper = (ViewWrapper) field.get(ba.activity);
                if (wrapper == null) {
                    wrapper = (ViewWrapper) field.getType().newInstance();
                    field.set(ba.activity, wrapper);
                }
                wrapper.setObject(view);
                wrapper.innerInitialize(ba, id.toLowerCase(BA.cul));
            } catch (NoSuchFieldException e) {
                // a view that the code does not bind
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bind(group.getChildAt(i), ba);
            }
        }
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getObject().getLayoutParams();
        params.height = height;
        getObject().setLayoutParams(params);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getObject().getLayoutParams();
        params.width = width;
        getObject().setLayoutParams(params);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over the given milliseconds. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        final View view = getObject();
        view.animate().cancel();
        if (visible) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            });
        }
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }
}
