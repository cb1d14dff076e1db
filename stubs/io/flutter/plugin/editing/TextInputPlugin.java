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
 * a view, b input method manager, e input target, f configuration, h editing state, i restart
 * pending, l last client rect, n last state, o input connection locked.
 */
public class TextInputPlugin {
    public final View a;
    public final InputMethodManager b;
    public InputTarget e = new InputTarget(1, 0, 0);
    public InputConfiguration f;
    public ListenableEditingState h;
    public boolean i;
    public Rect l;
    public EditState n;
    public boolean o;
    public Object autofill;

    public TextInputPlugin(View view, InputMethodManager imm) {
        this.a = view;
        this.b = imm;
        this.h = new ListenableEditingState(null, view);
    }

    /** Tells autofill the view was left. */
    public void d() {
        AutofillManager afm = a.getContext().getSystemService(AutofillManager.class);
        if (afm != null && f != null && f.autofill != null) {
            afm.notifyViewExited(a);
        }
    }

    /** Keeps the configuration's autofill data. */
    public void e(InputConfiguration configuration) {
        autofill = configuration.autofill;
    }
}
