package decoding;

/** Whether a decoder can be kept for a new format. */
public class ReuseEvaluation {
}
