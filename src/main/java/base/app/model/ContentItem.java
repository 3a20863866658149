package base.app.model;

import org.json.JSONObject;

// A song of the content server's lists (its fields are the server's JSON fields).
public class ContentItem {
    private final JSONObject fields;

    public ContentItem() {
        this(new JSONObject());
    }

    public ContentItem(JSONObject json) {
        fields = json;
    }

    public JSONObject toJson() {
        return fields;
    }

    private String get(String name) {
        return fields.optString(name, "");
    }

    private void set(String name, String value) {
        try {
            fields.put(name, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getContent() {
        return get("content");
    }

    public void setContent(String content) {
        set("content", content);
    }

    public String getThreefenlei() {
        return get("threefenlei");
    }

    public void setThreefenlei(String threefenlei) {
        set("threefenlei", threefenlei);
    }

    public String getYinpin() {
        return get("yinpin");
    }

    public void setYinpin(String yinpin) {
        set("yinpin", yinpin);
    }

    public String getTupian() {
        return get("tupian");
    }

    public void setTupian(String tupian) {
        set("tupian", tupian);
    }

    public String getMiaoshu() {
        return get("miaoshu");
    }

    public String getRenshu() {
        return get("renshu");
    }

    public String getShijian() {
        return get("shijian");
    }

    public void setShijian(String shijian) {
        set("shijian", shijian);
    }

    public String getThreeshijian() {
        return get("threeshijian");
    }

    public void setPosition(String position) {
        set("position", position);
    }

    public int getFenye() {
        return fields.optInt("fenye", 0);
    }
}
