/*
 * Holds edited text and its selection bounds as final fields, stored exactly as the constructor
 * receives them.
 */
package textinput;

/** Text being edited with its selection. */
public class EditState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;

    public EditState(String text, int selectionStart, int selectionEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }
}
