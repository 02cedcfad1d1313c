/*
 * Builds the standard Base64 alphabet and its reverse table, which maps each ASCII byte to its
 * 6-bit value or to -1.
 */
package codec;

public final class Base64Tables {
    public static final byte[] encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    public static final byte[] decodeTable = new byte[128];

    static {
        java.util.Arrays.fill(decodeTable, (byte) -1);
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }
}
