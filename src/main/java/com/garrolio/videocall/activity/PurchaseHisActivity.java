/*
 * Shows the stored user's purchased packs in a list that is fed over a socket. onCreate sets up
 * the layout and session and registers with the socket manager. Once onConnected reports a live
 * socket, requestHistory sends a history event carrying the user id. The reply arrives in call,
 * which rebuilds purchases from its JSON array and then, on the UI thread, either installs a fresh
 * HistoryAdapter over that list or shows the empty state. onDestroy removes the listener, so later
 * replies no longer reach this screen.
 */
package com.garrolio.videocall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ConfigStore;
import androidx.databinding.DataBindingUtil;
import unnamed.HisRoomItemBinding;
import unnamed.ProgressListBinding;
import unnamed.PurchasePack;
import unnamed.SocketListener;
import unnamed.SocketManager;
import io.socket.client.Socket;

public class PurchaseHisActivity extends BaseActivity implements SocketListener {

    public ProgressListBinding binding;
    public ConfigStore session;
    public Socket socket;
    /**
     * Replaced rather than cleared on each successful reply. The adapter built in showHistory
     * keeps whichever list was current when it ran.
     */
    public ArrayList<PurchasePack> purchases=new ArrayList<>();

    /**
     * Builds a new adapter over the current purchases instead of notifying an old one, so every
     * reply replaces all rows. The response argument is not used. emptyView was already hidden by
     * call before this runs.
     */
    private void showHistory(Object response) {
        HistoryAdapter historyAdapter = new HistoryAdapter(this,purchases);
        binding.recyclerView.setAdapter(historyAdapter);
        binding.loadingView.setVisibility(View.GONE);
        binding.emptyMessage.setVisibility(View.GONE);

    }

    /**
     * Runs only for a reply whose status is not success, and it leaves any adapter the list
     * already had in place.
     */
    private void showEmptyState(Object response) {
        binding.loadingView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyMessage.setVisibility(View.VISIBLE);

    }

    /**
     * The activity is added as a listener before connect is called, so a connection made by that
     * call can reach onConnected and trigger requestHistory.
     */
    public void BindService() {
        SocketManager.getInstance().init();
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Shows one row per PurchasePack through the his_room_item data-binding layout. It keeps the
     * list reference it is given, so its row count is that list's size.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

        public Activity context;
        public ArrayList<PurchasePack> items = new ArrayList<>();


        public HistoryAdapter(Activity activity, ArrayList<PurchasePack> items) {
            this.context = activity;
            this.items = items;

        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView attaches each row itself.
            HisRoomItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.his_room_item, parent, false);
            return new HistoryViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {

            HisRoomItemBinding binding = holder.binding;
            // formatDate returns null for a start date that does not match its input pattern, and
            // TextView shows null as empty text.
            String date=formatDate(items.get(position).getStartDate());
            binding.packNameText.setText(items.get(position).getPackName());
            binding.dateText.setText(date);
            // The price is the rupee sign, a space and the pack_price integer with no decimal
            // formatting, so 199 is shown as "₹ 199".
            binding.priceText.setText("₹ "+items.get(position).getPackPrice());

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            public HisRoomItemBinding binding;


            public HistoryViewHolder(HisRoomItemBinding bindingItem )

            {
                super(bindingItem.getRoot());
                this.binding = bindingItem;

            }
        }

        @Override
        public void onViewDetachedFromWindow(HistoryViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on a row as it leaves the window, so a recycled
            // view does not carry it over.
            holder.itemView.clearAnimation();
        }

    }

    /**
     * Socket callback; it may arrive off the UI thread, so every view update goes through
     * RxScheduler.runOnUi. Events other than the history event fall through and are
     * ignored. Any missing key or wrong type throws and is only printed, leaving the screen as it
     * was.
     */
    @Override
    public void call(Object... args) {
        // The first argument must be a JSONObject. This cast and the log line sit outside the try,
        // so a different type throws here and is not caught.
        JSONObject obj = (JSONObject) args[0];
        Log.e("sasas", "==" + obj.toString());
        try {
            String event = obj.getString("en");
            switch (event) {
                case "v2_Live_purchase_pack_history": {
                    JSONObject data = obj.getJSONObject("data");
                    // The status is compared ignoring case, so "SUCCESS" counts too. A missing
                    // "status" key throws and is only printed, and the screen does not change.
                    if (data.getString("status").equalsIgnoreCase("success")) {

                        RxScheduler.runOnUi(response -> binding.emptyView.setVisibility(View.GONE));
                        JSONArray array = data.getJSONArray("data");
                        // A fresh list on every reply means a repeated reply replaces the earlier
                        // rows instead of appending to them. An empty array yields an adapter with
                        // no rows, not the empty state.
                        purchases = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            PurchasePack pack = new PurchasePack();
                            pack.setPackName(object.getString("pack_name"));
                            pack.setId(object.getString("_id"));
                            pack.setEndDate(object.getString("end_date"));
                            pack.setStartDate(object.getString("start_date"));
                            // pack_price is read with getInt, so a value that cannot be read as a
                            // number throws and drops the whole reply before any list is shown.
                            pack.setPackPrice(object.getInt("pack_price"));
                            purchases.add(pack);
                        }
                        RxScheduler.runOnUi(response -> showHistory(response));
                    } else {
                        RxScheduler.runOnUi(response -> showEmptyState(response));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the socket and requests the history only on a real connection. A disconnected socket
     * is ignored.
     */
    @Override
    public void onConnected(Socket socket) {
        if (socket.connected()) {
            this.socket = socket;
            requestHistory();
        }

    }

    /**
     * Sends an event named v2_Live_purchase_pack_history whose data holds UserId. call matches the
     * reply by that same event name. session must already be set, and onCreate sets it before
     * BindService.
     */
    public final void requestHistory() {
        try {
            JSONObject item = new JSONObject();
            item.put("UserId", session.getUserId());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("en", "v2_Live_purchase_pack_history");
            jsonObject.put("data", item);
            SocketManager.getInstance().send(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reorders the input fields as month/day/year followed by the time, and drops the
     * milliseconds. The trailing Z is matched as a literal letter. A string without the
     * millisecond part fails to parse and yields null.
     */
    public String formatDate(String originalDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        try {
            Date date = inputFormat.parse(originalDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so anything that happens on back is left to the ad
        // helper.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(PurchaseHisActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, socket events no longer call into this activity or its views.
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(PurchaseHisActivity.this);

        // binding has to exist before NativeBanner and before BindService, because a socket reply
        // handled in call uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchasehist);
        session = new ConfigStore(this);
        AllNativeAds.NativeBanner(this,binding.adContainer);
        BindService();

        // A one-column grid, which lays the rows out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onBackPressed();
            }
        });
    }
}
