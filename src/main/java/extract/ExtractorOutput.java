package extract;

/** Receives what an extractor learns about the whole stream. */
public interface ExtractorOutput {
    void publishSeekMap(UnseekableMap seekMap);
}
