package w3;

import android.app.Activity;

/** A screen of the picture selector. */
public class PictureActivity extends Activity {
}
