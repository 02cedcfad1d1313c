/*
 * Sets up and reads back the app's data directory for Robolectric tests. Every path comes from
 * PrefsHelper.getDirectory, so the helpers write where the app reads. favourite appends "User.db"
 * with no separator, so that directory string must end in one. installAudio also registers each
 * file with ShadowMediaPlayer, because the shadow player cannot open a data source that has no
 * MediaInfo.
 */
package com.welvodor.epstopiklistening;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import standin.StandInServer;
import util.PrefsHelper;

/** Test data for every test: the setup databases, placeholder audio and the stand-in server. */
public final class TestData {

    /** Builds the databases from stubs/standin/data into the folders the app reads. */
    public static void installSetup(Context context) throws IOException {
        // The same directory goes in as both arguments, so both folders that buildDatabases fills
        // are the app's one directory.
        StandInServer.buildDatabases(new File(PrefsHelper.getDirectory(context)), new File(PrefsHelper.getDirectory(context)));
    }

    /**
     * Puts placeholder audio into the audio folder: the two marker files question_24 and
     * question_960 and any further names, each registered with Robolectric's MediaPlayer (1 ms).
     */
    public static void installAudio(Context context, String... names) throws IOException {
        File dir = new File(PrefsHelper.getDirectory(context));
        dir.mkdirs();
        String[] markers = {"question_24", "question_960"};
        // The markers are always written first. A repeated name, or a name equal to a marker, just
        // rewrites the same file.
        for (String[] list : new String[][]{markers, names}) {
            for (String name : list) {
                File file = new File(dir, name + ".m4a");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(new byte[]{0});
                }
                // MediaInfo(1, 0) means a 1 ms duration and no preparation delay. The key is the
                // absolute path, so the app must open that exact path string.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1, 0));
            }
        }
    }

    /** The FavoriteNo that User.db's tbl_User holds for a serial. */
    public static int favourite(Context context, int serial) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(PrefsHelper.getDirectory(context) + "User.db", null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("select FavoriteNo from tbl_User where SerialNo = ?", new String[]{String.valueOf(serial)})) {
            // With no row for the serial, moveToFirst returns false and leaves no row under the
            // cursor, so getInt throws.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** The question numbers first..last joined by separator, e.g. "1,2,3". */
    public static String codes(int first, int last, String separator) {
        // Both ends are inclusive, so codes(3, 5, "-") gives "3-4-5". A first above last gives no
        // numbers.
        return IntStream.rangeClosed(first, last).mapToObj(String::valueOf).collect(Collectors.joining(separator));
    }

    /** Starts the stand-in server (the JVM's HTTP proxy) with files.example serving the setup zip. */
    public static void startServer() throws IOException {
        StandInServer.start();
        StandInServer.failWith(0);
    }
}
