/*
 * Handles one link of a chain of intent receivers. A contact-manual action hands its JSON extra to
 * the communication service, and any other action is passed to the next link.
 */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ads.bidding.CdLog;

import com.calldorado.services.CalldoradoCommunicationService;

public class ContactManualReceiver extends ChainLinkReceiver {

    public static final String logTag = "";

    public ContactManualReceiver(Context context) {
        super(context);
    }

    @Override
    public final void handleIntent(Intent intent) {
        // getAction() is dereferenced directly, so an intent without an action throws here rather
        // than moving down the chain.
        if (intent.getAction().equals("com.calldorado.android.intent.CONTACT_MANUAL")) {
            CdLog.debug(logTag, " processing intent ...");
            this.intent = intent;
            String contactJson = intent.getStringExtra("contact-manual-data");
            CdLog.debug(logTag, "Contact manual json: ".concat(String.valueOf(contactJson)));
            // Without the JSON extra the intent is consumed silently: nothing starts and the next
            // link is not called.
            if (contactJson != null) {
                Bundle bundle = createBundle("contact-manual");
                bundle.putString("contact-manual-data", contactJson);
                Intent intent2 = new Intent();
                intent2.putExtra("bundle", bundle);
                try {
                    // A failure to start the service is only printed, so the chain ends at this
                    // link either way.
                    CalldoradoCommunicationService.start(this.context, intent2, "ContactManualReceiver");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ChainLinkReceiver chainLinkReceiver = this.next;
            if (chainLinkReceiver != null) {
                chainLinkReceiver.handleIntent(intent);
            }
        }
    }
}
