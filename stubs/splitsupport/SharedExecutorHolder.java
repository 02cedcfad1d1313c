// Stands in for Play Core's SplitCompat holder (renamed); nothing is ever put in it here.
package splitsupport;

import java.util.concurrent.atomic.AtomicReference;

public final class SharedExecutorHolder {
    public static final AtomicReference reference = new AtomicReference();
}
