/*
 * Sets up the application object. On creation it stores itself in a static field, which
 * getInstance returns, and starts an AppOpenManager with itself. It builds a video proxy cache
 * server on first request and reuses it afterwards, with cached files in a "video-cache" folder
 * under the external cache directory.
 */
package com.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.sdk.ads.adsCode.AppOpenManager;

import java.io.File;

/**
 * Application subclass that records itself as the process-wide instance and lazily builds one
 * HttpProxyCacheServer for the app.
 */
public class SdkController extends Application {
    private static SdkController mInstance;
    public Activity activity;
    private HttpProxyCacheServer proxy;
    public static synchronized SdkController getInstance() {
        return mInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        new AppOpenManager(this);

    }
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast only works when the manifest names this class as the application; otherwise it
        // throws ClassCastException.
        SdkController app = (SdkController) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        HttpProxyCacheServer.Builder b = new HttpProxyCacheServer.Builder(this);
        b.cacheDirectory(new File(getExternalCacheDir(), "video-cache"));
        return b.build();
    }
}
