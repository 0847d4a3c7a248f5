/*
 * Lets a user who is not yet registered pick a nickname and finishes registration from the
 * server's reply. onCreate fills the field with the stored nickname, joins the shared
 * SocketManager as a listener and connects it. A register tap checks the nickname and the network,
 * stores the nickname, shows a non-cancelable progress dialog and asks AppController to refresh
 * the session. Socket events come back through call(), which accepts only register replies while
 * that dialog exists, copies the reply's user into ConfigStore and opens RoomActivityOne on the
 * main thread. onDestroy removes the listener.
 */
package com.garrolio.videocall.newVideoCode;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;

import io.socket.client.Socket;

import org.json.JSONObject;

import unnamed.ActivityRegisterBinding;
import unnamed.BaseActivity;
import unnamed.ConfigStore;
import unnamed.NetworkChecker;
import unnamed.SocketListener;
import unnamed.SocketManager;

/**
 * Registration, opened while the user is not registered: the nickname typed here goes out in the
 * register request, the reply's user is stored and the video home opens.
 */
public class RegisterActivity extends BaseActivity implements SocketListener {

    public ActivityRegisterBinding binding;
    public ConfigStore configStore;
    public NetworkChecker networkChecker;
    /**
     * Non-null only between register() and openVideoHome(), so it also marks that this screen has
     * a register request pending, which call() checks.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        configStore = new ConfigStore(this);
        networkChecker = new NetworkChecker(this);

        binding.nicknameInput.setText(configStore.getNickname());
        binding.backButton.setOnClickListener(view -> onBackPressed());
        // SingleClickListener drops a tap that comes within a second of the last one it let
        // through, so a quick double tap starts one request.
        binding.registerButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                register();
            }
        });

        // Added here and removed in onDestroy, so replies reach this screen only while it exists.
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SocketManager.getInstance().removeListener(this);
    }

    public void register() {
        // The text is trimmed first, so a nickname of only spaces counts as empty and shows the
        // field error.
        String nickname = binding.nicknameInput.getText().toString().trim();
        if (nickname.isEmpty()) {
            binding.nicknameInput.setError("Enter a nickname");
            binding.nicknameInput.requestFocus();
            return;
        }
        if (!networkChecker.isConnected()) {
            Toast.makeText(this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // The register request is the app's own (AppController), sent with the chosen nickname.
        configStore.setNickname(nickname);
        // The dialog cannot be cancelled, so it stays up until a matching reply arrives and
        // openVideoHome dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Registering...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppController.getInstance().refreshSession();
    }

    @Override
    public void call(Object... args) {
        // The first argument is taken as the event object carrying the "en" event name and the
        // "data" payload.
        JSONObject receivedData = (JSONObject) args[0];
        try {
            // Any other event name is ignored; a missing "en" throws JSONException, which the
            // catch below logs.
            if (!receivedData.getString("en").equals("video_call_Mini_App_register")) {
                return;
            }
            // Only the reply to this screen's own request counts; Home's register replies also
            // reach every listener.
            if (progressDialog == null) {
                return;
            }
            // Fields are stored one by one, so a missing field throws midway: values stored before
            // it stay, the registered flag stays unset and the screen does not move on.
            JSONObject dataObject = receivedData.getJSONObject("data");
            CommonClass.SocketId = dataObject.getString("socketid");
            configStore.setUserId(dataObject.getString("Id"));
            configStore.setNickname(dataObject.getString("nickname"));
            configStore.setLoginType(dataObject.getString("login_type"));
            configStore.setPhoneNo(dataObject.getString("phone_no"));
            // Age is stored as a fixed value rather than read from the reply.
            configStore.setAge("23");
            configStore.setProfilePic(dataObject.getString("pp"));
            configStore.setRegistered(true);
            // call() may run off the main thread, and the dialog and startActivity need it, so the
            // switch is posted through RxScheduler.
            RxScheduler.runOnUi(o -> openVideoHome());
        } catch (Exception e) {
            Log.e("RegisterActivity", "register reply: " + e);
        }
    }

    private void openVideoHome() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clearing the marker makes call() ignore any later register reply.
        progressDialog = null;
        startActivity(new Intent(RegisterActivity.this, RoomActivityOne.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // finish() removes this screen, so back from the video home does not return to
        // registration.
        finish();
    }

    /**
     * Connecting starts nothing here; only the register button sends a request.
     */
    @Override
    public void onConnected(Socket socket) {
    }
}
