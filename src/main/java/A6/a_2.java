package A6;

import M6.r_2;

/** Task helpers. */
public final class a_2 {
    private a_2() {
    }

    /** A task already completed with the result. */
    public static r_2 s(Object result) {
        r_2 task = new r_2();
        task.setResult(result);
        return task;
    }
}
