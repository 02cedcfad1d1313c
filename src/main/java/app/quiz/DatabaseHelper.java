/*
 * Opens a prebuilt SQLite file whose name is picked from the saved FontType preference and whose
 * directory is read from preferences. Both parts are kept in static fields that the static
 * openDatabase reads, so a DatabaseHelper must be constructed before openDatabase is called. The
 * helper never builds or migrates a schema itself.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import util.PrefsHelper;

// The database file name depends on the chosen font type.
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static String dbDirectory = "";

    public static String databaseName = "";
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
        dbDirectory = PrefsHelper.getDirectory(context);
        String fontType = PrefsHelper.getString(context, "FontType");
        // The three listed values select the Uni file. Any other value selects the Zaw file, and
        // that includes null, because TextUtils.equals matches null only against null.
        if (!TextUtils.equals(fontType, "UnicodeAuto") && !TextUtils.equals(fontType, "UnicodeManual") && !TextUtils.equals(fontType, "")) {
            databaseName = "EPSTOPIK_Listening_Zaw.db";
        } else {
            databaseName = "EPSTOPIK_Listening_Uni.db";
        }

    }

    @Override
    public final synchronized void close() {
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }


    public static SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        try {
            // The path is a plain concatenation, so dbDirectory must end with a separator. Flag 0
            // opens the file read-write. Any SQLiteException leaves the result null, and callers
            // must check for that.
            SQLiteDatabase openDatabase = SQLiteDatabase.openDatabase(dbDirectory + databaseName, null, 0);
            database = openDatabase;
            database.disableWriteAheadLogging();
        } catch (SQLiteException e) {
        }
        return database;
    }

    public static void checkDatabaseFile() throws IOException {
        new File(dbDirectory + databaseName).exists();
    }

}
