package textinput;

/** Configuration of a text input client; autofill, when set, carries the initial edit state. */
public class InputConfiguration {
    public final Autofill autofill;

    public InputConfiguration(Autofill autofill) {
        this.autofill = autofill;
    }

    public static class Autofill {
        public final Object value;

        public Autofill(Object value) {
            this.value = value;
        }
    }
}
