// Stand-in for OkGo 2.x's cache modes; DEFAULT follows HTTP's own caching, which the app's server doesn't ask for.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
