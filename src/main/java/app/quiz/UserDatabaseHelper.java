/*
 * Locates the local "User.db" file and gives static access to it outside SQLiteOpenHelper's own
 * open path. The constructor stores the directory from PrefsHelper in the static dataPath.
 * openUserDatabase and removeOutdatedDatabase join that directory to the file name, so a helper
 * must be constructed before either is used. removeOutdatedDatabase compares a version row in the
 * file with a bundled string resource.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvodor.epstopiklistening.R;

import java.io.File;

import util.PrefsHelper;

public final class UserDatabaseHelper extends SQLiteOpenHelper {

    public final Context context;
    /**
     * The directory is concatenated straight onto the file name, so it must end with a path
     * separator. It stays empty until a constructor runs.
     */
    public static String dataPath = "";

    public UserDatabaseHelper(final Context context) {
        super(context, "User.db", null, 1);
        this.context = context;
        dataPath = PrefsHelper.getDirectory(context);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    public static SQLiteDatabase openUserDatabase() {
        SQLiteDatabase database = null;
        try {
            // Flag 0 is OPEN_READWRITE. A failed open is swallowed and null is returned, so
            // callers must check the result.
            database = SQLiteDatabase.openDatabase(dataPath + "User.db", null, 0);
            // With write-ahead logging off, changes go directly into the main database file.
            database.disableWriteAheadLogging();
        } catch (SQLiteException ignored) {
        }
        return database;
    }

    // Deletes the local database file when its stored version differs from the bundled version string.
    public final void removeOutdatedDatabase() throws java.io.IOException {
        // Only an existing file is checked; with no file, nothing is read or deleted.
        if (new File(text.StringHelper.appendAll(new StringBuilder(), dataPath, "User.db")).exists()) {
            final String bundledVersion = this.context.getResources().getString(R.string.db_version);
            String storedVersion = "";
            try {
                // Flag 1 is OPEN_READONLY, which is enough to read the version row.
                SQLiteDatabase database = SQLiteDatabase.openDatabase(dataPath + "User.db", null, 1);
                try {
                    Cursor cursor = database.rawQuery("SELECT * FROM tbl_DBVersion", null);
                    // The first column of the first row is taken as the stored version; an empty
                    // table leaves storedVersion at its initial value.
                    if (cursor.moveToFirst()) {
                        storedVersion = cursor.getString(0);
                    }
                    cursor.close();
                } finally {
                    // Closes the connection even if the query throws, so the file is not held open
                    // when it may be deleted below.
                    database.close();
                }
            } catch (SQLiteException ignored) {
            }
            // If the open or query failed, storedVersion keeps its initial value and is still
            // compared here.
            if (!TextUtils.equals(bundledVersion, storedVersion)) {
                Toast.makeText(this.context, "Data is updated!", Toast.LENGTH_SHORT).show();
                new File(text.StringHelper.appendAll(new StringBuilder(), dataPath, "User.db")).delete();
            }
        }
    }

    @Override
    public final synchronized void close() {
        super.close();
    }
}
