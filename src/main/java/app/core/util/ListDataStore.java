package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

// Keeps lists of strings in SharedPreferences (as JSON arrays), one per key.
public class ListDataStore {
    private final SharedPreferences preferences;

    public ListDataStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public List<String> getDataList(String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveDataList(String key, List<String> list) {
        preferences.edit().putString(key, new JSONArray(list).toString()).commit();
    }

    public void removeData(String key) {
        preferences.edit().remove(key).commit();
    }
}
