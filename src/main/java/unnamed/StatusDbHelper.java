/*
 * Opens the WSTATUS SQLite database, makes sure its tables exist and records which video files
 * were handled, keyed by absolute path plus size in whole kilobytes. recordFile turns a File into
 * that key and inserts it, while isInHistory looks up the same path and size strings, so both
 * sides must format the size identically.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class StatusDbHelper extends SQLiteOpenHelper {
    private SQLiteDatabase database;

    public StatusDbHelper(Context context) {
        super(context, "WSTATUS", null, 1);
        // The database is opened in the constructor and the create statements run again on it, so
        // the tables exist even when the database file already existed. IF NOT EXISTS makes the
        // repeat harmless.
        this.database = getWritableDatabase();
        initialize();
    }

    private void initialize() {
        onCreate(this.database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS fav(id INTEGER PRIMARY KEY AUTOINCREMENT,video_id int,video_data text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS fav(id INTEGER PRIMARY KEY AUTOINCREMENT,video_id int,video_data text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS whistory(id INTEGER PRIMARY KEY AUTOINCREMENT,video_id int,video_data text,video_time text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS UPhistory(id INTEGER PRIMARY KEY AUTOINCREMENT,video_data text,video_size text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    public boolean isInHistory(String videoPath, String size) {
        boolean isIn = false;
        try {
            // The limit "1" stops at the first match, and any exception yields false.
            Cursor cur = this.database.query("UPhistory", null, "video_data=? and video_size=?", new String[]{videoPath, size}, null, null, null, "1");
            if (cur != null && cur.getCount() > 0) {
                isIn = true;
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isIn;
    }

    public void recordFile(File videoPath) {
        try {
            // Whole kilobytes, rounded down: 2,560,000 bytes gives "2500" and a 1,000-byte file
            // gives "0". A kilobyte count beyond the int range makes parseInt throw, and no row is
            // written.
            int kbs = Integer.parseInt(String.valueOf(videoPath.length() / 1024));
            insertRecord(videoPath.getAbsolutePath(), String.valueOf(kbs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertRecord(String videoData, String size) {
        try {
            ContentValues values = new ContentValues();
            values.put("video_data", videoData);
            values.put("video_size", size);
            this.database.insert("UPhistory", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
