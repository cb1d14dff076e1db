// Stand-in for the Flutter embedding (ListenableEditingState).
package io.flutter.plugin.editing;

import android.view.View;

import textinput.EditState;

import java.util.ArrayList;
import java.util.List;

/** Editing state of a view: the current state and its listeners. */
public class ListenableEditingState {
    public final View view;
    public final List<TextInputPlugin> listeners = new ArrayList<>();
    public EditState state;

    public ListenableEditingState(EditState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void addEditingStateListener(TextInputPlugin listener) {
        listeners.add(listener);
    }

    public void removeEditingStateListener(TextInputPlugin listener) {
        listeners.remove(listener);
    }

    public void setEditingState(EditState state) {
        this.state = state;
    }
}
