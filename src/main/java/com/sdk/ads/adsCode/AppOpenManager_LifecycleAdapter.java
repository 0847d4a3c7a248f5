package com.sdk.ads.adsCode;

import unnamed.ke;
import unnamed.le;
import unnamed.pe;
import unnamed.ue;

/**
 * Forwards lifecycle start events to the AppOpenManager.
 */
public class AppOpenManager_LifecycleAdapter implements ke {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * Forwards only ON_START. Other events and onAny dispatches are ignored, and when a logger is
     * given it decides whether onStart may run, which guards against duplicate calls.
     */
    @Override
    public void callMethods(pe owner, le.b event, boolean onAny, ue logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == le.b.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
