package f5;

/** One metadata pair of an event. */
public class g_2 {
    public final String a;
    public final String b;

    public g_2(String name, String value) {
        a = name;
        b = value;
    }
}
