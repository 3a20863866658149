package app.core.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.adapter.MediaRecord;
import app.core.data.ArticleItem;
import telnotec.mmsixyinyue.ApplicationController;

// Turns the server's and the assets' JSON into items.
public class DataRepository {

    public static List<ArticleItem> parseArticles(String response) {
        ArrayList<ArticleItem> articles = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                articles.add(new ArticleItem(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return articles;
    }

    /** The records of the asset whose fenlei is position. */
    public List<MediaRecord> loadRecords(String asset, int position) {
        List<MediaRecord> records = new ArrayList<>();
        try (InputStream in = ApplicationController.getInstance().getAssets().open(asset)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                if (o.getInt("fenlei") == position) {
                    records.add(new MediaRecord(o.getInt("indexid"), o.getInt("fenlei"), o.getInt("wcategory"),
                            o.getString("downurl"), o.getString("images"), o.getString("name"), o.getInt("cateid")));
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return records;
    }
}
