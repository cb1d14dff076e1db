package barcode;

/**
 * One Data Matrix encodation: writes codewords for the text at the state's position.
 */
public interface Decoder {
    void decodeSegments(EncodeState state);
}
