package I4;

import android.view.View;

/** The login screen; Y0 is its progress bar. */
public class LoginScreen {
    public View Y0;
}
