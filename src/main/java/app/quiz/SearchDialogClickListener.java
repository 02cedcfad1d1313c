/*
 * Handles a click on a menu dialog, either searching for text or jumping straight to a numbered
 * block. In mode 0 it runs a LIKE query over twelve text columns and stores the matching block
 * codes in the owning activity's list. It then opens EPSL_SearchActivity with the count, the
 * comma-joined codes and the search word. In any other mode it parses the input as a block number
 * from 1 to 960, reads that block's row together with its menu entry, and opens Unit_1 with the
 * row's fields as extras. Both paths close the cursor, helper and database once the rows are read,
 * and an empty result ends in a toast.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.welvodor.epstopiklistening.EPSL_SearchActivity;
import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.Unit_1;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 runs the free-text search; any other value treats the input as a block number.
     */
    public final int mode;
    public final EditText input;
    /**
     * Supplies the MenuMainActivity whose list, context and startActivity both branches use.
     */
    public final MenuDialogClickListener owner;
    public SearchDialogClickListener(MenuDialogClickListener searchDialog, EditText editText, int n) {
        this.mode = n;
        this.owner = searchDialog;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch ( this.mode) {
            case 0:
                // Only an exactly empty string is skipped; input made of spaces still runs a
                // search.
                if (!TextUtils.equals(this.input.getText().toString(), "")) {
                    MenuMainActivity menuMainActivity = this.owner.activity;
                    String searchWord = this.input.getText().toString();
                    // The list is replaced before each search, so codes from an earlier search do
                    // not carry into this result.
                    menuMainActivity.unusedList = new ArrayList<>();
                    DatabaseHelper databaseHelper = new DatabaseHelper(menuMainActivity);
                    SQLiteDatabase sQLiteDatabase = DatabaseHelper.openDatabase();
                    int matchCount = 0;
                    try {
                        // The search word is bound once per searched column.
                        String pattern = "%" + searchWord + "%";
                        // Example: the word "bus" becomes "%bus%", matching any row where one of
                        // Column1 to Column12 contains it; each matching row adds its BlockCode.
                        Cursor cursor = sQLiteDatabase.rawQuery("SELECT tbl_Main.BlockCode FROM tbl_Main Join tbl_Menu On tbl_Main.RefNo = tbl_Menu.SerialNo Where tbl_Main.Column1 LIKE ? OR tbl_Main.Column2 LIKE ? OR tbl_Main.Column3 LIKE ? OR tbl_Main.Column4 LIKE ? OR tbl_Main.Column5 LIKE ? OR tbl_Main.Column6 LIKE ? OR tbl_Main.Column7 LIKE ? OR tbl_Main.Column8 LIKE ? OR tbl_Main.Column9 LIKE ? OR tbl_Main.Column10 LIKE ? OR tbl_Main.Column11 LIKE ? OR tbl_Main.Column12 LIKE ?",
                                new String[]{pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern});
                        while (cursor.moveToNext()) {
                            menuMainActivity.unusedList.add(cursor.getString(0));
                        }
                        // matchCount equals the number of rows, which is the length of unusedList. If a
                        // non-SQL exception is caught, matchCount stays 0 and "Not Found!" is shown.
                        if (cursor.getCount() != 0) {
                            matchCount = cursor.getCount();
                        } else {
                            matchCount = 0;
                        }
                        cursor.close();
                        databaseHelper.close();
                        sQLiteDatabase.close();
                    } catch (SQLException sQLException) {
                        // A SQLException propagates out of onClick; other exceptions are printed
                        // and fall through to the count check.
                        throw sQLException;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    MenuMainActivity menuMainActivity2 = this.owner.activity;
                    if (matchCount == 0) {
                        Toast.makeText(menuMainActivity2.getApplicationContext(), "Not Found!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList arrayList = menuMainActivity2.unusedList;
                    StringBuilder sb = new StringBuilder();
                    Iterator iterator = arrayList.iterator();
                    // Codes are joined with ", " and nothing after the last one; for example "12"
                    // and "40" give "12, 40".
                    if (iterator.hasNext()) {
                        while (true) {
                            sb.append((CharSequence)iterator.next());
                            if (!iterator.hasNext()) {
                                break;
                            }
                            sb.append((CharSequence)", ");
                        }
                    }
                    String joinedCodes = sb.toString();
                    Intent intent = new Intent();
                    intent.setClass(menuMainActivity2.getApplicationContext(), EPSL_SearchActivity.class);
                    // The count goes as a string, for example "2" for two rows.
                    intent.putExtra("tQuestion", String.valueOf(matchCount));
                    intent.putExtra("bCodeString", joinedCodes);
                    intent.putExtra("FindWord", this.input.getText().toString());
                    menuMainActivity2.startActivity(intent);
                    return;
                }
                return;
            default:
                try {
                    // A non-numeric entry throws NumberFormatException, which the outer catch
                    // turns into "Nothing Found!".
                    int blockCode = Integer.parseInt(this.input.getText().toString());
                    // Numbers outside 1 to 960 skip the query and show the toast directly.
                    if (blockCode >= 1 && blockCode <= 960) {
                        ArrayList<String> blockCodes = new ArrayList<>();
                        ArrayList<String> refNos = new ArrayList<>();
                        ArrayList<String> questionRanges = new ArrayList<>();
                        ArrayList<String> koreanWords = new ArrayList<>();
                        ArrayList<String> myanmarWords = new ArrayList<>();
                        MenuMainActivity activity = this.owner.activity;
                        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
                        SQLiteDatabase sQLiteDatabase = DatabaseHelper.openDatabase();
                        try {
                            // Only rows whose Column18 is '1' are read; blockCode is a parsed int
                            // in range, so only its digits enter the SQL text.
                            Cursor cursor = sQLiteDatabase.rawQuery("SELECT tbl_Main.BlockCode,tbl_Main.RefNo,tbl_Menu.QuestionRange, tbl_Menu.Korean,tbl_Menu.Myanmar FROM tbl_Main Join tbl_Menu On tbl_Main.RefNo = tbl_Menu.SerialNo Where tbl_Main.BlockCode = " + blockCode + " And tbl_Main.Column18 = '1'", null);
                            while (cursor.moveToNext()) {
                                blockCodes.add(cursor.getString(0));
                                refNos.add(cursor.getString(1));
                                questionRanges.add(cursor.getString(2));
                                koreanWords.add(cursor.getString(3));
                                myanmarWords.add(cursor.getString(4));
                            }
                            cursor.close();
                            databaseHelper.close();
                            sQLiteDatabase.close();
                        } catch (SQLException sQLException) {
                            // The rethrown SQLException leaves the inner try but is caught by the
                            // outer catch, which shows "Nothing Found!".
                            throw sQLException;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // MyAudio.fontLoaded is set to false before Unit_1 is started.
                        MyAudio.fontLoaded = false;
                        Intent intent = new Intent();
                        // Only the first matching row is used; with no rows get(0) throws and the
                        // outer catch shows "Nothing Found!".
                        intent.putExtra("block_code", blockCodes.get(0));
                        intent.putExtra("korean_word", koreanWords.get(0));
                        intent.putExtra("myanmar_word", myanmarWords.get(0));
                        // Square brackets are removed, so a value like "[x]" is sent as "x".
                        intent.putExtra("question_range", questionRanges.get(0).replace("[", "").replace("]", ""));
                        intent.putExtra("REF_NO", refNos.get(0));
                        // The template name comes from the reference number, for example RefNo "3"
                        // gives "Template_3".
                        intent.putExtra("template_name", "Template_" + refNos.get(0));
                        intent.setClass(activity, Unit_1.class);
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(this.owner.activity.getApplicationContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    // Catches parse failures, empty results and rethrown SQL errors alike.
                    Toast.makeText(this.owner.activity.getApplicationContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
