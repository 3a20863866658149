package shared.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.ArticleItem;

import java.util.ArrayList;
import java.util.List;

// The favourite essays, kept on this device.
public class FavoriteStore extends SQLiteOpenHelper {
    private static final String[] COLUMNS = {"biaoti", "fenlei", "nianji", "zishu", "zuowen", "content"};

    public FavoriteStore(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (biaoti TEXT PRIMARY KEY, fenlei TEXT, nianji TEXT, zishu TEXT,"
                + " zuowen TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(ArticleItem item) {
        ContentValues values = new ContentValues();
        values.put("biaoti", item.getBiaoti());
        values.put("fenlei", item.getFenlei());
        values.put("nianji", item.getNianji());
        values.put("zishu", item.getZishu());
        values.put("zuowen", item.getZuowen());
        values.put("content", item.getContent());
        getWritableDatabase().insertWithOnConflict("favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void remove(ArticleItem item) {
        getWritableDatabase().delete("favorite", "biaoti = ?", new String[]{item.getBiaoti()});
    }

    public boolean contains(ArticleItem item) {
        Cursor cursor = getReadableDatabase().query("favorite", null, "biaoti = ?",
                new String[]{item.getBiaoti()}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** rows favourites from the start-th on, oldest first. */
    public List<ArticleItem> query(int start, int rows) {
        List<ArticleItem> items = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("favorite", COLUMNS, null, null, null, null, "rowid",
                start + "," + rows);
        try {
            while (cursor.moveToNext()) {
                JSONObject json = new JSONObject();
                for (int i = 0; i < COLUMNS.length; i++) {
                    json.put(COLUMNS[i], cursor.getString(i));
                }
                items.add(new ArticleItem(json));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return items;
    }
}
