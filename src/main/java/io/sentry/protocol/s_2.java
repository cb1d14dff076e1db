package io.sentry.protocol;

/** An exception as reported: X type, Y value, Z module, b0 thread id, c0 stack trace, d0 mechanism. */
public class s_2 {
    public String X;
    public String Y;
    public String Z;
    public Long b0;
    public y_2 c0;
    public j d0;
}
