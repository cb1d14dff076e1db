package video;

/** Callback of camera captures. */
public class OutputSurface {
}
