package I4;

import android.view.View;

/** The login screen and its progress bar. */
public class LoginScreen {
    public View progressBar;
}
