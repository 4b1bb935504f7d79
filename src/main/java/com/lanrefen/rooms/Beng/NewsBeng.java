/*
 * Holder of six Strings. The s-prefixed pair and the n-prefixed group are filled independently,
 * and unset fields stay null.
 */
package com.lanrefen.rooms.Beng;

/**
 * 系统通知（stitle/stime）或新闻（ntitle/ntime/ni/nImageURL）。
 */
public class NewsBeng {
    String stitle;
    String stime;
    String ntitle;
    String ntime;
    /**
     * Stored as a String and never read or converted in this class.
     */
    String ni;
    String nImageURL;

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getNtitle() {
        return ntitle;
    }

    public void setNtitle(String ntitle) {
        this.ntitle = ntitle;
    }

    public String getNtime() {
        return ntime;
    }

    public void setNtime(String ntime) {
        this.ntime = ntime;
    }

    public String getNi() {
        return ni;
    }

    public void setNi(String ni) {
        this.ni = ni;
    }

    /**
     * The accessors capitalize the n, as getNImageURL and setNImageURL, while the field is spelled
     * nImageURL.
     */
    public String getNImageURL() {
        return nImageURL;
    }

    public void setNImageURL(String nImageURL) {
        this.nImageURL = nImageURL;
    }
}
