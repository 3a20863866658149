package app.core.data;

import org.json.JSONObject;

import java.io.Serializable;

// An essay of the content server (its fields are the server's JSON fields).
public class ArticleItem implements Serializable {
    private final String biaoti;
    private final String fenlei;
    private final String nianji;
    private final String zishu;
    private final String zuowen;
    private final String content;

    public ArticleItem(JSONObject json) {
        biaoti = json.optString("biaoti");
        fenlei = json.optString("fenlei");
        nianji = json.optString("nianji");
        zishu = json.optString("zishu");
        zuowen = json.optString("zuowen");
        content = json.optString("content");
    }

    public String getBiaoti() {
        return biaoti;
    }

    public String getFenlei() {
        return fenlei;
    }

    public String getNianji() {
        return nianji;
    }

    public String getZishu() {
        return zishu;
    }

    public String getZuowen() {
        return zuowen;
    }

    public String getContent() {
        return content;
    }
}
