package W;

/** A video capture use case. */
public class VideoCapture {
}
