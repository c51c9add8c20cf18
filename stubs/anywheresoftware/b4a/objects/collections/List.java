// Stand-in for the B4A runtime's List: wraps a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.ObjectWrapper;

public class List extends ObjectWrapper<java.util.List<Object>> {
}
