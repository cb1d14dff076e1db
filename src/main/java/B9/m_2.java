package B9;

/** Encodes and decodes the messages of a channel. */
public interface m_2 {
}
