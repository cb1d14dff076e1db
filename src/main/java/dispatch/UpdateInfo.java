package dispatch;

/** An update passed to player listeners. */
public class UpdateInfo {
}
