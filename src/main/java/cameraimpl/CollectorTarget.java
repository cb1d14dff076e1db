package cameraimpl;

/** Collector of a whole session configuration. */
public class CollectorTarget extends Collector {
}
