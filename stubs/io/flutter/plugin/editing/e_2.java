// Stand-in for the Flutter embedding (ListenableEditingState, R8-renamed).
package io.flutter.plugin.editing;

import android.view.View;

import textinput.EditState;

import java.util.ArrayList;
import java.util.List;

/** Editing state of a view: the current state and its listeners. */
public class e_2 {
    public final View view;
    public final List<i_2> listeners = new ArrayList<>();
    public EditState state;

    public e_2(EditState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(i_2 listener) {
        listeners.add(listener);
    }

    public void e(i_2 listener) {
        listeners.remove(listener);
    }

    public void f(EditState state) {
        this.state = state;
    }
}
