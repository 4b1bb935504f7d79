// Stand-in for Matisse 0.4's filter base; the system picker applies no app filters.
package com.zhihu.matisse.filter;

public abstract class Filter {
    public static final int K = 1024;
}
