// Stand-in for the B4A runtime's Timer: only constructed here.
package anywheresoftware.b4a.objects;

public class Timer {
}
