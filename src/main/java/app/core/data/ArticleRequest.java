package app.core.data;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import helper.app.config.ServerConfig;
import telnotec.mmsixyinyue.ApplicationController;

// Asks the content server for a page of essays; a failed request answers "[]".
public class ArticleRequest {

    public interface ResponseListener {
        void onResponse(String response);
    }

    public static void fetch(Context context, final ResponseListener listener, String biaoti, String keyword,
                             String fenlei, int start, boolean shouldCache) {
        String url = Uri.parse("http://" + ServerConfig.getHost() + "/articles").buildUpon()
                .appendQueryParameter("biaoti", biaoti)
                .appendQueryParameter("keyword", keyword)
                .appendQueryParameter("fenlei", fenlei)
                .appendQueryParameter("start", Integer.toString(start))
                .build().toString();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResponse("[]");
            }
        });
        request.setShouldCache(shouldCache);
        ApplicationController.getInstance().getRequestQueue().add(request);
    }
}
