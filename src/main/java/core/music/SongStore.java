package core.music;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import base.app.model.ContentItem;

import java.util.ArrayList;
import java.util.List;

// The songs kept on this device: the song last tapped ("last") and every song of the lists played ("played").
public class SongStore extends SQLiteOpenHelper {

    public SongStore(Context context) {
        super(context, "songs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"last", "played"}) {
            db.execSQL("CREATE TABLE " + table + " (threefenlei TEXT, content TEXT, song TEXT,"
                    + " PRIMARY KEY (threefenlei, content))");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clear() {
        getWritableDatabase().delete("last", null, null);
    }

    public boolean exists(String threefenlei, String content) {
        Cursor cursor = getReadableDatabase().query("last", null, "threefenlei = ? AND content = ?",
                new String[]{threefenlei, content}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void insert(ContentItem item) {
        getWritableDatabase().insert("last", null, values(item));
    }

    public void record(ContentItem item) {
        getWritableDatabase().insertWithOnConflict("played", null, values(item), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<ContentItem> getRecorded() {
        List<ContentItem> songs = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("played", new String[]{"song"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                songs.add(new ContentItem(new JSONObject(cursor.getString(0))));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return songs;
    }

    private static ContentValues values(ContentItem item) {
        ContentValues values = new ContentValues();
        values.put("threefenlei", item.getThreefenlei());
        values.put("content", item.getContent());
        values.put("song", item.toJson().toString());
        return values;
    }
}
