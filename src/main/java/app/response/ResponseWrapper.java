package app.response;

/** A chunk sample stream; value is its primary track type. */
public class ResponseWrapper {
    public final int value;

    public ResponseWrapper(int value) {
        this.value = value;
    }
}
