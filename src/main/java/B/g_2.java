package B;

/** b is set while a resume is pending. */
public class g_2 {
    public boolean b;
}
