/*
 * Collects a complaint made of an email, a subject and a description, and sends it over the shared
 * socket from SocketManager. On create it shows ads, binds the layout and registers itself as a
 * socket listener; onDestroy removes that listener. Submitting validates the fields in order and
 * sends a video_call_submit_review message. The video_call_stop_submit_review reply is handled in
 * call, which posts to the UI thread to show success and clear the form.
 */
package com.garrolio.videocall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import org.json.JSONObject;

import unnamed.SupportFormBinding;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;
import io.socket.client.Socket;
import unnamed.SocketListener;
import unnamed.SocketManager;

public class ComplainActivity extends BaseActivity implements SocketListener {
    public SupportFormBinding binding;

    public Socket connection;

    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z0-9-]+(\\.[a-z0-9-]+)+";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain);
        AllNativeAds.NativeAds(this,binding.nativeAdContainer);


        BindService();

        binding.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Checks run email, then subject, then description. Only the first failing field
                // gets a toast, and submitReview runs only when all three pass.
                if (binding.emailInput.getText().toString().matches(emailPattern)){
                    if (!binding.subjectInput.getText().toString().isEmpty()){
                        if (!binding.descriptionInput.getText().toString().isEmpty()){
                            submitReview();
                        }else Toast.makeText(ComplainActivity.this, "Please Enter Description", Toast.LENGTH_SHORT).show();
                    }else Toast.makeText(ComplainActivity.this, "Please Enter Subject", Toast.LENGTH_SHORT).show();
                }else Toast.makeText(ComplainActivity.this, "Please Enter Valid Email", Toast.LENGTH_SHORT).show();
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
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the addListener call in BindService, so this activity stops being
        // registered once it is destroyed.
        SocketManager.getInstance().removeListener(this);
    }

    /**
     * Calls init, addListener and connect on the singleton in that order.
     */
    public void BindService() {
        SocketManager.getInstance().init();
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    @Override
    public void onConnected(Socket connection) {
        // The connection is stored only when it reports connected; otherwise the field keeps its
        // old value, which is null at first.
        if (connection.connected()) {
            this.connection = connection;
        }
    }

    @Override
    public void call(Object... args) {
        // This assumes the first argument is a JSONObject. A wrong type, an empty args array or a
        // missing en key throws, and the catch below only prints the error.
        JSONObject json = (JSONObject) args[0];
        try {
            String en = json.getString("en");
            // Any event other than video_call_stop_submit_review is ignored by the switch.
            switch (en) {
                case "video_call_stop_submit_review":
                    String status = json.getJSONObject("data").getString("status");
                    // The toast and the EditText changes are posted through RxScheduler.runOnUi,
                    // so they run on the UI thread whatever thread delivered the event.
                    RxScheduler.runOnUi(o -> {
                        // The inputs are cleared, with the success toast, only when status is "true";
                        // otherwise they stay for another try.
                        if (status.equals("true")) {
                            Toast.makeText(ComplainActivity.this, "Send Complain Successfully", Toast.LENGTH_SHORT).show();
                            binding.descriptionInput.getText().clear();
                            binding.subjectInput.getText().clear();
                            binding.emailInput.getText().clear();
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Reads the three inputs at send time and builds {en: video_call_submit_review, data: {email,
    * subject, content, review_type: Complain}}. If building the JSON throws, the error is printed
    * and nothing is sent.
    */
   public void submitReview() {
        try {
            JSONObject data = new JSONObject();
            data.put("email", binding.emailInput.getText().toString());
            data.put("subject", binding.subjectInput.getText().toString());
            data.put("content", binding.descriptionInput.getText().toString());
            data.put("review_type", "Complain");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("en", "video_call_submit_review");
            jsonObject.put("data", data);

            SocketManager.getInstance().send(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
