package A9;

/** Reply to a method call: a result or an error. */
public interface l_2 {
    void success(Object result);

    void error(String code, String message, Object details);
}
