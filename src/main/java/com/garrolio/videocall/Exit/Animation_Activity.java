/*
 * A screen with a playing animation, a privacy policy link and a three-column grid of promoted
 * apps, plus a skip button. onCreate binds the layout, starts an interstitial load, connects to a
 * socket through SocketManager and builds the grid list from featured apps followed by shuffled
 * copies of moreApps. When the socket reports a connection, the screen sends a purchase-pack list
 * request carrying the user id. Skip leaves through the interstitial helper, while back goes
 * straight to StartNewActivity. The socket listener is removed in onDestroy.
 */
package com.garrolio.videocall.Exit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.activity.StartNewActivity;
import com.sdk.ads.adsCode.AllInterstitialAdsPriorityGroupTwo;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AppItem;
import unnamed.AppListData;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import unnamed.ConfigStore;
import unnamed.SkipActivityAnimationBinding;
import unnamed.SkipItemFileBinding;
import io.socket.client.Socket;
import unnamed.SocketListener;
import unnamed.SocketManager;

public class Animation_Activity extends AppCompatActivity implements SocketListener {
    /**
     * Static, so each new instance replaces the list; the adapter holds this same list object.
     */
    public static ArrayList<AppItem> items;
    public SkipActivityAnimationBinding binding;
    public Socket socket;
    public ItemAdapter adapter;
    /**
     * onRequestPermissionsResult checks grantResults by index 0 to 4, so the order here matters.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public ConfigStore userSession;

    @Override
    public void call(Object... args) {
        JSONObject json = (JSONObject) args[0];
    }

    /**
     * Calls init, then registers this screen as a listener, then connects; unregisterListener
     * removes it again in onDestroy.
     */
    public void BindService() {
        SocketManager.getInstance().init();
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Only a connected socket is kept; then the purchase list request is sent and the
     * AppController reconnect counter is reset to zero.
     */
    @Override
    public void onConnected(Socket socket) {
        if (socket.connected()) {
            this.socket = socket;
            loadPurchaseList();
            try {

                AppController.getInstance().reconnectCount = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a message with the event name under "en" and a data object holding the package name
     * and UserId; it does nothing when the socket is null or disconnected. The inner catch logs
     * JSON or send errors, and the outer one shows a connectivity toast.
     */
    public void loadPurchaseList() {
        try {
            if (socket != null && socket.connected()) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("package", "com.examplecorp.videocall");
                    object.put("UserId", userSession.getUserId());
                    JSONObject json = new JSONObject();
                    json.put("en", "examplecorp_Live_purchase_pack_list");
                    json.put("data", object);
                    SocketManager.getInstance().send(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Back always goes to StartNewActivity and closes this screen, instead of returning to whatever
     * was below.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,StartNewActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.skip_activity_animation);

        // Created before BindService, because the connection callback reads the user id from it.
        userSession = new ConfigStore(Animation_Activity.this);
        ActivityHelper.prepareWindow(Animation_Activity.this);
        // Starts an interstitial load at once; the skip button later leaves through the same ad
        // helper class.
        AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(Animation_Activity.this, "Fail");

        binding.animationView.playAnimation();

        // The underline span covers the whole text, from 0 to its length.
        SpannableString content = new SpannableString("Privacy Policy");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.privacyPolicyText.setText(content);
        binding.privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://examplecorp.example/privacypolicy.html"));
                startActivity(i);
            }
        });
        BindService();

        // Featured apps always come first and keep their order; moreApps is a static list shuffled
        // in place, so its order also changes for other readers of AppListData.
        items = new ArrayList<>();
        items.addAll(AppListData.featuredApps);
        Collections.shuffle(AppListData.moreApps);
        items.addAll(AppListData.moreApps);

        // Repeat the shuffled list more often the shorter it is, to fill the grid
        if (items.size() <= 10) {
            // The size checked is after the first copy: with 2 featured and 6 more apps, size 8 is
            // at most 10, so five more copies give 8 + 5 × 6 = 38 items.
            for (int i = 0; i < 5; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else if (items.size() <= 20) {
            for (int i = 0; i < 4; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else if (items.size() <= 30) {
            for (int i = 0; i < 3; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else if (items.size() <= 40) {
            for (int i = 0; i < 2; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else {
            // Above 40 items, moreApps appears exactly twice.
            Collections.shuffle(AppListData.moreApps);
            items.addAll(AppListData.moreApps);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ItemAdapter(this, items, true);
        binding.recyclerView.setAdapter(adapter);
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to StartNewActivity through the ad helper rather than startActivity, unlike
                // onBackPressed.
                AllInterstitialAdsPriorityGroupTwo.ChangeActivityWithAds(Animation_Activity.this, StartNewActivity.class, "true");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops SocketManager from calling back into a destroyed activity.
        unregisterListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Below Android M there are no runtime permissions, so nothing is requested again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        try {

            // The first denied entry, in array order, requests all five permissions again with
            // request code 100.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[4] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        // Records this screen as AppController's current activity before super.onResume runs.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    public void unregisterListener() {
        SocketManager.getInstance().removeListener(this);
    }

    /**
     * An inner class, so each adapter keeps a reference to the enclosing activity; it shows the
     * list it is given, without copying it.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        public ArrayList<AppItem> items = new ArrayList<>();

        public Activity activity;

        public ItemAdapter(Animation_Activity activity, ArrayList<AppItem> items, boolean wht) {
            LayoutInflater.from(activity);
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            SkipItemFileBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.skip_item_file, parent, false);
            return new ItemViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            try {
                final SkipItemFileBinding binding = holder.binding;
                // Marquee scrolling runs only while the TextView is selected, so setSelected(true)
                // is needed.
                binding.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                binding.nameText.setSelected(true);

                // Either way Glide loads the icon into the row, showing the launcher icon while
                // loading and when the load fails.
                if (items.get(position).getIcon().endsWith(".png") || items.get(position).getIcon().endsWith(".jpg")) {
                    Glide.with(activity).asDrawable().load(items.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(binding.iconImage);
                } else {
                    Glide.with(activity).asDrawable().load(items.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(binding.iconImage);
                }

                binding.nameText.setText(items.get(position).getName());
                binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap hands the item's link to AppListData.openLink with the adapter's
                        // activity.
                        AppListData.openLink(activity, items.get(position).getLink());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach the row's views directly.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public SkipItemFileBinding binding;

            public ItemViewHolder(SkipItemFileBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
