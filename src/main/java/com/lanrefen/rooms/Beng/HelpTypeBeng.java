/*
 * Three String fields stored as given; each is null until its setter runs.
 */
package com.lanrefen.rooms.Beng;

/**
 * 帮助分类或帮助文章标题。
 */
public class HelpTypeBeng {
    String typeid;
    String typename;
    String listid;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }
}
