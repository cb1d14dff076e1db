package capture;

/** One surface edge of a processing node; input is the edge whose surface it receives. */
public class CaptureNode {
    public CaptureNode input;
}
