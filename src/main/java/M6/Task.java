package M6;

/**
 * A task: isComplete() tells whether it is done, i() whether it succeeded, e() gives its failure and
 * f() its result.
 */
public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean i();

    public abstract Exception e();

    public abstract Object f();
}
