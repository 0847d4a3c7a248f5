/*
 * Shows a two-column grid of chat rooms that it loads over the shared socket. On create and on
 * each resume the activity adds itself as a socket listener and connects. Once onConnected sees a
 * live socket it sends a "grp_chatroom_list" request, and call turns the reply into RoomItem
 * objects and gives the grid a fresh adapter on the UI thread. The adapter animates each room's
 * count and marks up to two positions from the session's room codes with an overlay and blurred
 * banner. Tapping an unmarked room opens ChatActivity.
 */
package com.garrolio.videocall.chatModule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityChatRoomRealBinding;
import com.sdk.ads.ads.AllNativeAds;
import unnamed.BaseActivity;
import unnamed.ChatRoomItemBinding;
import io.socket.client.Socket;
import unnamed.RoomItem;
import unnamed.SocketListener;
import unnamed.SocketManager;
import unnamed.ConfigStore;
import unnamed.WindowHelper;

public class ChatRoomActivity extends BaseActivity implements SocketListener {

    public ActivityChatRoomRealBinding binding;
    public ArrayList<RoomItem> rooms = new ArrayList<>();
    public ChatRoomItemBinding selectedItemBinding;
    /**
     * Starts at 0, and the click handler records a tapped overlay row only while it is still 0.
     * Selecting position 0 stores 0 again, so that row never makes later taps show the wait toast.
     */
    public int pendingPosition = 0 ;
    public int selectedPosition;
    public RoomItem selectedRoom;
    public ConfigStore userSession;
    public static Context activityContext;
    @Override
    public void call(Object... objects) {
        // The cast is outside the try, so a first argument that is not a JSONObject throws to the
        // caller instead of being logged.
        JSONObject jsonObject = (JSONObject) objects[0];
        Log.e("ChatRoom",""+jsonObject);
        try {
            String eventName= jsonObject.getString("en");
            int index;
            // Maps the event name to an index first; any other event becomes -1, which the second
            // switch ignores.
            switch (eventName) {
                case "grp_chatroom_list":
                    index = 0;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    JSONObject message = jsonObject.getJSONObject("data");
                    JSONArray rooms_data = message.getJSONArray("room");
                    // The list is replaced rather than appended to. A fresh adapter is set on each
                    // event, so the grid always mirrors the latest reply. The new list is filled here
                    // and takes the old one's place on the UI thread, where the grid reads it.
                    ArrayList<RoomItem> newRooms = new ArrayList<>();
                    for (int i = 0; i < rooms_data.length(); i++) {
                        JSONObject roomObject = rooms_data.getJSONObject(i);
                        RoomItem roomItem = new RoomItem();
                        roomItem.setRoomName(roomObject.getString("roomname"));
                        roomItem.setBannerImg(roomObject.getString("banner_img"));
                        roomItem.setBlurBanner(roomObject.getString("blur_banner"));
                        roomItem.setIconImg(roomObject.getString("icon_img"));
                        // Every room gets the same literal "info" text, not a value from the
                        // reply.
                        roomItem.setInfo("info");
                        Random random = new Random();
                        int max = 5000, min = 1100;
                        // nextInt(3901) gives 0..3900, so the count falls in 1100..5000; for
                        // example a draw of 1200 stores "2300". It is kept as a string and parsed
                        // back to an int in onBindViewHolder.
                        int count = random.nextInt(max - min + 1) + min;
                        roomItem.setCount(""+count);
                        newRooms.add(roomItem);
                    }
                    RxScheduler.runOnUi(call -> {
                        rooms = newRooms;
                        // An empty reply leaves the progress bar visible.
                        if (rooms.size() != 0) {
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                        // The activity's rooms and the adapter's rooms are the same list here, so
                        // onBindViewHolder gets the same rows whether it reads counts through
                        // ChatRoomActivity.this.rooms or names through its own field.
                        binding.recyclerView.setAdapter(new ChatRoomAdapter(this, rooms));
                    });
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
        // The list is requested only when the socket reports it is connected.
        if(socket.connected()){
            requestRoomList();
        }
    }

    public void requestRoomList() {
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("package","com.garrolio.videocall");
            // Needs userSession, which onCreate creates before it first calls registerEvents.
            jsonObject.put("UserId",userSession.getUserId());
            JSONObject finalObject = new JSONObject();
            finalObject.put("en","grp_chatroom_list");

            finalObject.put("data",jsonObject);
            SocketManager.getInstance().send(finalObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_chat_room_real);
        AppController.getInstance().currentActivity = this;
        activityContext=this;
        userSession = new ConfigStore(this);
        WindowHelper.apply(this);
        AllNativeAds.NativeBanner(this, binding.bannerContainer);
        userSession = new ConfigStore(this);
        // Registration happens here and again in onResume, while onPause, onStop and onDestroy
        // all unregister.
        registerEvents();
        binding.backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ChatRoomActivity.this,2);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
    }

    public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.RoomViewHolder> {

        public Activity activity;
        public ArrayList<RoomItem> rooms = new ArrayList<>();

        public ChatRoomAdapter(Activity activity, ArrayList<RoomItem> roomItems) {
            this.activity = activity;
            // Keeps the caller's list rather than a copy, replacing the empty list the field
            // starts with.
            rooms = roomItems;
        }

        public class RoomViewHolder extends RecyclerView.ViewHolder {

            public ChatRoomItemBinding binding;
            /**
             * Kept so onViewRecycled can cancel this row's animation.
             */
            public ValueAnimator countAnimator;

            public RoomViewHolder(ChatRoomItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
            }

        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Starts the first delayed change of the shared animation values as soon as the
            // adapter is attached.
            scheduleRandomRefresh();
        }

        /**
         * randomValue is drawn from minValue..maxValue. animationDelta starts at 1, which is odd,
         * so rows bound before the first refresh count up by 1.
         */
        public int minValue=0, maxValue=5;
        public int randomValue, animationDelta=1;
        public void scheduleRandomRefresh() {
            // The Handler uses the looper of the calling thread, which is the UI thread for these
            // calls. The new values only affect rows bound after the 5 second delay.
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            // nextInt(40)+11 gives a delta of 11..50, and the next line gives a
                            // randomValue of 0..5.
                            animationDelta = new Random().nextInt(40)+11;
                            randomValue = new Random().nextInt(maxValue - minValue + 1) + minValue;
                        }
                    }, 5000);
        }

        @Override
        public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChatRoomItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.chat_room_item, parent, false);
            return new RoomViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(RoomViewHolder holder, int position) {
            ChatRoomItemBinding itemBinding = holder.binding;
            ValueAnimator animator;
            // An even delta counts down and an odd one counts up. For example, a count of 2300
            // with delta 24 runs from 2300 to 2276 over 2 seconds, and with delta 1 it runs to
            // 2301.
            if(animationDelta % 2 == 0){
                animator = ValueAnimator.ofInt(Integer.parseInt(ChatRoomActivity.this.rooms.get(position).getCount()), Integer.parseInt(ChatRoomActivity.this.rooms.get(position).getCount()) - animationDelta);
            }else{
                animator = ValueAnimator.ofInt(Integer.parseInt(ChatRoomActivity.this.rooms.get(position).getCount()), Integer.parseInt(ChatRoomActivity.this.rooms.get(position).getCount()) + animationDelta);
            }

            animator.setDuration(2000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes into countText, so the text shown when the animation ends
                    // is what a tap passes on as roomCount.
                    itemBinding.countText.setText(animation.getAnimatedValue().toString());
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Each finished animation queues another delayed refresh of the shared delta,
                    // one for each row that finishes.
                    scheduleRandomRefresh();
                }
            });

            animator.start();
            holder.countAnimator = animator;
            itemBinding.roomNameText.setText(rooms.get(position).getRoomName());
            // The first two digits of the session's room codes mark positions shown with the overlay and blurred banner
            String roomCode = userSession.getRoomCodes();
            String firstNum = String.valueOf(roomCode.charAt(0));
            String secondNum = String.valueOf(roomCode.charAt(1));
            if ((Integer.parseInt(firstNum) != 0) && Integer.parseInt(firstNum) == position ) {
                itemBinding.lockView.setVisibility(View.VISIBLE);
                Glide.with(activity).load(rooms.get(position).getBlurBanner()).into(itemBinding.bannerImage);

            }else if ((Integer.parseInt(secondNum) != 0) && position == Integer.parseInt(secondNum)) {
                itemBinding.lockView.setVisibility(View.VISIBLE);
                Glide.with(activity).load(rooms.get(position).getBlurBanner()).into(itemBinding.bannerImage);
            }else{
                itemBinding.lockView.setVisibility(View.GONE);
                Glide.with(activity).load(rooms.get(position).getBannerImg()).into(itemBinding.bannerImage);
            }
            itemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows showing the overlay or the loading view go to the selection branch; all
                    // other rows open the chat.
                    if(itemBinding.lockView.getVisibility() == View.VISIBLE || itemBinding.loadingView.getVisibility() == View.VISIBLE){
                        // A selection is recorded only while nothing is pending and this row is
                        // not loading; otherwise the wait toast is shown.
                        if (pendingPosition == 0 && itemBinding.loadingView.getVisibility() == View.GONE) {
                            try {
                                selectedItemBinding = itemBinding;
                                selectedRoom = rooms.get(position);
                                selectedPosition = position;
                                pendingPosition = position;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            Toast.makeText(activity, "Ads Loading is in progress, pLease wait...", Toast.LENGTH_SHORT).show();
                        }
                    } else{
                        String roomName = rooms.get(position).getRoomName();
                        // The room name is stored globally and the chatroom event is sent before
                        // ChatActivity starts with the name and the count currently on screen.
                        CommonClass.room_name = roomName;
                        CommonClass.ChatroomEventInitOnly(ChatRoomActivity.this, roomName, userSession.getUserId());
                        Intent chatIntent=new Intent(activity,ChatActivity.class);
                        chatIntent.putExtra("room_name", rooms.get(position).getRoomName());
                        chatIntent.putExtra("roomCount", itemBinding.countText.getText().toString());
                        activity.startActivity(chatIntent);
                    }
                }
            });
        }
        @Override
        public void onViewRecycled(RoomViewHolder holder) {
            super.onViewRecycled(holder);
            holder.itemView.clearAnimation();
            // Stops the row's count animation, which would go on writing into the room shown next.
            if (holder.countAnimator != null) holder.countAnimator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause, onStop and onDestroy all remove the listener, so removal runs several times as
        // the screen goes away; onResume adds it back.
        unregisterEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a fresh start this follows the registerEvents call in onCreate, so addListener and
        // connect run twice.
        registerEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEvents();
    }

    public void unregisterEvents(){
        SocketManager.getInstance().removeListener(this);
    }
}
