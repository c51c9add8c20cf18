// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings raising
// eventName_itemclick(position, value) when another item is picked.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<Object> adapter;
    private int selected;
    private int dropdownBackgroundColor = Color.WHITE;
    private int dropdownTextColor = Color.BLACK;

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        adapter = new ArrayAdapter<Object>(ba.context, android.R.layout.simple_spinner_item) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setBackgroundColor(dropdownBackgroundColor);
                view.setTextColor(dropdownTextColor);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getObject().setAdapter(adapter);
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selected) {
                    selected = position;
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void AddAll(List items) {
        adapter.addAll(items.getObject());
    }

    public String getSelectedItem() {
        return String.valueOf(getObject().getSelectedItem());
    }

    public void setSelectedIndex(int index) {
        selected = index;
        getObject().setSelection(index);
    }

    public void setDropdownBackgroundColor(int color) {
        dropdownBackgroundColor = color;
    }

    public void setDropdownTextColor(int color) {
        dropdownTextColor = color;
    }
}
