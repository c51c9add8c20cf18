// Stand-in for the B4A Reflection library: only constructed here.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
}
