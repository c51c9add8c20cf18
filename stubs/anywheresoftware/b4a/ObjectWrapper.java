// Stand-in for the B4A runtime's object wrappers: holds the Android object that a wrapper stands for.
package anywheresoftware.b4a;

public class ObjectWrapper<T> {
    private T object;

    public ObjectWrapper() {
    }

    public ObjectWrapper(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    @SuppressWarnings("unchecked")
    public void setObject(Object object) {
        this.object = (T) object;
    }

    public boolean IsInitialized() {
        return object != null;
    }
}
