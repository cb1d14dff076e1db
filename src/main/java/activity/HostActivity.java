package activity;

import android.app.Activity;

/**
 * The activity a plugin is attached to.
 */
public class HostActivity extends Activity {
}
