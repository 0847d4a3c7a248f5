/*
 * Consumes WIC_POSITION intents by storing them in the inherited intent field and forwards every
 * other action to the next link.
 */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;

import ads.bidding.CdLog;

public class WicPositionReceiver extends ChainLinkReceiver {

    public static final String logTag = "";

    public WicPositionReceiver(Context context) {
        super(context);
    }

    @Override
    public final void handleIntent(Intent intent) {
        // A null action throws here instead of being forwarded.
        if (intent.getAction().equals("com.calldorado.android.intent.WIC_POSITION")) {
            CdLog.debug(logTag, " processing intent ...");
            this.intent = intent;
            intent.getIntExtra("wicPosition", 0);
        } else {
            ChainLinkReceiver chainLinkReceiver = this.next;
            if (chainLinkReceiver != null) {
                chainLinkReceiver.handleIntent(intent);
            }
        }
    }
}
