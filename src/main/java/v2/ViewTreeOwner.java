package v2;

/** An owner that a view tree is attached to. */
public interface ViewTreeOwner {
}
