// Stand-in for the B4A AnimationComposer library: plays the Android View Animations library's
// techniques on a view.
package de.donmanfred;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class AnimationComposerWrapper {
    private Techniques technique;
    private long delay;
    private long duration;

    public void Initialize(BA ba, String eventName, Techniques technique) {
        this.technique = technique;
    }

    /** Every technique by name, in the library's order. */
    public Map getTechniques() {
        Map map = new Map();
        map.Initialize();
        for (Techniques t : Techniques.values()) {
            map.Put(t.name(), t);
        }
        return map;
    }

    public AnimationComposerWrapper delay(long delay) {
        this.delay = delay;
        return this;
    }

    public AnimationComposerWrapper duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View view) {
        YoYo.with(technique).delay(delay).duration(duration).playOn(view);
    }
}
