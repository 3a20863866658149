package app.model;

import app.adapter.MediaRecord;

import java.io.Serializable;

public class CategoryItem implements Serializable {

    public String  iamge; //图片路径
    public String title;//名称
    public String path;//下载链接
    public String arter;    //歌手名
    public String xiangqing; //歌曲相关数据
    public int cateid;   //类型id
    public int indexid;  //一级主ID
    public String guanjianzi;//关键字

    public static CategoryItem frommlist(MediaRecord media){
        CategoryItem item= new CategoryItem();
        item.setImage(media.getImages());
        item.setArter(media.getName());
        item.setPath(media.getDownurl());
        item.setTitle(media.getName());
        item.setCateid(media.getCateid());
        item.setIndexid(media.getIndexid());
        return item;
    }


    public String getArter() {
        return arter;
    }

    public int getCateid() {
        return cateid;
    }

    public String getGuanjianzi() {
        return guanjianzi;
    }

    public String getImage() {
        return iamge;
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



    public void setArter(String arter) {
        this.arter = arter;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setGuanjianzi(String guanjianzi) {
        this.guanjianzi = guanjianzi;
    }

    public void setImage(String iamge) {
        this.iamge = iamge;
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
