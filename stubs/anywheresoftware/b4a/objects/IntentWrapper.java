// Stand-in for the B4A runtime's IntentWrapper: builds an Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.ObjectWrapper;

public class IntentWrapper extends ObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri.length() > 0 ? new Intent(action, Uri.parse(uri)) : new Intent(action));
    }

    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, String.valueOf(value));
    }

    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
