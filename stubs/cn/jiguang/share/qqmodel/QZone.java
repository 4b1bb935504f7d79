// Stand-in for JShare (cn.jiguang.share is not served): the name of the QZone platform.
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
