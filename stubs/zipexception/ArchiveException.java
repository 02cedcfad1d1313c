// Stands in for zip4j's ZipException (renamed; also named ziperror.ArchiveException in the app).
package zipexception;

import net.lingala.zip4j.exception.ZipException;

public final class ArchiveException extends ZipException {
    public ArchiveException(Exception cause) {
        super(cause);
    }
}
