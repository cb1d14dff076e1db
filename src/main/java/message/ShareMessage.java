package message;

/** The message or feed post being shared to Zalo. */
public class ShareMessage {
}
