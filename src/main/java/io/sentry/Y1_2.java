/*
 * A ConditionVariable subclass built with the argument 10, whose public fields all start as null
 * or false.
 */
package io.sentry;

import sync.ConditionVariable;

public final class Y1_2 extends ConditionVariable {
    public X0_2 c = null;
    public boolean d = false;
    public boolean e = false;
    public Long f = null;
    public Long g = null;
    public io.sentry.android.core.g_2 h = null;

    public Y1_2() {
        super(10);
    }
}
