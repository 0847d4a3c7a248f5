/*
 * Opens the dialer for a MAKE_CALL intent using its phone extra, and passes any other action to
 * the next chain link.
 */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads.bidding.CdLog;

public class MakeCallReceiver extends ChainLinkReceiver {

    public static final String logTag = "";

    public MakeCallReceiver(Context context) {
        super(context);
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.MAKE_CALL")) {
            CdLog.debug(logTag, " processing intent ...");
            this.intent = intent;
            String phone = intent.getStringExtra("phone");
            // A missing phone extra consumes the intent without dialing or forwarding.
            if (phone != null) {
                CdLog.debug(logTag, "".concat(phone));
                Intent intent2 = new Intent("android.intent.action.DIAL");
                // The extra is parsed unchanged as the data URI, so the sender must include the
                // scheme, for example "tel:5551234".
                intent2.setData(Uri.parse("".concat(phone)));
                // Starting an activity from a context that is not an activity requires NEW_TASK.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent2);
                return;
            }
            return;
        }
        ChainLinkReceiver chainLinkReceiver = this.next;
        if (chainLinkReceiver != null) {
            chainLinkReceiver.handleIntent(intent);
        }
    }
}
