// Stands in for zip4j's ZipFile (renamed E2.a_2): e() = isEncrypted, e = password, a = extractAll.
package E2;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.ZipFile;

public final class a_2 {
    public final File file;
    public char[] e;

    public a_2(File file) {
        this.file = file;
    }

    public boolean e() throws H2.a_2 {
        try (ZipFile zipFile = new ZipFile(file)) {
            return zipFile.isEncrypted();
        } catch (IOException ex) {
            throw new H2.a_2(ex);
        }
    }

    public void a(String destination) throws H2.a_2 {
        try (ZipFile zipFile = new ZipFile(file, e)) {
            zipFile.extractAll(destination);
        } catch (IOException ex) {
            throw new H2.a_2(ex);
        }
    }
}
