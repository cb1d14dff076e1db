/*
 * Three options with numeric values 0, 1 and 2. ALL is an EnumSet of every option, built once when
 * the class loads.
 */
package app.sdk;

import java.util.EnumSet;

import kotlin.jvm.internal.Intrinsics;

public enum SmartLoginOption {
    None(0),
    Enabled(1),
    RequireConfirm(2);
    
    public static final EnumSet ALL;
    public final long value;

    static {
        EnumSet allOf = EnumSet.allOf(SmartLoginOption.class);
        Intrinsics.checkNotNullExpressionValue(allOf, "allOf(SmartLoginOption::class.java)");
        ALL = allOf;
    }

    SmartLoginOption(long value) {
        this.value = value;
    }
}
