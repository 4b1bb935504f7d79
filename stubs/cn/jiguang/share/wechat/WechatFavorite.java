// Stand-in for JShare (cn.jiguang.share is not served): the name of the WechatFavorite platform.
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
