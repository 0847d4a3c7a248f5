// Stand-in for AndroidVideoCache's proxy cache server (the app calls it unnamed.ProxyServer): the
// app builds one with its cache directory but never asks it for a URL, so it caches nothing.
package unnamed;

import android.content.Context;

import java.io.File;

public class ProxyServer {
    private ProxyServer() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder cacheDirectory(File directory) {
            return this;
        }

        public ProxyServer build() {
            return new ProxyServer();
        }
    }
}
