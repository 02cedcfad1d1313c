// Stands in for zip4j's FileHeader (renamed): the entry's name.
package zipmodel;

public final class EntryHeader {
    public final String fileName;

    public EntryHeader(String fileName) {
        this.fileName = fileName;
    }
}
