package f5;

/** A job run on the store's database. */
public interface f_2 {
    Object apply_2(Object input);
}
