// Placeholder audio archives: served on files.example for the downloads and laid out as the "audio_files"
// asset pack for the asset-pack stand-in. Each entry is a one-byte placeholder <name>.m4a.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AudioZips {
    /** The free part (its marker is question_24) and the full part (marker question_960). */
    public static final String[] PART_1 = {"question_24", "main_q_1"};
    public static final String[] PART_2 = {"question_960", "main_q_5", "main_q_7"};

    /** Serves audio_1.zip, audio_2.zip and audio.zip (both parts) under /EpsTopikListening2024/. */
    public static void register() throws IOException {
        StandInServer.putFile("/EpsTopikListening2024/audio_1.zip", zip(PART_1));
        StandInServer.putFile("/EpsTopikListening2024/audio_2.zip", zip(PART_2));
        String[] both = new String[PART_1.length + PART_2.length];
        System.arraycopy(PART_1, 0, both, 0, PART_1.length);
        System.arraycopy(PART_2, 0, both, PART_1.length, PART_2.length);
        StandInServer.putFile("/EpsTopikListening2024/audio.zip", zip(both));
    }

    /** Writes <folder>/audio_files/audio2.zip (the full part), the folder -Dstandin.assetpacks names. */
    public static File assetPacks(File folder) throws IOException {
        File pack = new File(folder, "audio_files");
        pack.mkdirs();
        Files.write(new File(pack, "audio2.zip").toPath(), zip(PART_2));
        return folder;
    }

    public static byte[] zip(String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name + ".m4a"));
                out.write(0);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
