// Stand-in for the B4A JavaObject library: calls an object's public methods by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends ObjectWrapper<Object> {
    /** The current activity. */
    public void InitializeContext(BA ba) {
        // Always the activity here; the library's InitializeContext gives the current service
        // instead when called from a service.
        setObject(ba.sharedProcessBA.activityBA.get().activity);
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] params = args == null ? new Object[0] : args;
        for (Method method : getObject().getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), params)) {
                method.setAccessible(true);
                return method.invoke(getObject(), params);
            }
        }
        throw new NoSuchMethodException(name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(name, args));
        return result;
    }

    /** Boxed arguments match primitive parameters. */
    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType()
                    : types[i];
            if (args[i] != null && !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
