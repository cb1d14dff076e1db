package output;

/** A surface that output is rendered to. */
public class OutputTarget {
}
