package inputstate;

/** The kind of client that receives text input, with its id. */
public class InputTarget {
    public final int type;
    public final int id;
    public final int kind;

    public InputTarget(int type, int id, int kind) {
        this.type = type;
        this.id = id;
        this.kind = kind;
    }
}
