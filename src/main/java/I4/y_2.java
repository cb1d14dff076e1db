package I4;

import android.view.View;

/** The login screen; Y0 is its progress bar. */
public class y_2 {
    public View Y0;
}
