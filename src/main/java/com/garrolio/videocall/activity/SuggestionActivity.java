/*
 * onCreate sets the layout, then initialises the shared SocketManager, adds this screen as a
 * listener and connects. Submit validates the fields, then submitSuggestion sends them. Replies
 * come to call() on the socket side, are matched by event name, and the view updates move to the
 * UI thread through RxScheduler.runOnUi. onDestroy removes the listener.
 */
package com.garrolio.videocall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import org.json.JSONObject;

import io.socket.client.Socket;
import unnamed.ActivitySuggetionBinding;
import unnamed.BaseActivity;
import unnamed.SocketListener;
import unnamed.SocketManager;

/**
 * Suggestion form, the twin of ComplainActivity: the checked email, subject and text go to the
 * server on the shared review event with review_type "Suggestion".
 */
public class SuggestionActivity extends BaseActivity implements SocketListener {
    public ActivitySuggetionBinding binding;

    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z0-9-]+(\\.[a-z0-9-]+)+";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggetion);
        AllNativeAds.NativeAds(this, binding.nativeAdContainer);

        // The listener is added before connect, so this screen is listening when the connection
        // comes up.
        SocketManager.getInstance().init();
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();

        binding.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Checked in order email, subject, suggestion; only the first failure is shown.
                if (binding.emailInput.getText().toString().matches(emailPattern)) {
                    // Subject and suggestion are only checked for being non-empty; spaces alone
                    // pass.
                    if (!binding.subjectInput.getText().toString().isEmpty()) {
                        if (!binding.descriptionInput.getText().toString().isEmpty()) {
                            submitSuggestion();
                        } else Toast.makeText(SuggestionActivity.this, "Please Enter Suggestion", Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(SuggestionActivity.this, "Please Enter Subject", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(SuggestionActivity.this, "Please Enter Valid Email", Toast.LENGTH_SHORT).show();
            }
        });

        binding.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed so replies arriving after the screen closes no longer reach its views.
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onConnected(Socket socket) {
    }

    @Override
    public void call(Object... args) {
        // The first argument is taken as the reply object.
        JSONObject json = (JSONObject) args[0];
        try {
            // The server answers the review event under this name (as for ComplainActivity).
            if (json.getString("en").equals("video_call_stop_submit_review")) {
                // The status is compared as the string "true"; any other value shows nothing and
                // leaves the fields filled in for another try.
                String status = json.getJSONObject("data").getString("status");
                // The toast and the field clearing touch views, so they are posted to the UI
                // thread.
                RxScheduler.runOnUi(o -> {
                    if (status.equals("true")) {
                        Toast.makeText(SuggestionActivity.this, "Send Suggestion Successfully", Toast.LENGTH_SHORT).show();
                        binding.descriptionInput.getText().clear();
                        binding.subjectInput.getText().clear();
                        binding.emailInput.getText().clear();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitSuggestion() {
        try {
            // The same keys as the complaint form; only review_type tells the two apart on the
            // shared event.
            JSONObject data = new JSONObject();
            data.put("email", binding.emailInput.getText().toString());
            data.put("subject", binding.subjectInput.getText().toString());
            data.put("content", binding.descriptionInput.getText().toString());
            data.put("review_type", "Suggestion");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("en", "video_call_submit_review");
            jsonObject.put("data", data);

            // A failure to build or send the request is only printed; the user sees no message.
            SocketManager.getInstance().send(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
