/*
 * Loads a list of chat rooms over a socket and shows them in one of three switchable layouts.
 * BindService registers the activity as a listener and connects. onConnected then sends a room
 * request carrying the user id and package name. call parses the "dartush_roomsResponse" reply
 * into the rooms and allRooms lists and hands the refresh to the UI thread. The view mode button
 * cycles the same data through a vertical list, a swipeable card stack and a scaled card pager.
 * Each adapter animates a user count and stores the chosen room name before opening
 * ConnectActivity.
 */
package com.garrolio.videocall.LiveVideoCall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.garrolio.videocall.LiveVideoCall.Slide.SlideLayoutManager;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ConfigStore;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.bumptech.glide.Glide;
import unnamed.LiveActivityMainBinding;
import unnamed.RoomItem;
import unnamed.SlideTouchCallback;
import com.bumptech.glide.RequestBuilder;
import unnamed.SlideListener;
import unnamed.CardAdapter;
import unnamed.RoomAdapterBinding;
import unnamed.CardShadowTransformer;
import androidx.databinding.DataBindingUtil;
import unnamed.RoomAdapterPagerBinding;
import io.socket.client.Socket;
import unnamed.SocketListener;
import unnamed.RoomItemSlideBinding;
import unnamed.SocketManager;

/**
 * Implements SocketListener so that, once BindService has registered it, this activity receives
 * both the message callback and the connection callback below.
 */
public class RoomActivity extends BaseActivity implements SocketListener {
    public ConfigStore preferenceManager;
    public LiveActivityMainBinding binding;
    /**
     * Layout selector: 0 is the vertical list, 1 the sliding card stack and 2 the pager. The view
     * mode button advances it in that order and wraps from 2 back to 0.
     */
    public int viewMode = 0;
    public SlideTouchCallback cardTouchHelper;
    public SlideLayoutManager slideLayoutManager;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Holds the rooms exactly as received and feeds the list and pager adapters.
     */
    public ArrayList<RoomItem> rooms;
    /**
     * Starts with the same items as rooms but backs the sliding card stack. onClear appends copies
     * to it, so it can grow longer than rooms.
     */
    public ArrayList<RoomItem> allRooms = new ArrayList<>();

    /**
     * The listener is added before connect is called, so this activity is already registered when
     * any connection callback is delivered.
     */
    public void BindService() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    @Override
    public void call(final Object... args) {
        // Each message is read as a JSONObject in args[0], with its event name under "en". Events
        // other than the rooms response fall through the switch untouched. A parse error is caught
        // below and printed, and then no UI refresh is posted.
        JSONObject response = (JSONObject) args[0];
        Log.e("Room", "" + response);
        try {
            String event = response.getString("en");
            switch (event) {
                case "dartush_roomsResponse":
                    JSONObject data = response.getJSONObject("data");
                    JSONArray array = data.getJSONArray("room");
                    // Both lists are replaced on every response, so a repeated response discards
                    // any copies that onClear added to allRooms.
                    rooms = new ArrayList<>();
                    allRooms = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // nextInt(3901) yields 0 to 3900, and adding 1100 gives a shown count from
                        // 1100 to 5000. It is stored as a string and parsed back to an int by the
                        // adapters when they animate.
                        int userCount = new Random().nextInt(((5000 - 1100) + 1)) + 1100;
                        RoomItem m = new RoomItem();
                        m.setUserCount(userCount + "");
                        m.setRoom(obj.getString("room"));
                        m.setBannerImg(obj.getString("banner_img"));
                        m.setIconImg(obj.getString("icon_img"));
                        m.setInfo(obj.getString("info"));
                        // An empty type keeps the card adapter's "ads" check false, so every
                        // parsed room is shown as content.
                        m.setType("");
                        m.setPortraitBanner(obj.getString("portrait_banner"));
                        rooms.add(m);
                        allRooms.add(m);
                    }
                    // The view refresh goes through RxScheduler.runOnUi rather than touching the
                    // binding directly from this socket callback.
                    RxScheduler.runOnUi((o) -> {
                        updateRoomList(o);

                    });

                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty view only when no rooms arrived. It then installs a new list adapter on
     * roomList even if another view mode is currently visible.
     */
    private void updateRoomList(Object o) {
        if (rooms.size() != 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        binding.roomList.setAdapter(new RoomListAdapter(rooms, this));
    }

    @Override
    public void onConnected(Socket result) {
        // The room request is sent only when the socket reports itself connected; otherwise
        // nothing is sent.
        if (result.connected()) {
            try {
                JSONObject data = new JSONObject();
                // The payload pairs the stored user id with the package name, and the outer object
                // names the event "dartush_mini_app_rooms". The reply is the
                // "dartush_roomsResponse" event handled in call.
                data.put("Id", preferenceManager.getUserId());
                data.put("package", "com.garrolio.videocall");
                JSONObject obj = new JSONObject();
                obj.put("en", "dartush_mini_app_rooms");
                obj.put("data", data);
                SocketManager.getInstance().send(obj);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the ad helper with "True" instead of the default handling, and
        // super is not called here.
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because onConnected and every join button read the user id and room name
        // through it.
        preferenceManager = new ConfigStore(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);


        binding = DataBindingUtil.setContentView(this, R.layout.live_activity_main);
        // The empty view stays visible from the start until a response with at least one room
        // hides it.
        binding.emptyView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.roomList.setLayoutManager(layoutManager);
        AllCommonAds.NativeBanner(RoomActivity.this, binding.nativeAdContainer);
        // The socket is bound only after the layout is inflated, since the response handler writes
        // into binding.
        BindService();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back button finishes directly, unlike the system back press, which
                // goes through the ad helper.
                finish();
            }
        });

        // Cycles through list, sliding cards and pager views
        binding.viewModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The mode changes only when both lists hold rooms. Otherwise the empty view is
                // shown and viewMode keeps its value.
                if (allRooms.size() != 0 && rooms.size() != 0) {
                    if (viewMode == 0) {
                        viewMode = 1;
                        binding.viewModeButton.setImageResource(R.drawable.room_header_card);
                        binding.roomList.setVisibility(View.GONE);
                        binding.roomPager.setVisibility(View.GONE);
                        binding.slideList.setVisibility(View.VISIBLE);
                        // Card mode is built on allRooms, the same list the swipe callback
                        // receives, so swipes and the adapter act on one list.
                        RoomCardAdapter roomCardAdapter = new RoomCardAdapter(allRooms, RoomActivity.this);
                        binding.slideList.setAdapter(roomCardAdapter);

                        // A new callback is created on each entry into card mode, so the slide
                        // listener must be set again (setupCardSwipe below).
                        cardTouchHelper = new SlideTouchCallback<>(binding.slideList.getAdapter(), allRooms);

                        // The helper of an earlier pass through card mode is detached first, so
                        // only one helper reacts to each swipe.
                        if (itemTouchHelper != null) {
                            itemTouchHelper.attachToRecyclerView(null);
                        }
                        itemTouchHelper = new ItemTouchHelper(cardTouchHelper);

                        // The layout manager is given the ItemTouchHelper, and the helper is
                        // attached to slideList before this manager is set on it.
                        slideLayoutManager = new SlideLayoutManager(binding.slideList, itemTouchHelper);
                        itemTouchHelper.attachToRecyclerView(binding.slideList);
                        binding.slideList.setLayoutManager(slideLayoutManager);
                        // Must run after cardTouchHelper is assigned above, because it registers
                        // the slide listener on that instance.
                        setupCardSwipe();
                    } else if (viewMode == 1) {
                        viewMode = 2;
                        binding.viewModeButton.setImageResource(R.drawable.room_header_list1);
                        binding.roomPager.setVisibility(View.VISIBLE);
                        binding.slideList.setVisibility(View.GONE);
                        binding.slideList.setVisibility(View.GONE);

                        // The pager is built from rooms, not allRooms, so copies added while
                        // swiping cards do not appear as pages.
                        CardPagerAdapter mCardAdapter = new CardPagerAdapter(rooms, RoomActivity.this);
                        CardShadowTransformer mCardShadowTransformer = new CardShadowTransformer(binding.roomPager, mCardAdapter);


                        binding.roomPager.setAdapter(mCardAdapter);
                        binding.roomPager.setPageTransformer(false, mCardShadowTransformer);
                        // Keeps up to three pages on each side of the current one instantiated, so
                        // their card views stay in cardViews for the shadow transformer.
                        binding.roomPager.setOffscreenPageLimit(3);
                        // Scaling is switched on only after the transformer has been installed on
                        // the pager.
                        mCardShadowTransformer.setScaleEnabled(true);

                    } else {
                        viewMode = 0;
                        binding.viewModeButton.setImageResource(R.drawable.room_header_list);
                        binding.roomList.setVisibility(View.VISIBLE);
                        binding.slideList.setVisibility(View.GONE);
                        binding.roomPager.setVisibility(View.GONE);
                        // Returning to list mode creates a fresh layout manager and adapter each
                        // time instead of reusing the earlier ones.
                        LinearLayoutManager layoutmanager = new LinearLayoutManager(RoomActivity.this, RecyclerView.VERTICAL, false);
                        binding.roomList.setLayoutManager(layoutmanager);
                        binding.roomList.setAdapter(new RoomListAdapter(rooms, RoomActivity.this));
                    }
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    public final void setupCardSwipe() {
        cardTouchHelper.setOnSlideListener(new SlideListener() {
            @Override
            public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
            }

            @Override
            public void onSlided(RecyclerView.ViewHolder viewHolder, Object data, int direction) {
                // Only logs the adapter position of the swiped card; the slide itself is handled
                // by the touch callback.
                Log.e("TAG", "onSlided--position:" + viewHolder.getAdapterPosition());

            }

            // Appends copies of all rooms to the sliding card list
            @Override
            public void onClear() {
                // Copies are taken from rooms, the received set, so each call grows allRooms by
                // rooms.size(). For example, with 6 rooms, two calls leave allRooms at 18. Each
                // copy keeps its user count string, so its animation starts from the same base
                // value.
                for (int i = 0; i < rooms.size(); i++) {
                    RoomItem m = new RoomItem();
                    m.setUserCount(rooms.get(i).getUserCount() + "");
                    m.setRoom(rooms.get(i).getRoom());
                    m.setBannerImg(rooms.get(i).getBannerImg());
                    m.setIconImg(rooms.get(i).getIconImg());
                    m.setInfo(rooms.get(i).getInfo());
                    m.setType(rooms.get(i).getType());
                    m.setPortraitBanner(rooms.get(i).getPortraitBanner());
                    allRooms.add(m);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The app controller's current activity is set before super.onResume runs.
        AppController.getInstance().currentActivity = this;

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener on destroy keeps the socket manager from calling back into a
        // finished activity.
        unregisterEvents();

    }

    public void unregisterEvents() {
        SocketManager.getInstance().removeListener(this);
    }




    /**
     * Adapter for the sliding card stack. It keeps the list it was given, so items that onClear
     * appends to allRooms show up on the next rebind.
     */
    public class RoomCardAdapter extends RecyclerView.Adapter<RoomCardAdapter.CardItemHolder> {

        public ArrayList<RoomItem> rooms;
        public Context context;
        public int currentOffset;
        /**
         * These bounds limit currentOffset to the range 0 to 5.
         */
        public int minOffset = 0, maxOffset = 5;
        /**
         * Starts at 1, which is odd, so the first bind animates each count upward by one.
         */
        public int animStep = 1;

        public RoomCardAdapter(ArrayList<RoomItem> roomList, Context context) {
            this.rooms = roomList;
            this.context = context;
            ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }


        @Override
        public CardItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_slide, parent, false));
        }

        // After a delay, picks a new random step and rebinds so the user counts keep changing
        public void startRandomAnim() {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // nextInt(40) plus 11 gives a step from 11 to 50. Its parity then picks the
                    // direction in onBindViewHolder.
                    animStep = new Random().nextInt(40) + 11;

                    // nextInt(6) plus 0 gives an offset from 0 to 5.
                    currentOffset = new Random().nextInt(maxOffset - minOffset + 1) + minOffset;
                    // Rebinding every visible card starts new animators, whose end listeners call
                    // startRandomAnim again, so the refresh cycle keeps repeating.
                    notifyDataSetChanged();

                }
            }, 5000);

        }

        @Override
        public void onBindViewHolder(final CardItemHolder holder, final int position) {
            RoomItemSlideBinding binding = holder.binding;
            // A type of "ads" shows the ad layout instead of the room content. Rooms built in call
            // always have an empty type.
            if (rooms.get(position).getType().equals("ads")) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.adLayout.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.adLayout.setVisibility(View.GONE);

                ValueAnimator animator;
                // An even step counts down and an odd step counts up. For example, a count of
                // "2000" with step 12 animates from 2000 to 1988, and with step 13 to 2013. The
                // stored count is never changed, so every cycle starts from the same base.
                if (animStep % 2 == 0) {
                    animator = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getUserCount()), Integer.parseInt(rooms.get(position).getUserCount()) - animStep);

                } else {
                    animator = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getUserCount()), Integer.parseInt(rooms.get(position).getUserCount()) + animStep);

                }


                animator.setDuration(2000);


                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The count text is rewritten on every animation frame over the 2000 ms
                        // run.
                        binding.userCountText.setText(animation.getAnimatedValue().toString());
                    }
                });

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {

                        super.onAnimationEnd(animation);
                        // Each finished count animation schedules another refresh 5 seconds later.
                        startRandomAnim();
                    }
                });

                animator.start();
                // The card layout uses the portrait banner, with new_banner as both placeholder
                // and fallback on load error.
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                request.load(rooms.get(position).getPortraitBanner());
                request.error(R.drawable.new_banner).placeholder(R.drawable.new_banner)
                        .into(binding.bannerImage);

                RequestBuilder<Bitmap> bigRequest = Glide.with(context).asBitmap();
                // The icon is loaded with no placeholder or error image.
                bigRequest.load(rooms.get(position).getIconImg());
                bigRequest
                        .into(binding.iconImage);


                binding.roomNameText.setText(rooms.get(position).getRoom());
                binding.infoText.setText(rooms.get(position).getInfo());
                binding.joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Joining sets the static call flags and clears the stored call user. It
                        // then saves this room's name and opens ConnectActivity.
                        AllAdsKeyPlace.DirectCall = 1;
                        CommonClass.showcalldata = 1;
                        CommonClass.PremiumCall = false;
                        preferenceManager.setCallUser("");
                        RoomActivity.this.preferenceManager.setRoomName(rooms.get(position).getRoom());
                        startActivity(new Intent(context, ConnectActivity.class));
                    }
                });
            }
        }


        @Override
        public void onViewDetachedFromWindow(CardItemHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Attaching the adapter starts the first refresh, 5 seconds later, independent of any
            // bind.
            startRandomAnim();
        }

        public class CardItemHolder extends RecyclerView.ViewHolder {
            public RoomItemSlideBinding binding;

            public CardItemHolder(RoomItemSlideBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;


            }
        }
    }

    /**
     * Adapter for the vertical list. It mirrors the card adapter but has no ad branch and loads
     * the wide banner image.
     */
    public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ListItemHolder> {

        public ArrayList<RoomItem> rooms;
        public Context context;
        public int currentOffset;
        public int minOffset = 0, maxOffset = 5;
        public int animStep = 1;

        public RoomListAdapter(ArrayList<RoomItem> roomList, Context context) {
            this.rooms = roomList;
            this.context = context;
            ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }


        @Override
        public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from room_adapter through data binding, and the holder keeps
            // the binding.
            return new ListItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_adapter, parent, false));
        }

        // After a delay, picks a new random step and rebinds so the user counts keep changing
        public void startRandomAnim() {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same step rule as the card adapter: 11 to 50, where even counts down and odd
                    // counts up.
                    animStep = new Random().nextInt(40) + 11;

                    currentOffset = new Random().nextInt(maxOffset - minOffset + 1) + minOffset;
                    notifyDataSetChanged();

                }
            }, 5000);

        }

        @Override
        public void onBindViewHolder(final ListItemHolder holder, final int position) {
            RoomAdapterBinding binding = holder.binding;
            ValueAnimator animator;
            if (animStep % 2 == 0) {
                // For example, count "3000" with step 20 animates from 3000 to 2980 over 2000 ms.
                animator = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getUserCount()), Integer.parseInt(rooms.get(position).getUserCount()) - animStep);

            } else {
                animator = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getUserCount()), Integer.parseInt(rooms.get(position).getUserCount()) + animStep);

            }


            animator.setDuration(2000);


            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.userCountText.setText(animation.getAnimatedValue().toString());
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    super.onAnimationEnd(animation);
                    // Each row's finished animation schedules another rebind of the whole list 5
                    // seconds later.
                    startRandomAnim();
                }
            });

            animator.start();
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            // Rows show the banner image from "banner_img", not the portrait banner used by the
            // cards and pager.
            request.load(rooms.get(position).getBannerImg());
            request.error(R.drawable.new_banner).placeholder(R.drawable.new_banner)
                    .into(binding.bannerImage);

            RequestBuilder<Bitmap> bigRequest = Glide.with(context).asBitmap();
            bigRequest.load(rooms.get(position).getIconImg());
            bigRequest
                    .into(binding.iconImage);


            binding.roomNameText.setText(rooms.get(position).getRoom());
            binding.infoText.setText(rooms.get(position).getInfo());
            binding.joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same join sequence as the cards: set the call flags and clear the call user,
                    // store the room name, then open ConnectActivity.
                    AllAdsKeyPlace.DirectCall = 1;
                    CommonClass.showcalldata = 1;
                    CommonClass.PremiumCall = false;
                    preferenceManager.setCallUser("");
                    RoomActivity.this.preferenceManager.setRoomName(rooms.get(position).getRoom());
                    startActivity(new Intent(context, ConnectActivity.class));
                }
            });
        }


        @Override
        public void onViewDetachedFromWindow(ListItemHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            startRandomAnim();
        }

        public class ListItemHolder extends RecyclerView.ViewHolder {
            public RoomAdapterBinding binding;

            public ListItemHolder(RoomAdapterBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;


            }
        }
    }


    /**
     * Pager adapter that also serves the shadow transformer through CardAdapter. It exposes each
     * page's CardView and a shared base elevation.
     */
    public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

        public List<RoomItem> items;
        /**
         * Parallel to items by index. A slot holds the page's CardView while that page exists and
         * null otherwise.
         */
        public List<CardView> cardViews;

        public Context context;
        public LayoutInflater inflater;

        /**
         * Zero means the elevation has not been read yet. instantiateItem fills it from the first
         * card.
         */
        public float cardElevation = 0;
        public int minOffset = 0, maxOffset = 5;
        public int currentOffset;
        public int animStep = 1;

        public CardPagerAdapter(ArrayList<RoomItem> rooms, Context context) {
            items = rooms;
            cardViews = new ArrayList<>();
            this.context = context;
            inflater = LayoutInflater.from(context);

            // Pre-filled with one null per room so that set(position, ...) is valid for every page
            // index.
            for (int i = 0; i < rooms.size(); i++) {
                cardViews.add(null);
            }
        }

        @Override
        public float getBaseElevation() {
            return cardElevation;
        }

        @Override
        public CardView getCardViewAt(int position) {
            // Returns null for a page that was never instantiated or has been destroyed.
            return cardViews.get(position);
        }

        // After a delay, picks a new random step and rebinds so the user counts keep changing
        public void startRandomAnim() {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same refresh rule as the list adapters. Here notifyDataSetChanged asks the
                    // pager to recheck its pages.
                    animStep = new Random().nextInt(40) + 11;

                    currentOffset = new Random().nextInt(maxOffset - minOffset + 1) + minOffset;
                    notifyDataSetChanged();

                }
            }, 5000);

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            RoomAdapterPagerBinding binding = null;
            try {


                binding = DataBindingUtil.inflate(inflater, R.layout.room_adapter_pager, container, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The page root is added to the container before binding, and the same root is
            // returned as the page key.
            container.addView(binding.getRoot());
            bindPage(items.get(position), binding, position);
            // The base elevation is read once from the first inflated card and reused. The maximum
            // is set to eight times it so the transformer has room to raise a card; for example, a
            // base of 2 allows up to 16.
            if (cardElevation == 0) {
                cardElevation = binding.cardView.getCardElevation();
            }
            binding.cardView.setMaxCardElevation(cardElevation * 8);
            // Records this page's card so the transformer can look it up by position through
            // getCardViewAt.
            cardViews.set(position, binding.cardView);
            return binding.getRoot();
        }

        public final void bindPage(final RoomItem item, final RoomAdapterPagerBinding binding, final int position) {
            // Pager pages always show room content and never the ad layout.
            binding.adLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            ValueAnimator animator;
            if (animStep % 2 == 0) {
                // Even steps count down and odd steps count up from the item's stored count. For
                // example, "1500" with the initial step 1 goes to 1501.
                animator = ValueAnimator.ofInt(Integer.parseInt(item.getUserCount()), Integer.parseInt(item.getUserCount()) - animStep);

            } else {
                animator = ValueAnimator.ofInt(Integer.parseInt(item.getUserCount()), Integer.parseInt(item.getUserCount()) + animStep);

            }


            animator.setDuration(2000);


            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.userCountText.setText(animation.getAnimatedValue().toString());
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    super.onAnimationEnd(animation);
                    startRandomAnim();
                }
            });

            animator.start();
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            // Like the cards, the pager shows the portrait banner with new_banner as placeholder
            // and fallback.
            request.load(item.getPortraitBanner());
            request.error(R.drawable.new_banner).placeholder(R.drawable.new_banner)
                    .into(binding.bannerImage);

            RequestBuilder<Bitmap> bigRequest = Glide.with(context).asBitmap();
            bigRequest.load(item.getIconImg());
            bigRequest
                    .into(binding.iconImage);


            binding.roomNameText.setText(item.getRoom());
            binding.infoText.setText(item.getInfo());
            binding.joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AllAdsKeyPlace.DirectCall = 1;
                    CommonClass.PremiumCall = false;
                    preferenceManager.setCallUser("");
                    CommonClass.showcalldata = 1;
                    // Reads the name from the activity's rooms list at this page index. The pager
                    // was built from that same list, so it names the page's room.
                    preferenceManager.setRoomName(rooms.get(position).getRoom());
                    startActivity(new Intent(context, ConnectActivity.class));
                }
            });


        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Clearing the slot keeps getCardViewAt from returning a card that was removed from
            // the container.
            cardViews.set(position, null);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }

}
