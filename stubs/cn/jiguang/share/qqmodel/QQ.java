// Stand-in for JShare (cn.jiguang.share is not served): the name of the QQ platform.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
