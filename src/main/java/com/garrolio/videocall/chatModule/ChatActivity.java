/*
 * Runs a group chat room screen: it joins a room over a shared socket, lists the room's history
 * and new messages, and sends typed text. ChatActivity registers itself as a SocketListener, so
 * onConnected sends the join command and call parses each incoming event by its "en" name. Rows go
 * into the messages list, which the inner MessageAdapter draws as sent, received or date-log rows
 * by ChatMessage type. A loop of a ValueAnimator and a Handler moves a member count display around
 * a random base number. Back sends a leave command and closes the screen.
 */
package com.garrolio.videocall.chatModule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.TimeAgo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityChatBinding;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.ChatMessage;
import io.socket.client.Socket;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import unnamed.ItemLogBinding;
import unnamed.ItemMessageBinding;
import unnamed.ItemMessageSendBinding;
import unnamed.ConfigStore;
import unnamed.SocketListener;
import unnamed.SocketManager;

/**
 * Serves as both the screen and the socket listener; the fields below are shared by the lifecycle
 * methods, the socket callback and the inner adapter.
 */
public class ChatActivity extends BaseActivity implements SocketListener {
    public RecyclerView.Adapter adapter;
    /**
     * Backing list for the adapter, which is handed this same list object, so each add or clear
     * here shows once notifyDataSetChanged runs; rows are added only from call, through
     * addChatMessage and addDateLog.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public ConfigStore session;
    public String roomName;
    public int baseCount = 5000; // starting number
    /**
     * Drawn from minCount to maxCount inclusive on each scheduled update, so with the values below
     * it falls in 0 to 5.
     */
    public int randomCount;
    public ActivityChatBinding binding;
    /**
     * Odd values make startCounterAnimation count up by this amount and even values count down; it
     * starts at 1, so the first animation adds one.
     */
    public int animationStep = 1; // to add or subtract next time
    /**
     * Member count text from the launching intent; the join and leave notices parse it as an int
     * and step it by one.
     */
    public String roomCount = "0";
    public int minCount = 0;
    public int maxCount = 5;
    /**
     * Holds the pending counter update, so scheduleCounterUpdate and onDestroy can cancel it by
     * clearing all of this handler's callbacks.
     */
    public Handler counterHandler = new Handler();
    public ValueAnimator counterAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        session = new ConfigStore(this);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        roomName = getIntent().getStringExtra("room_name");
        roomCount = getIntent().getStringExtra("roomCount");
        binding.countText.setText(roomCount);
        session.getNickname();
        setupViews();
        registerListener();

        // nextInt(9000) gives 0 to 8999, so the base falls from 1000 to 9999 and replaces the room
        // count set on the text above; it is not reassigned later, so every animation starts from
        // this value.
        baseCount = new Random().nextInt(9000) + 1000;
        binding.countText.setText("" + baseCount);
        // Starts the delayed update chain. The animation started on the next line reschedules when
        // it ends, which replaces that pending update, so one chain runs.
        scheduleCounterUpdate();
        startCounterAnimation();
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.roomNameText.setText(roomName);

        LinearLayoutManager messageLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short list pinned to the bottom of the view.
        messageLayoutManager.setStackFromEnd(true);
        binding.messageList.setLayoutManager(messageLayoutManager);
        adapter = new MessageAdapter(this, messages);
        binding.messageList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterListener();
        // Cancelling ends the running count animation, whose end schedules the next update, so the
        // pending updates are removed after it.
        if (counterAnimator != null) counterAnimator.cancel();
        counterHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the listener again after a pause; adding it again while connected rejoins the room.
        registerListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerListener in onResume; onStop and onDestroy remove the listener again
        // as well.
        unregisterListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterListener();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through the finish in leaveRoom, after
        // the leave command is sent.
        leaveRoom();
    }

    public void registerListener() {
        SocketManager.getInstance().addListener(this);
        // The listener is added before connect is called, so it is already in place for any
        // connection callback that follows.
        SocketManager.getInstance().connect();
    }

    /**
     * Builds a two-second animation from baseCount to baseCount plus or minus animationStep and
     * writes each frame to countText; on end it schedules the next update. Example: with base
     * 4321, step 1 is odd and runs 4321 to 4322, while step 24 is even and runs 4321 to 4297.
     */
    public void startCounterAnimation() {
        ValueAnimator animator;
        if (animationStep % 2 == 0) {
            // Subtract
            animator = ValueAnimator.ofInt(baseCount, baseCount - animationStep);
        } else {
            // Add
            animator = ValueAnimator.ofInt(baseCount, baseCount + animationStep);
        }
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.countText.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scheduleCounterUpdate();
            }
        });
        animator.start();
        // Kept so that onDestroy can cancel whichever animation is running.
        counterAnimator = animator;
    }

    /**
     * Clears any pending update first, so at most one is queued. After five seconds it draws a new
     * step from 11 to 50 (nextInt(40) gives 0 to 39) and starts the next animation, whose end
     * calls back here.
     */
    public void scheduleCounterUpdate() {
        counterHandler.removeCallbacksAndMessages(null);
        counterHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationStep = new Random().nextInt(40) + 11;
                randomCount = new Random().nextInt(maxCount - minCount + 1) + minCount;
                startCounterAnimation();
            }
        }, 5000);
    }

    /**
     * Send fires only for text that is non-blank after trimming; sendChatMessage trims and checks
     * again.
     */
    public final void setupViews() {
        binding.sendButton.setOnClickListener(view -> {
            if (!binding.messageInput.getText().toString().trim().isEmpty())
                sendChatMessage();
        });

        // Links the emoji popup button to the message input inside the root layout; the keyboard
        // open and close callbacks do nothing.
        new EmojIconActions(this, binding.rootLayout, binding.messageInput, binding.popupButton).setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {

            }

            @Override
            public void onKeyboardClose() {

            }
        });
    }

    /**
     * Hides the notice 1.5 seconds after it is shown; each showNotice posts its own hide, so quick
     * notices each schedule one.
     */
    public void hideNoticeLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideNotice();
            }
        }, 1500);
    }

    /**
     * Called only right after a row is added, so the count is at least one and the position is the
     * last row.
     */
    public final void scrollToLatest() {
        binding.messageList.scrollToPosition(adapter.getItemCount() - 1);
    }


    @Override
    public void call(Object... objects) {

        JSONObject jsonObject = (JSONObject) objects[0];
        Log.e("ChatActivity", "" + jsonObject);

        try {
            String eventname = jsonObject.getString("en");

            switch (eventname) {
                case "grp_room_join":
                    JSONObject joinRoomResponseObject = jsonObject.getJSONObject("data");
                    // "success" carries the message history for the room, while "join" is a notice
                    // that another member entered. The history replaces the rows shown, since every
                    // join, a rejoin included, sends the whole history.
                    if (joinRoomResponseObject.getString("action").equalsIgnoreCase("success")) {
                        final JSONArray msgArray = joinRoomResponseObject.getJSONArray("msg_list");
                        // Each message gets its own UI task: index 0 clears the list first, and
                        // the last one adds a date log row from its own date. Example: three
                        // messages give a clear, rows 0 to 2, then one log row from the third
                        // date. An empty msg_list queues nothing, so the old rows stay.
                        for (int i = 0; i < msgArray.length(); i++) {
                            final int posTemp = i;
                            final JSONObject jsonMessageObject = msgArray.getJSONObject(i);
                            final String user = jsonMessageObject.getString("user");
                            final String msg = jsonMessageObject.getString("msg");
                            final String dateTime = jsonMessageObject.getString("date");
                            final String pp = jsonMessageObject.getString("pp");
                            final String userid = jsonMessageObject.getString("UserId");
                            RxScheduler.runOnUi(o -> {
                                if (posTemp == 0)
                                    messages.clear();
                                addChatMessage(userid, user, msg, dateTime, pp);
                                if (posTemp == (msgArray.length() - 1))
                                    addDateLog(dateTime);
                            });
                        }
                    } else if (joinRoomResponseObject.getString("action").equalsIgnoreCase("join")) {
                        final String message = joinRoomResponseObject.getString("message");
                        RxScheduler.runOnUi(o -> {
                            // Parses the current count and adds one; roomCount holds the intent
                            // value until it is changed here or in the leave case.
                            roomCount = "" + (Integer.parseInt(roomCount) + 1);
                            binding.countText.setText(roomCount);
                            binding.noticeText.setText(message);
                            showNotice();
                        });
                    }
                    break;
                case "grp_room_leave":
                    JSONObject leaveRoomResponseObject = jsonObject.getJSONObject("data");
                    // A "success" action is ignored; only a "Left" notice changes the count and
                    // shows text.
                    if (leaveRoomResponseObject.getString("action").equalsIgnoreCase("success")) {

                    } else if (leaveRoomResponseObject.getString("action").equalsIgnoreCase("Left")) {
                        final String message = leaveRoomResponseObject.getString("message");
                        RxScheduler.runOnUi(o
                                -> {
                            // Mirrors the join case: subtracts one from the count and shows the
                            // message from the event.
                            roomCount = "" + (Integer.parseInt(roomCount) - 1);
                            binding.countText.setText(roomCount);
                            binding.noticeText.setText(message);
                            showNotice();
                        });
                    }
                    break;
                case "grp_chat_msg":
                    JSONObject messageEntry = jsonObject.getJSONObject("data");
                    final String user = messageEntry.getString("user");
                    final String msg = messageEntry.getString("msg");
                    final String dateTime = messageEntry.getString("date");
                    final String pp = messageEntry.getString("pp");
                    final String userid = messageEntry.getString("UserId");
                    RxScheduler.runOnUi(o -> {
                        // addChatMessage compares the id with session.getUserId() itself, so both
                        // branches give the same row type: sent when the ids match ignoring case,
                        // received otherwise.
                        if (!session.getUserId().equalsIgnoreCase(userid)) {
                            addChatMessage(userid, user, msg, dateTime, pp);
                        } else {
                            addChatMessage(session.getUserId(), user, msg, dateTime, pp);
                        }
                    });
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The caller sets the notice text first; this only makes it visible and queues its hide.
     */
    public void showNotice() {
        binding.noticeText.setVisibility(View.VISIBLE);
        hideNoticeLater();
    }

    @Override
    public void onConnected(
            Socket socket) {
        // Joins only when the socket reports itself connected at the time of the callback.
        if (socket.connected()) {
            joinRoom();
        }
    }

    public void hideNotice() {
        binding.noticeText.setVisibility(View.GONE);
    }

    /**
     * Sends "grp_room_join" with the nickname, the room under the "newroom" key and the package
     * name.
     */
    public void joinRoom() {
        try {
            JSONObject senddata = new JSONObject();
            senddata.put("nickname", session.getNickname());
            senddata.put("newroom", roomName);
            senddata.put("package", "com.garrolio.videocall");
            JSONObject socketcommand = new JSONObject();
            socketcommand.put("en", "grp_room_join");
            socketcommand.put("data", senddata);
            SocketManager.getInstance().send(socketcommand);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends "grp_room_leave" with the room under "roomname", then finishes the activity. finish
     * sits inside the try, so if building the JSON throws, the screen stays open.
     */
    public void leaveRoom() {
        try {
            JSONObject senddata = new JSONObject();
            senddata.put("nickname", session.getNickname());
            senddata.put("roomname", roomName);
            senddata.put("package", "com.garrolio.videocall");
            JSONObject socketcommand = new JSONObject();
            socketcommand.put("en", "grp_room_leave");
            socketcommand.put("data", senddata);
            SocketManager.getInstance().send(socketcommand);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void unregisterListener() {
        SocketManager.getInstance().removeListener(this);
    }

    /**
     * Appends a type 1 row whose message is the date as returned by TimeAgo.getDate; the adapter
     * later tries to show it as a time of day.
     */
    public final void addDateLog(String date) {
        final TimeAgo timeAgo = new TimeAgo().locale(ChatActivity.this);
        final String formattedDate = timeAgo.getDate(date);
        ChatMessage.Builder builder = new ChatMessage.Builder(1);
        builder.setMessage(formattedDate);
        messages.add(builder.build());
        adapter.notifyDataSetChanged();
        scrollToLatest();
    }

    /**
     * The date passes through TimeAgo.getDate before it is stored, and the adapter parses that
     * stored text again when it binds the row.
     */
    public final void addChatMessage(
            String userid, String user_name, String msg, String date, String mediaURL) {
        final TimeAgo timeAgo = new TimeAgo().locale(ChatActivity.this);
        final String formattedDate = timeAgo.getDate(date);
        ChatMessage.Builder builder;
        // 2 marks messages sent by this user, 0 marks received ones
        if (session.getUserId().equalsIgnoreCase(userid))
            builder = new ChatMessage.Builder(2);
        else
            builder = new ChatMessage.Builder(0);
        builder.setUsername(user_name);
        builder.setMessage(msg);
        builder.setTime(formattedDate);
        builder.setPicture(mediaURL);
        messages.add(builder.build());

        adapter.notifyDataSetChanged();
        scrollToLatest();
    }

    public final void sendChatMessage() {

        // The input is cleared before the command is built, so the text is gone even if sending
        // fails.
        String msg = binding.messageInput.getText().toString().trim();

        if (TextUtils.isEmpty(msg)) {
            binding.messageInput.requestFocus();
            return;
        } else {
            binding.messageInput.setText("");
        }

        // Nothing is added to messages here; rows appear only when a "grp_chat_msg" event arrives
        // through call.
        try {
            JSONObject senddata = new JSONObject();
            senddata.put("nickname", session.getNickname());
            senddata.put("msg", msg);
            senddata.put("roomname", roomName);
            senddata.put("package", "com.garrolio.videocall");
            senddata.put("UserId", session.getUserId());
            JSONObject socketcommand = new JSONObject();
            socketcommand.put("en", "grp_chat_msg");
            socketcommand.put("data", senddata);
            SocketManager.getInstance().send(socketcommand);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws the shared list with one layout per ChatMessage type: 2 for sent, 0 for received, 1
     * for a date log. getItemViewType returns that type, so each holder matches its row.
     */
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<ChatMessage> messages;

        public MessageAdapter(Context context, List<ChatMessage> messages) {
            this.messages = messages;
            this.context = context;
            context.getResources().getIntArray(R.array.username_colors);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // CommonClass.UserName is a static flag set when a view is inflated, so it reflects
            // the type inflated last, not the row being bound.
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 2:
                    CommonClass.UserName = true;
                    ItemMessageSendBinding sentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_message_send, parent, false);
                    return new SentHolder(sentBinding);
                case 0:
                    CommonClass.UserName = false;
                    ItemMessageBinding receivedBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_message, parent, false);
                    return new ReceivedHolder(receivedBinding);
                case 1:
                    ItemLogBinding logBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_log, parent, false);
                    return new LogHolder(logBinding);
                // Any other type returns null, so only types 0, 1 and 2 may enter the list;
                // addChatMessage and addDateLog create only those.
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder item_holder, int position) {

            if (getItemViewType(position) == 0) {
                try {
                    final ReceivedHolder holder = (ReceivedHolder) item_holder;
                    final ItemMessageBinding binding = holder.binding;
                    final ChatMessage message = messages.get(position);
                    binding.messageText.setText(message.getMessage());

                    // A value starting with "http" loads as it is; any other value is treated as a
                    // path and prefixed with session.getS3WebUrl(), so "a.jpg" becomes that base
                    // followed by "a.jpg". login_user shows while loading and on failure.
                    if (message.getPictureUrl().startsWith("http")) {
                        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                        request.load(message.getPictureUrl());
                        request.placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.avatarImage);
                    } else {
                        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                        request.load(session.getS3WebUrl() + message.getPictureUrl());
                        request.placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.avatarImage);
                    }
                    binding.usernameText.setText(message.getUsername());
                    try {
                        // The stored time is parsed with this pattern and shown through
                        // TimeAgo.getTimeAgo; text that does not match is shown as it is.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault());
                        Date date = dateFormat.parse(message.getTime());
                        binding.timeText.setText(new TimeAgo().locale(context).getTimeAgo(date));
                    } catch (Exception ex) {
                        binding.timeText.setText(message.getTime());
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (getItemViewType(position) == 1) {
                LogHolder holder = (LogHolder) item_holder;
                ItemLogBinding binding = holder.binding;
                ChatMessage message = messages.get(position);
                // The log text is parsed with a US-locale pattern and reformatted with "HH:mm a"
                // in the default locale; if parsing fails, the raw text is shown.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.US);
                SimpleDateFormat df = new SimpleDateFormat("HH:mm a", Locale.getDefault());

                try {
                    Date date = sdf.parse(message.getMessage());
                    binding.logText.setText(df.format(date));
                } catch (Exception ex) {
                    binding.logText.setText(message.getMessage());
                    ex.printStackTrace();
                }

            } else if (getItemViewType(position) == 2) {
                try {
                    final SentHolder holder = (SentHolder) item_holder;
                    final ItemMessageSendBinding binding = holder.binding;
                    final ChatMessage message = messages.get(position);
                    binding.messageText.setText(message.getMessage());

                    // Same avatar and time handling as the received branch, bound into the sent
                    // layout.
                    if (message.getPictureUrl().startsWith("http")) {
                        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                        request.load(message.getPictureUrl());
                        request.placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.avatarImage);
                    } else {
                        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                        request.load(session.getS3WebUrl() + message.getPictureUrl());
                        request.placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.avatarImage);
                    }
                    binding.usernameText.setText(message.getUsername());
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault());
                        Date date = dateFormat.parse(message.getTime());
                        binding.timeText.setText(new TimeAgo().locale(context).getTimeAgo(date));
                    } catch (Exception ex) {
                        binding.timeText.setText(message.getTime());
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Each holder keeps its inflated binding, so onBindViewHolder reaches the views without
         * looking them up.
         */
        public class SentHolder extends RecyclerView.ViewHolder {
            public ItemMessageSendBinding binding;

            public SentHolder(ItemMessageSendBinding itemMessageSendBinding) {
                super(itemMessageSendBinding.getRoot());
                binding = itemMessageSendBinding;
            }
        }

        public class ReceivedHolder extends RecyclerView.ViewHolder {
            public ItemMessageBinding binding;

            public ReceivedHolder(ItemMessageBinding itemMessageBinding) {
                super(itemMessageBinding.getRoot());
                binding = itemMessageBinding;
            }
        }

        public class LogHolder extends RecyclerView.ViewHolder {
            public ItemLogBinding binding;

            public LogHolder(ItemLogBinding itemLogBinding) {
                super(itemLogBinding.getRoot());
                binding = itemLogBinding;
            }
        }
    }
}
