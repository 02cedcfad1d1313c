// Stands in for zip4j's ZipFile (renamed; also named zip.ArchiveExtractor in the app), handing on to
// net.lingala.zip4j.ZipFile.
package zipfile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import zipexception.ArchiveException;
import zipmodel.EntryHeader;

public final class ArchiveExtractor {
    public final File file;
    public char[] password;

    public ArchiveExtractor(File file) {
        this.file = file;
    }

    private ZipFile open() {
        return password == null || password.length == 0 ? new ZipFile(file) : new ZipFile(file, password);
    }

    public boolean isValidArchive() {
        try (ZipFile zipFile = open()) {
            return zipFile.isValidZipFile();
        } catch (IOException e) {
            return false;
        }
    }

    public List listEntries() throws ArchiveException {
        try (ZipFile zipFile = open()) {
            List<EntryHeader> entries = new ArrayList<>();
            for (FileHeader header : zipFile.getFileHeaders()) {
                entries.add(new EntryHeader(header.getFileName()));
            }
            return entries;
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    public void extractFile(String name, String destination) throws ArchiveException {
        try (ZipFile zipFile = open()) {
            zipFile.extractFile(name, destination);
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    public void extractAll(String destination) throws ArchiveException {
        try (ZipFile zipFile = open()) {
            zipFile.extractAll(destination);
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }
}
