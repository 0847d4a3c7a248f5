/*
 * Lets the user keep the current nickname or choose a new one, pick a gender and upload a profile
 * picture before entering the chat room list. A new nickname takes two socket round trips.
 * sendNicknameCheck sends "dartush_mini_app_user_nickname", and a "true" status in the reply
 * triggers sendProfileUpdate. A success status on a "dartush_Live_profile_update" reply then saves
 * the nickname and closes the screen. A picked image is read by loadBitmapFromUri, scaled, written
 * by saveBitmapToGallery and sent by uploadProfileImage, whose reply stores the uploaded URL in
 * the session. Both nickname sends do nothing while that URL is empty.
 */
package com.garrolio.videocall.chatModule;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import unnamed.ProfileEditLayoutBinding;
import com.sdk.ads.ads.AllNativeAds;
import unnamed.BaseActivity;
import io.socket.client.Socket;
import unnamed.MultipartRequest;
import unnamed.SocketListener;
import unnamed.SocketManager;
import unnamed.ConfigStore;
import unnamed.WindowHelper;

public class GroupChatingResActivity extends BaseActivity implements SocketListener {

    public ProfileEditLayoutBinding binding;
    /**
     * nicknameChoice is "1" to keep the current nickname and "0" to enter a new one; it starts at
     * "0". gender starts as "Female" and changes only through the three gender buttons.
     */
    public String nicknameChoice = "0", gender="Female";
    /**
     * Holds the path returned by saveBitmapToGallery, or "" when saving hit a
     * NullPointerException.
     */
    public String imagePath;
    public ConfigStore userSession;

    // Writes the bitmap under the app's external Profile folder and registers it in the media store
    public String saveBitmapToGallery(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        try {
            // The file ends up at <external
            // storage>/Android/data/com.garrolio.videocall/Profile/<fileName>.
            String root = Environment.getExternalStorageDirectory().toString();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                // The bitmap is compressed in memory at quality 75 before any file is opened.
                bitmap.compress(format, 75, bytes);
                File profileDir = new File(root
                        + "/Android/data/com.garrolio.videocall/Profile/");
                if (!profileDir.exists()) {
                    // mkdirs also creates any missing parent folders.
                    profileDir.mkdirs();
                }
                File file = new File(profileDir, fileName);
                try {
                    // createNewFile returns false for an existing file, and the stream below then
                    // overwrites it. With the fixed name passed from onActivityResult, each pick
                    // replaces the previous image.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fo = null;
                try {
                    fo = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    // If the stream could not be opened, fo is still null here. The
                    // NullPointerException skips the media-store insert and the inner catch
                    // returns "".
                    fo.write(bytes.toByteArray());
                    fo.close();
                    Log.e("Success", "Final Image Saved - " + fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ContentValues values = new ContentValues();
                Date date = null;
                try {
                    // The date is parsed from a constant, so every saved image gets the same
                    // DATE_ADDED text.
                    date = new SimpleDateFormat("dd/MM/yyyy").parse("04/05/2017");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy");
                String finalText = simpleDateFormat.format(date);
                values.put(MediaStore.Images.Media.TITLE, fileName);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
                values.put(MediaStore.Images.Media.DATE_ADDED, finalText);
                values.put(MediaStore.Images.Media.DATE_TAKEN, "");
                values.put(MediaStore.Images.Media.DATE_MODIFIED, "");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.ORIENTATION, 0);
                File f = new File(file.getAbsolutePath());
                File parent = f.getParentFile();
                String path = parent.toString().toLowerCase();
                String name = parent.getName().toLowerCase();
                // The bucket id is the hash of the lowercased folder path, and the bucket name is
                // the lowercased folder name.
                values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
                values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
                // The size is read after the write, so it counts the bytes just written.
                values.put(MediaStore.Images.Media.SIZE, f.length());

                GroupChatingResActivity.this .getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Both catches handle only NullPointerException and return ""; other runtime
                // exceptions propagate to the caller.
                return file.getPath();
            }
            catch(NullPointerException npe){
                Log.e("error", "SAve to disk");
                return "";
            }
        }
        catch(NullPointerException npe){
            Log.e("error", "SAve to disk");
            return "";
        }
    }

    /**
     * Created by showUploadProgress and dismissed by either upload callback.
     */
    public ProgressDialog progressDialog ;
    @Override
    public void call(Object... objects) {
        // The cast is outside the try, so a first argument that is not a JSONObject throws to the
        // caller.
        JSONObject jsonObject = (JSONObject) objects[0];
        Log.e("GroupChatRes",jsonObject.toString());
        try {
            String eventName= jsonObject.getString("en");
            int index;
            switch (eventName) {
                case "dartush_mini_app_user_nickname":
                    index = 0;
                    break;
                case "dartush_Live_profile_update":
                    index = 1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    JSONObject messageObject = jsonObject.getJSONObject("data");
                    String nicknameStatus = messageObject.getString("status");
                    // The status is compared as the string "true", not as a JSON boolean.
                    if(nicknameStatus.equals("true")){
                        RxScheduler.runOnUi(call -> {
                            // Runs on the UI thread because sendProfileUpdate reads the nickname
                            // input field.
                            sendProfileUpdate();
                        });
                    }else{
                        RxScheduler.runOnUi(call -> {
                            Toast.makeText(GroupChatingResActivity.this, "Nick Name Allready Exit.", Toast.LENGTH_SHORT).show();
                        });
                    }
                    break;
                case 1:
                    messageObject = jsonObject.getJSONObject("data");
                    String status = messageObject.getString("status");
                    if(status.equals("success")){
                        RxScheduler.runOnUi(call -> {
                            // The nickname saved is whatever the input holds when this reply
                            // arrives.
                            userSession.setNickname(binding.nicknameInput.getText().toString());
                            userSession.setNickname(binding.nicknameInput.getText().toString());
                            // ChatCall is read before finish. finish does not end this block, so
                            // ChatRoomActivity still starts after it.
                            boolean ChatCall = CommonClass.ChatCall;
                            finish();
                            if (ChatCall) {
                                startActivity(new Intent(GroupChatingResActivity.this, ChatRoomActivity.class));
                            }
                        });
                    }else {
                        RxScheduler.runOnUi(call -> {
                            Toast.makeText(GroupChatingResActivity.this, "Nick Name Not Set.", Toast.LENGTH_SHORT).show();
                        });
                    }
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void registerEvents() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();

    }
    @Override
    public void onConnected(Socket socket) {
        // Nothing is sent on connect; requests go out only from the submit button.
        socket.connected();
    }

    public void sendNicknameCheck(){
        // The nickname input and the stored profile picture must both be non-empty. Otherwise
        // nothing is sent and no message is shown.
        if(!binding.nicknameInput.getText().toString().equals("") && !userSession.getProfilePic().equals("")){
            try {
                JSONObject upData = new JSONObject();
                upData.put("nickname", binding.nicknameInput.getText().toString());

                JSONObject finalObject = new JSONObject();
                finalObject.put("en", "dartush_mini_app_user_nickname");

                finalObject.put("data", upData);
                SocketManager.getInstance().send(finalObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1008 is the request code used by both places that open the image chooser.
            if (requestCode == 1008) {
                // Expects a result Intent that carries the picked image's URI.
                Uri selectedImageUri = data.getData();
                String selectedImagePath = selectedImageUri.toString();
                Bitmap originalBitmap = loadBitmapFromUri(selectedImagePath);
                int width = 600;
                int height = 600;
                // loadBitmapFromUri returns null when reading the image fails; nothing is saved or
                // uploaded then.
                if (originalBitmap == null)
                    return;
                // Scaled to exactly 600x600 without keeping the aspect ratio, and without
                // filtering.
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
                imagePath = saveBitmapToGallery(scaleBitmap, "profile_img" + "1.jpg",
                        Bitmap.CompressFormat.JPEG);


                binding .profileImage.setImageURI(Uri.parse(imagePath));
                uploadProfileImage(imagePath);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_group_chating_res);
        WindowHelper.apply(this);
        AllNativeAds.NativeBanner(this, binding.bannerContainer);
        userSession = new ConfigStore(this);
        // Shows the stored nickname so the user can choose to keep it.
        binding.currentNicknameText.setText(userSession.getNickname());
        registerEvents();
        binding.submitButton.setOnClickListener(view -> {
            // nicknameChoice "1" means keep the current nickname, and "0" means enter a new one through
            // the server check. In the keep branch, the chatroom is registered with the kept
            // nickname and the selected gender.
            if(nicknameChoice.equals("1")){
                // Writes the stored nickname back unchanged.
                userSession.setNickname(userSession.getNickname());
                boolean ChatCall = CommonClass.ChatCall;
                finish();
                if (ChatCall) {
                    // The selected gender reaches the server only on this keep path;
                    // sendProfileUpdate does not include it.
                    CommonClass.RegisterChatroomEventInitOnly(this,userSession.getNickname(),gender);
                    startActivity(new Intent(GroupChatingResActivity.this, ChatRoomActivity.class));
                }
            }else{
                sendNicknameCheck();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The radio buttons are plain images. Each handler marks itself selected and the others
        // unselected by swapping drawables, and keeping the nickname hides the input layout.
        binding .keepNicknameRadio.setOnClickListener(view -> {
            nicknameChoice = "1";
            binding.keepNicknameRadio.setImageResource(R.drawable.ic_radio_sel);
            binding.newNicknameRadio.setImageResource(R.drawable.ic_radio_unsel);
            binding .nicknameLayout.setVisibility(View.GONE);
        });
        binding .newNicknameRadio.setOnClickListener(view -> {
            nicknameChoice = "0";
            binding.keepNicknameRadio.setImageResource(R.drawable.ic_radio_unsel);
            binding.newNicknameRadio.setImageResource(R.drawable.ic_radio_sel);
            binding .nicknameLayout.setVisibility(View.VISIBLE);
        });
        binding .maleRadio.setOnClickListener(view -> {
            gender="Male";
            binding.maleRadio.setImageResource(R.drawable.ic_radio_sel);
            binding.femaleRadio.setImageResource(R.drawable.ic_radio_unsel);
            binding.otherRadio.setImageResource(R.drawable.ic_radio_unsel);
        });
        binding .femaleRadio.setOnClickListener(view -> {
            gender="Female";
            binding.maleRadio.setImageResource(R.drawable.ic_radio_unsel);
            binding.femaleRadio.setImageResource(R.drawable.ic_radio_sel);
            binding.otherRadio.setImageResource(R.drawable.ic_radio_unsel);
        });
        binding .otherRadio.setOnClickListener(view -> {
            gender="Other";
            binding.maleRadio.setImageResource(R.drawable.ic_radio_unsel);
            binding.femaleRadio.setImageResource(R.drawable.ic_radio_unsel);
            binding.otherRadio.setImageResource(R.drawable.ic_radio_sel);
        });
        binding .pickPhotoButton.setOnClickListener(view -> {
            // Both storage permissions must already be granted to open the chooser; otherwise both
            // are requested with code 125.
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                   == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED){

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1008);
            }else{
                ActivityCompat.requestPermissions(this,
                        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        125);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEvents();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, WRITE_EXTERNAL_STORAGE, is checked before the chooser opens.
        if (requestCode == 125) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1008);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        unregisterEvents();
    }

    public void unregisterEvents(){
        SocketManager.getInstance().removeListener(this);
    }

    public void sendProfileUpdate(){
        // Uses the same guard as sendNicknameCheck, so an empty input or an empty stored picture
        // URL sends nothing.
        if(!binding.nicknameInput.getText().toString().equals("") && !userSession.getProfilePic().equals("")){
            try {
                JSONObject finalObject = new JSONObject();
                JSONObject upData = new JSONObject();
                upData.put("nickname", binding.nicknameInput.getText().toString());
                upData.put("pp",userSession.getProfilePic());
                // The message sent is {"en", "data": {"UserId", "up_data": {"nickname", "pp"}}}.
                finalObject.put("UserId",userSession.getUserId());
                finalObject.put("up_data", upData);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("en", "dartush_mini_app_profile_update");
                jsonObject.put("data", finalObject);
                SocketManager.getInstance().send(jsonObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public Bitmap loadBitmapFromUri(String path) {
        Uri uri = Uri.parse(path);
        Bitmap bitmap = null;
        try {
            // An IOException is logged and null is returned, and onActivityResult stops on null.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public final void uploadProfileImage(String path) {
        // The dialog is shown before the request is queued and cannot be cancelled, so it stays up
        // until one of the callbacks dismisses it.
        showUploadProgress();
        MultipartRequest multipartRequest = new MultipartRequest(Request.Method.POST, userSession.getS3WebUrl()+"/upload", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The dialog is dismissed before parsing. If the reply has no "path", the
                    // previous profile picture URL stays in the session.
                    JSONObject jsonObject = new JSONObject(response);
                    String profileURL = jsonObject.getString("path");
                    userSession.setProfilePic(profileURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Something want to wrong!! Please upload your pic again", Toast.LENGTH_LONG).show();
            }
        });

        // The saved image file is sent as a file part named "photo".
        multipartRequest.addFilePart("photo", new File(path));
        // Turns on Volley's response caching for this request.
        multipartRequest.setShouldCache(true);
        AppController.getInstance().addToRequestQueue(multipartRequest);

    }
    public final void showUploadProgress() {
        // Each call builds a new dialog and replaces the field's reference.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait picture uploading....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }
}
