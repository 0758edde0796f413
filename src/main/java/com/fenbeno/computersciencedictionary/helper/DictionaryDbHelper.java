/*
 * Gives access to a read-only-style dictionary database, kcdictionary.db, that ships in the app's
 * assets. createDatabase copies the asset into the database directory the first time, openDatabase
 * opens that file into the static database field shared by all instances, and loadAllTerms and
 * lookupDefinition query its tblterm table. Callers need to run createDatabase and then
 * openDatabase before any query. The SQLiteOpenHelper part is used only to create the database
 * directory, and its onCreate and onUpgrade do nothing.
 */
package com.fenbeno.computersciencedictionary.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DictionaryDbHelper extends SQLiteOpenHelper {

    public Context context;
    /**
     * Static, so the directory set by createDatabase is seen by every instance; until then this
     * fixed default is used.
     */
    private static String databasePath = "/data/data/com.fenbeno.computersciencedictionary/databases/";
    private String definition = "";
    private ArrayList<String> terms = new ArrayList<String>();
    private Cursor cursor;
    /**
     * Static and shared, so one openDatabase call serves every helper instance, and close on any
     * instance closes it for all.
     */
    static SQLiteDatabase database;

    public DictionaryDbHelper(Context context) {
        // Version 2 goes to SQLiteOpenHelper, but onUpgrade is empty, so a version change does not
        // touch the copied tables.
        super(context, "kcdictionary.db", null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /*================= Database Processing =================== */
    private void copyDatabaseFromAssets() throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open("kcdictionary.db");
        OutputStream outputStream = new FileOutputStream(databasePath + "kcdictionary.db");
        // Copies in 1024-byte chunks; read returns -1 at the end of the asset, which ends the
        // loop.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    public void createDatabase() throws IOException {
        // Replaces the default path with the one the platform reports, so later existence checks
        // and opens use the real directory.
        databasePath = context.getDatabasePath("kcdictionary.db").getParent() + "/";
        if (databaseExists()) {
            // do nothing - database already exist
        } else {
            // By calling this method an empty database will be created into the default system path
            // of your application so we are able to overwrite that database with our database.
            this.getWritableDatabase();
            copyDatabaseFromAssets();
        }
    }

    public boolean databaseExists() {
        File databaseFile = new File(databasePath + "kcdictionary.db");
        return databaseFile.exists();
    }

    public void openDatabase() {
        // Opens the copied file directly rather than through the helper, and stores the handle in
        // the shared static field.
        database = SQLiteDatabase.openDatabase(databasePath + "kcdictionary.db", null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // The shared handle is closed first, then the helper closes any database it opened itself.
        if (database != null)
            database.close();
        super.close();
    }


    /*================= Terms Processing =================== */
    public ArrayList<String> loadAllTerms() {
        // A new list is made on each call, so earlier callers keep the list they already received.
        terms = new ArrayList<String>();
        try {
            String sql = "select * from tblterm";
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                // Column index 1 is the term text; the list keeps the order that the query
                // returns.
                terms.add(cursor.getString(1));
            }
            cursor.close();
        } catch (SQLException ex) {
            Log.e("AbstractDbAdapter", "Error data" + ex.getMessage());
        } catch (RuntimeException ex) {
            Log.e("AbstractDbAdapter", "getItemFromDB: " + ex);
        }
        return terms;
    }


    public String lookupDefinition(String word) {
        // Reset on each call, so a word with no match returns "" rather than an earlier result.
        definition = "";
        try {
            String sql = "select *From  tblterm where term=?";
            cursor = database.rawQuery(sql, new String[]{word});
            // The break makes this loop run at most once, so only the first matching row is used.
            while (cursor.moveToFirst()) {
                if (!cursor.getString(2).equals("")) {
                    // For a row with column 3 "X" and column 2 "Y" the result is "- X<br>- Y"; the
                    // <br> separates the two parts when the text is rendered as HTML.
                    definition = "- " + cursor.getString(3) + "<br>- " + cursor.getString(2);
                } else {
                    definition = "- " + cursor.getString(3);
                }
                break;
            }
            cursor.close();
        } catch (SQLException ex) {
            Log.e("AbstractDbAdapter", "SQLiteConstraintException:" + ex.getMessage());

        } catch (RuntimeException ex) {
            Log.e("AbstractDbAdapter", "searchWord: " + ex);
        }
        return definition;
    }


}
