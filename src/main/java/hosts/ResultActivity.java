package hosts;

/**
 * An activity that offers the newer activity-result registry.
 */
public interface ResultActivity {
}
