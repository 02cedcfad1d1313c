// Stands in for Kotlin's Intrinsics (renamed l2.i_2): B = checkNotNullParameter.
package l2;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    public static void B(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
