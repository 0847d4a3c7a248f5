/*
 * Starts GoogleSyncService for a PREMIUMUPDATE intent and passes any other action to the next
 * chain link.
 */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;

import ads.bidding.CdLog;

import com.calldorado.services.GoogleSyncService;

public class PremiumUpdateReceiver extends ChainLinkReceiver {

    public static final String logTag = "";

    public PremiumUpdateReceiver(Context context) {
        super(context);
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Comparing the constant first means an intent with a null action is forwarded instead of
        // throwing.
        if ("com.calldorado.android.intent.PREMIUMUPDATE".equals(intent.getAction())) {
            this.intent = intent;
            CdLog.debug(logTag, " processing intent ...");
            Intent intent2 = new Intent(this.context, GoogleSyncService.class);
            try {
                // A failed service start is only printed, and the intent is still treated as
                // handled.
                this.context.startService(intent2);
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
