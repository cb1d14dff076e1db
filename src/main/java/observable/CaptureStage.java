package observable;

/**
 * One stage of a capture request.
 */
public interface CaptureStage {
    int getId();
}
