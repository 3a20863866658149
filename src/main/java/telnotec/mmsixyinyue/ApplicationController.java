package telnotec.mmsixyinyue;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

// The application: holds the Volley request queue and the image loader with its bitmap cache.
public class ApplicationController extends Application {

    private static ApplicationController instance;
    private RequestQueue requestQueue;
    private ImageLoader.ImageCache imageCache;
    private ImageLoader imageLoader;

    public static ApplicationController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initListCache() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
    }

    public void initImageCache() {
        if (imageCache == null) {
            final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(
                    (int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
            imageCache = new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return bitmaps.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    bitmaps.put(url, bitmap);
                }
            };
        }
    }

    public void prepare() {
        initImageCache();
        initListCache();
    }

    public RequestQueue getRequestQueue() {
        initListCache();
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            prepare();
            imageLoader = new ImageLoader(requestQueue, imageCache);
        }
        return imageLoader;
    }
}
