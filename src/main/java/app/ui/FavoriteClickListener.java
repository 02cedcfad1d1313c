/*
 * Handles a tap on a question's favorite icon by flipping a status value between 1 and 0, swapping
 * the icon's drawable and writing the new value to the FavoriteNo column of tbl_User for that
 * question's serial number. The kind field picks which fragment class owner is cast to and which
 * of its lists supply the status and the serial, always at index 0. Each branch sets the image
 * first, then runs an UPDATE inside a transaction. Only after the transaction is marked successful
 * does it copy the value back into the fragment's list and set MyAudio.ttsEnabled. Exceptions from
 * the database step are caught and dropped.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.view.View;
import android.widget.ImageView;

import app.quiz.ListeningQuestionFragment;
import app.quiz.QuestionBlockFragment;
import app.quiz.QuestionBlockFragment2;
import app.quiz.QuestionFragment;
import app.quiz.QuestionFragment2;
import app.quiz.QuestionFragment4;
import app.quiz.QuizFragment;
import app.quiz.UserDatabaseHelper;

import com.welvodor.epstopiklistening.MyAudio;

/**
 * One listener class serves several screens. Every kind needs a fragment owner plus the
 * favorite ImageView as payload. A mismatched pair fails only on click, with a ClassCastException.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 2 through 7 each map to one fragment class, and any
     * other value, 0 and negatives included, goes to the ListeningQuestionFragment branch.
     */
    public final int kind;
    /**
     * Fragment whose index-0 status and serial entries are read and written on click; it also
     * supplies the Context passed to the database helper. It is cast again at every access rather
     * than kept as a typed field.
     */
    public final Object owner;
    /**
     * Cast to ImageView on every click; its drawable is set before any database work starts.
     */
    public final Object payload;

    /**
     * Stores the values with no checks; note the argument order is owner, kind, payload, which
     * differs from the field order.
     */
    public FavoriteClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    /**
     * Each branch follows the same steps: read the status, pick the new value, set the drawable,
     * persist, then mirror the value in memory. Every branch ends in a return, so no branch falls
     * through to the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the value written to FavoriteNo and stored back in the status list; every branch
        // assigns it before use.
        int favoriteNo;
        switch (this.kind) {
            case 2: {
                // Toggle rule: a status of exactly 1 becomes 0, and anything else becomes 1. For
                // example, status 1 gives favoriteNo 0, while status 0 or 2 gives 1. This read is
                // outside the try, so an empty list, a null entry or a wrong owner type throws out
                // of onClick.
                if (((Integer) ((QuestionFragment4) this.owner).userStatuses.get(0)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(2131232062);
                    favoriteNo = 0;
                } else {
                    ((ImageView) this.payload).setImageResource(2131232063);
                    favoriteNo = 1;
                }
                // The helper is closed when this block ends, whether it ends normally or by
                // exception. The database itself comes from the static openUserDatabase call, not
                // from this instance.
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((QuestionFragment4) this.owner).getContext())) {
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        // The single UPDATE runs in a transaction, so the in-memory list changes
                        // only after the write has been marked successful.
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        // Binding slots are 1-based: slot 1 takes the new value as the text "0" or
                        // "1", and slot 2 takes the question's SerialNo.
                        statement.bindString(1, String.valueOf(favoriteNo));
                        statement.bindString(2, ((QuestionFragment4) this.owner).answerSerials.get(0));
                        // If no row matches the SerialNo, no row changes and nothing throws, so
                        // the status list below is still updated.
                        statement.executeUpdateDelete();
                        // This must come before endTransaction; otherwise the update is rolled
                        // back.
                        database.setTransactionSuccessful();
                        ((QuestionFragment4) this.owner).userStatuses.set(0, favoriteNo);
                        // Reached only when every step above has completed, so the flag is left
                        // untouched on any failure.
                        MyAudio.ttsEnabled = true;
                    } finally {
                        // Runs even after an exception; if the transaction was not marked
                        // successful, this call rolls the update back.
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                // By this point the drawable has already changed, even if the write failed and the
                // stored and in-memory values stayed as they were.
                return;
            }
            case 3: {
                // Same toggle as kind 2, but it reads user_result_lst for the status and
                // serial_number_lst for the serial.
                if (((Integer) ((QuizFragment) this.owner).user_result_lst.get(0)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(2131232062);
                    favoriteNo = 0;
                } else {
                    ((ImageView) this.payload).setImageResource(2131232063);
                    favoriteNo = 1;
                }
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((QuizFragment) this.owner).getContext())) {
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        statement.bindString(1, String.valueOf(favoriteNo));
                        statement.bindString(2, ((QuizFragment) this.owner).serial_number_lst.get(0));
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        ((QuizFragment) this.owner).user_result_lst.set(0, favoriteNo);
                        MyAudio.ttsEnabled = true;
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 4: {
                // Same toggle as kind 2, using QuestionBlockFragment's userStatuses and
                // serialNumbers.
                if (((Integer) ((QuestionBlockFragment) this.owner).userStatuses.get(0)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(2131232062);
                    favoriteNo = 0;
                } else {
                    ((ImageView) this.payload).setImageResource(2131232063);
                    favoriteNo = 1;
                }
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((QuestionBlockFragment) this.owner).getContext())) {
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        statement.bindString(1, String.valueOf(favoriteNo));
                        statement.bindString(2, ((QuestionBlockFragment) this.owner).serialNumbers.get(0));
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        ((QuestionBlockFragment) this.owner).userStatuses.set(0, favoriteNo);
                        MyAudio.ttsEnabled = true;
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 5: {
                // Same toggle, using QuestionFragment's userFlags and serialNos.
                if (((Integer) ((QuestionFragment) this.owner).userFlags.get(0)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(2131232062);
                    favoriteNo = 0;
                } else {
                    ((ImageView) this.payload).setImageResource(2131232063);
                    favoriteNo = 1;
                }
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((QuestionFragment) this.owner).getContext())) {
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        statement.bindString(1, String.valueOf(favoriteNo));
                        // The serial is cast to String; a ClassCastException here is raised inside
                        // the try and is caught with the rest.
                        statement.bindString(2, (String) ((QuestionFragment) this.owner).serialNos.get(0));
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        ((QuestionFragment) this.owner).userFlags.set(0, favoriteNo);
                        MyAudio.ttsEnabled = true;
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 6: {
                // Same toggle, using QuestionFragment2's userFlags and serialNos.
                if (((Integer) ((QuestionFragment2) this.owner).userFlags.get(0)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(2131232062);
                    favoriteNo = 0;
                } else {
                    ((ImageView) this.payload).setImageResource(2131232063);
                    favoriteNo = 1;
                }
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((QuestionFragment2) this.owner).getContext())) {
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        statement.bindString(1, String.valueOf(favoriteNo));
                        // As in kind 5, the String cast on the serial is inside the try, so a
                        // mismatch is swallowed and the flag list keeps its old value.
                        statement.bindString(2, (String) ((QuestionFragment2) this.owner).serialNos.get(0));
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        ((QuestionFragment2) this.owner).userFlags.set(0, favoriteNo);
                        MyAudio.ttsEnabled = true;
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 7: {
                // The status at index 0 alone decides one favoriteNo, which the two blocks below
                // write to two different rows.
                if (((Integer) ((QuestionBlockFragment2) this.owner).userTypes.get(0)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(2131232062);
                    favoriteNo = 0;
                } else {
                    ((ImageView) this.payload).setImageResource(2131232063);
                    favoriteNo = 1;
                }
                // The first of two separate helpers and transactions, so each row's update commits
                // or rolls back on its own.
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((QuestionBlockFragment2) this.owner).getContext())) {
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        statement.bindString(1, String.valueOf(favoriteNo));
                        statement.bindString(2, ((QuestionBlockFragment2) this.owner).serialNumbers.get(0));
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        ((QuestionBlockFragment2) this.owner).userTypes.set(0, favoriteNo);
                        MyAudio.ttsEnabled = true;
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                // The entry at index 4 is updated as well, whether or not the first update succeeded.
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((QuestionBlockFragment2) this.owner).getContext())) {
                    // A new helper and transaction is opened; the first one has already been
                    // closed by this point.
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        statement.bindString(1, String.valueOf(favoriteNo));
                        // If serialNumbers has fewer than five entries, get(4) throws inside this
                        // try and the exception is swallowed.
                        statement.bindString(2, ((QuestionBlockFragment2) this.owner).serialNumbers.get(4));
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        ((QuestionBlockFragment2) this.owner).userTypes.set(0, favoriteNo);
                        MyAudio.ttsEnabled = true;
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                // Reached for any kind outside 2 to 7, so any such owner must be a
                // ListeningQuestionFragment. It reads userResults for the status and answerSerials
                // for the serial.
                if (((Integer) ((ListeningQuestionFragment) this.owner).userResults.get(0)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(2131232062);
                    favoriteNo = 0;
                } else {
                    ((ImageView) this.payload).setImageResource(2131232063);
                    favoriteNo = 1;
                }
                try (UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(((ListeningQuestionFragment) this.owner).getContext())) {
                    SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                    try {
                        database.beginTransaction();
                        String query = "UPDATE tbl_User SET FavoriteNo = ? " + " Where SerialNo = ?";
                        SQLiteStatement statement = database.compileStatement(query);
                        statement.clearBindings();
                        statement.bindString(1, String.valueOf(favoriteNo));
                        // As in every branch, only the first serial is used, so only one row is
                        // updated here.
                        statement.bindString(2, ((ListeningQuestionFragment) this.owner).answerSerials.get(0));
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        ((ListeningQuestionFragment) this.owner).userResults.set(0, favoriteNo);
                        MyAudio.ttsEnabled = true;
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception ignored) {
                }
                // Ends the default branch; after a failed write, userResults still holds the old
                // status even though the drawable has changed.
                return;
            }
        }
    }
}
