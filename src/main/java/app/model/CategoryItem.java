/*
 * Serializable model for one downloadable song-like item, with public fields and matching getters
 * and setters. It is filled either field by field or from a MediaRecord through fromMediaRecord,
 * which copies only part of the record. Because the fields are public, callers can also write them
 * directly, bypassing the setters.
 */
package app.model;

import app.adapter.MediaRecord;

import java.io.Serializable;

public class CategoryItem implements Serializable {

    public String  image; //图片路径
    public String title;//名称
    public String path;//下载链接
    public String artist;    //歌手名
    public String xiangqing; //歌曲相关数据
    public int cateid;   //类型id
    public int indexid;  //一级主ID
    public String guanjianzi;//关键字

    /**
     * The record's name fills both title and artist. The image, download URL, cateid and indexid
     * are copied; fenlei and wcategory are not carried over. Xiangqing and guanjianzi stay null. A
     * null argument throws NullPointerException on the first getter.
     */
    public static CategoryItem fromMediaRecord(MediaRecord media){
        CategoryItem item= new CategoryItem();
        item.setImage(media.getImages());
        item.setArtist(media.getName());
        item.setPath(media.getDownurl());
        item.setTitle(media.getName());
        item.setCateid(media.getCateid());
        item.setIndexid(media.getIndexid());
        return item;
    }


    public String getArtist() {
        return artist;
    }

    public int getCateid() {
        return cateid;
    }

    public String getGuanjianzi() {
        return guanjianzi;
    }

    public String getImage() {
        return image;
    }

    public int getIndexid() {
        return indexid;
    }

    public String getPath() {
        return path;
    }


    public String getTitle() {
        return title;
    }

    public String getXiangqing() {
        return xiangqing;
    }



    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setGuanjianzi(String guanjianzi) {
        this.guanjianzi = guanjianzi;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndexid(int indexid) {
        this.indexid = indexid;
    }

    public void setPath(String path) {
        this.path = path;
    }



    public void setTitle(String title) {
        this.title = title;
    }

    public void setXiangqing(String xiangqing) {
        this.xiangqing = xiangqing;
    }



}
