package base.app.util;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;

import base.app.model.ContentItem;
import helper.app.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.ApplicationController;

// Loads a page of songs from the content server: by first/second/third level, or (type 4) by a search text.
public class ContentLoader {

    public interface LoadCallback {
        void onRefreshed(List<ContentItem> songs);

        void onLoadedMore(List<ContentItem> songs);

        void onError();
    }

    private LoadCallback loadCallback;

    public ContentLoader(Context context) {
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void loadFirstPage(String first, String second, String third, String type, String start) {
        request(first, second, third, type, start, true);
    }

    public void loadMore(String first, String second, String third, String type, String start) {
        request(first, second, third, type, start, false);
    }

    private void request(String first, String second, String third, String type, String start, final boolean firstPage) {
        String url = Uri.parse("http://" + ServerConfig.getHost() + "/songs").buildUpon()
                .appendQueryParameter("first", first)
                .appendQueryParameter("second", second)
                .appendQueryParameter("third", third)
                .appendQueryParameter("type", type)
                .appendQueryParameter("start", start)
                .build().toString();
        ApplicationController.getInstance().getRequestQueue().add(new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<ContentItem> songs = new ArrayList<>();
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                songs.add(new ContentItem(array.getJSONObject(i)));
                            }
                        } catch (JSONException e) {
                            loadCallback.onError();
                            return;
                        }
                        if (firstPage) {
                            loadCallback.onRefreshed(songs);
                        } else {
                            loadCallback.onLoadedMore(songs);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadCallback.onError();
                    }
                }));
    }
}
