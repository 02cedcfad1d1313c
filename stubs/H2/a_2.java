// Stands in for zip4j's ZipException (renamed H2.a_2).
package H2;

import net.lingala.zip4j.exception.ZipException;

public final class a_2 extends ZipException {
    public a_2(Exception cause) {
        super(cause);
    }
}
