package render;

/** A renderer added to a pipeline. */
public class OutputRenderer {
}
