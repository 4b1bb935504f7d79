// Stand-in for JShare (cn.jiguang.share is not served): what is shared
// (type 1 text, 2 image, 3 web page).
package cn.jiguang.share.android.api;

public class ShareParams {
    int shareType;
    String title;
    String text;
    String url;
    String imagePath;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
