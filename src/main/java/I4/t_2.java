package I4;

import java.util.Set;

/** A login request: the permissions it asks for (Y). */
public class t_2 {
    public Set Y;

    public t_2(Set permissions) {
        Y = permissions;
    }
}
