package E;

/** Told when a surface's transformation changes. */
public interface B0_2 {
    void f(m_2 info);
}
