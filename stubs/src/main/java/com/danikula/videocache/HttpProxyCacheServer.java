// Stand-in for AndroidVideoCache's proxy cache server: the app builds one with its cache
// directory but never asks it for a URL, so it caches nothing.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private HttpProxyCacheServer() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder cacheDirectory(File directory) {
            return this;
        }

        /**
         * Opens no local port, unlike the library's server, which starts its proxy socket when
         * built.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
