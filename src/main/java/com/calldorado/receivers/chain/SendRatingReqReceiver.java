/*
 * Starts the communication service with a review bundle for a SEND_RATING_REQ intent, and passes
 * any other action down the chain.
 */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ads.bidding.CdLog;

import com.calldorado.services.CalldoradoCommunicationService;

public class SendRatingReqReceiver extends ChainLinkReceiver {

    public static final String logTag = "";

    public SendRatingReqReceiver(Context context) {
        super(context);
    }

    @Override
    public final void handleIntent(Intent intent) {

        // A null action throws here because getAction() is dereferenced directly.
        if (intent.getAction().equals("com.calldorado.android.intent.SEND_RATING_REQ")) {
            CdLog.debug(logTag, " processing intent ...");
            this.intent = intent;
            Bundle bundle = createBundle("review");
            Intent intent2 = new Intent();
            // The bundle's entries become the intent's top-level extras. ContactManualReceiver
            // instead nests its bundle under a bundle key.
            intent2.putExtras(bundle);
            try {
                // Exceptions are only printed, so the request is not retried.
                CalldoradoCommunicationService.start(this.context, intent2, "SendRatingReqReceiver");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ChainLinkReceiver chainLinkReceiver = this.next;
            if (chainLinkReceiver != null) {
                chainLinkReceiver.handleIntent(intent);
            }
        }
    }
}
