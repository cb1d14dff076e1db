package f5;

/** A job run on the store's database. */
public interface DatabaseFunction {
    Object applyToDatabase(Object input);
}
