// Stand-in for the Flutter embedding (TextInputPlugin).
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import inputstate.InputTarget;
import textinput.EditState;
import textinput.InputConfiguration;

/**
 * Text input of hostView: inputMethodManager, inputTarget, inputConfiguration, the editable
 * editing state, restartInputPending, lastClientRect, lastEditingState and inputConnectionLocked.
 */
public class TextInputPlugin {
    public final View hostView;
    public final InputMethodManager inputMethodManager;
    public InputTarget inputTarget = new InputTarget(1, 0, 0);
    public InputConfiguration inputConfiguration;
    public ListenableEditingState editable;
    public boolean restartInputPending;
    public Rect lastClientRect;
    public EditState lastEditingState;
    public boolean inputConnectionLocked;
    public Object autofill;

    public TextInputPlugin(View view, InputMethodManager imm) {
        this.hostView = view;
        this.inputMethodManager = imm;
        this.editable = new ListenableEditingState(null, view);
    }

    /** Tells autofill the view was left. */
    public void notifyViewExited() {
        AutofillManager afm = hostView.getContext().getSystemService(AutofillManager.class);
        if (afm != null && inputConfiguration != null && inputConfiguration.autofill != null) {
            afm.notifyViewExited(hostView);
        }
    }

    /** Keeps the configuration's autofill data. */
    public void updateAutofillConfiguration(InputConfiguration configuration) {
        autofill = configuration.autofill;
    }
}
