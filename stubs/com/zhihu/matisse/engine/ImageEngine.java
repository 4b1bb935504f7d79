// Stand-in for Matisse 0.4's image engine type.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
