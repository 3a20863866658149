/*
 * Serializable value object for one media entry, with seven public fields. It can be filled
 * through the no-argument constructor and setters, or all at once through the seven-argument
 * constructor. CategoryItem.fromMediaRecord reads it through the getters. Because it is
 * Serializable, instances can be written to object streams or passed as Serializable extras.
 */
package app.adapter;

import java.io.Serializable;

public class MediaRecord implements Serializable {

    public int mindexid;
    public int mfenlei;
    public int mwcategory;
    public String mdownurl;
    public String mimages;
    public String mname;
    public int mcateid;

    /**
     * Leaves every int at 0 and every String null until the setters are called.
     */
    public MediaRecord(){
    }



    public int getCateid() {
        return mcateid;
    }

    public String getDownurl() {
        return mdownurl;
    }

    public int getFenlei() {
        return mfenlei;
    }

    public String getImages() {
        return mimages;
    }

    public int getIndexid() {
        return mindexid;
    }

    public String getName() {
        return mname;
    }

    public int getWcategory() {
        return mwcategory;
    }

    public void setCateid(int mcateid) {
        this.mcateid = mcateid;
    }

    public void setDownurl(String mdownurl) {
        this.mdownurl = mdownurl;
    }

    public void setFenlei(int mfenlei) {
        this.mfenlei = mfenlei;
    }

    public void setImages(String mimages) {
        this.mimages = mimages;
    }

    public void setIndexid(int mindexid) {
        this.mindexid = mindexid;
    }

    public void setName(String mname) {
        this.mname = mname;
    }

    public void setWcategory(int mwcategory) {
        this.mwcategory = mwcategory;
    }

    /**
     * The argument order is three ints, three Strings, then cateid. Swapping two int arguments
     * still compiles but stores the values in the wrong fields.
     */
    public MediaRecord(int indexid, int fenlei, int wcategory, String downurl, String images, String name, int cateid){

        this.mindexid = indexid;
        this.mfenlei = fenlei;
        this.mwcategory = wcategory;
        this.mdownurl = downurl;
        this.mimages = images;
        this.mname = name;
        this.mcateid = cateid;
    }

}
