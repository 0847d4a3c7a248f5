/*
 * Lays out up to four video tiles, each a RelativeLayout holding a SurfaceView and a stats
 * TextView, and runs a repeating task that writes per-user statistics into those text views. The
 * uids list holds the tile order, with the main tile at index 0, and videoViews maps each uid to
 * its tile. addVideoView and removeVideoView edit both structures and then call refreshLayout.
 * refreshLayout detaches every child and re-adds the tiles in uids order, placed by
 * createLayoutParams. While a StatsManager is set and enabled, run() reposts itself on a
 * main-thread Handler every 2000 ms until it is disabled or the grid is cleared.
 */
package com.garrolio.videocall.broadcasting.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolio.videocall.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoStats;
import unnamed.StatsManager;

public class VideoGridContainer extends RelativeLayout implements Runnable {

    /**
     * Tile for each uid, kept in step with uids by the add and remove methods.
     */
    public SparseArray<ViewGroup> videoViews = new SparseArray<>(4);
    /**
     * Display order of the tiles, at most four; index 0 is the main tile and gets the main slot in
     * createLayoutParams.
     */
    public List<Integer> uids = new ArrayList<>(4);

    public StatsManager statsManager;

    /**
     * Built on the main looper in initView, so run() and its reposts execute on the UI thread.
     */
    public Handler mainHandler;

    /**
     * Pixel size read from R.dimen.live_stat_margin_bottom in initView and applied to each new
     * stats view.
     */
    public int statsBottomMargin;

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * An isMain entry goes to the front of uids and evicts the first entry when four are already
     * shown. Other uids are appended only while fewer than four are shown. A uid already present
     * is removed first so it is not listed twice. A null surface adds nothing.
     */
    public void addVideoView(int uid, SurfaceView surfaceView, boolean isMain) {
        if (surfaceView == null)
            return;

        // where acts as a flag: -1 skips the add, 0 inserts at the front of uids, and any other
        // value appends.
        int where = -1;

        if (isMain) {
            if (uids.contains(0)) {
                // Integer.valueOf forces the remove(Object) overload, so this drops the value 0
                // rather than the element at index 0.
                uids.remove(Integer.valueOf(0));
                videoViews.remove(0);
            }

            if (uids.size() == 4) {
                // Here remove(0) is the int index overload and returns the evicted uid, which
                // unboxes to the key dropped from videoViews; e.g. uids [7,8,9,11] loses 7, and
                // the main uid is then inserted at the front.
                videoViews.remove(uids.remove(0));
            }

            where = 0;
        } else {
            if (uids.contains(uid)) {
                uids.remove(Integer.valueOf(uid));
                videoViews.remove(uid);
            }

            // A fifth non-main uid is dropped: where stays -1 and nothing changes on screen.
            if (uids.size() < 4) {
                where = uid;
            }
        }

        if (where == 0) {
            uids.add(0, uid);
        } else if (where != -1) {
            uids.add(uid);
        }

        if (where != -1) {
            videoViews.append(uid, createVideoContainer(surfaceView));

            if (statsManager != null) {
                statsManager.addUserStats(uid, isMain);
                if (statsManager.isEnabled()) {
                    // Cancelling before posting leaves a single pending stats refresh, so repeated
                    // adds do not start parallel loops.
                    mainHandler.removeCallbacks(this);
                    mainHandler.postDelayed(this, 2000);
                }
            }

            // Tiles removed above leave the screen only here, because refreshLayout detaches every
            // child before re-adding.
            refreshLayout();
        }
    }

    public final void clearVideoViews() {
        removeAllViews();
        videoViews.clear();
        uids.clear();

        mainHandler.removeCallbacks(this);
    }

    public final ViewGroup createVideoContainer(SurfaceView surfaceView) {
        RelativeLayout container = new RelativeLayout(getContext());
        // The RIGHT_OF and BELOW rules in createLayoutParams refer to tiles by this id.
        container.setId(surfaceView.hashCode());
        container.addView(surfaceView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // The stats text view is found again later by the container's hash code
        TextView statsView = new TextView(getContext());
        statsView.setId(container.hashCode());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.bottomMargin = statsBottomMargin;
        // Raw pixels, not scaled by screen density.
        params.leftMargin = 34;
        statsView.setTextColor(Color.WHITE);
        statsView.setTextSize(10);
        container.addView(statsView, params);

        return container;
    }

    /**
     * Builds one LayoutParams per tile for uids[0..size-1] from the last measured size of this
     * view, so tiles get zero sizes before the first measure pass. Size 1 fills the view, size 2
     * makes tile 1 full size with tile 0 as a floating window, and size 4 forms a 2x2 grid. Rules
     * that name a sibling use its container id, so videoViews must hold every uid they reference.
     * Size 0 returns an empty array.
     */
    public final RelativeLayout.LayoutParams[] createLayoutParams(int size) {
        int totalWidth = getMeasuredWidth();
        int totalHeight = getMeasuredHeight();

        RelativeLayout.LayoutParams[] params = new RelativeLayout.LayoutParams[size];

        for (int i = 0; i < size; i++) {
            if (i==0){

                if(size==1){

                        params[0] = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);

                        params[0].addRule(ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                        params[0].addRule(ALIGN_PARENT_LEFT,RelativeLayout.TRUE);

                }else if(size==2){

                    // Local view becomes a small window near the top right corner
                    params[0] = new RelativeLayout.LayoutParams(totalWidth/3,
                            totalHeight/4);

                    params[0].addRule(ABOVE,RelativeLayout.TRUE);
                    params[0].addRule(ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                    params[0].addRule(ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);

                    // On a 1080x1920 view the window is 360x480, pushed down 216 px from the top
                    // and 54 px in from the right; both margins derive from the width.
                    params[0].setMargins(0,totalWidth*20/100,totalWidth*5/100,0);
                }else{
                    // Three or four tiles: the main one is a quarter, bottom right for three and
                    // top left for four.
                    params[0] = new RelativeLayout.LayoutParams(totalWidth/2,
                            totalHeight/2);
                    if(size==3){
                        params[0].addRule(ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                        params[0].addRule(ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                    }
                }

            }else{
                if(i==1){
                    params[1] = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);

                    params[1].addRule(ALIGN_PARENT_TOP,videoViews.get(uids.get(0)).getId());
                    params[1].addRule(ALIGN_PARENT_LEFT,videoViews.get(uids.get(0)).getId());
                }else if(i==2){

                    params[i] = new RelativeLayout.LayoutParams(totalWidth/2,
                            totalHeight/2);

                    // Narrows the second tile to half width so the third fits to its right.
                    params[i-1].width = params[i].width;

                    params[i].addRule(RIGHT_OF,videoViews.get(uids.get(i-1)).getId());
                    params[i].addRule(ALIGN_TOP,videoViews.get(uids.get(i-1)).getId());


                }else if (i==3){
                    params[i] = new RelativeLayout.LayoutParams(totalWidth/2,
                            totalHeight/2);

                    // The fourth tile reworks the first three into a 2x2 grid: index 0 top left, 1
                    // top right, 2 bottom left, 3 bottom right.
                    params[0].width = totalWidth/2;
                    params[1].height = totalHeight/2;

                    // Passing 0 as the subject clears a rule set earlier in this loop.
                    params[1].addRule(BELOW,0);
                    params[1].addRule(ALIGN_PARENT_LEFT,0);

                    params[1].addRule(RIGHT_OF,videoViews.get(uids.get(0)).getId());
                    params[1].addRule(ALIGN_PARENT_TOP,RelativeLayout.TRUE);

                    params[2].addRule(ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                    params[2].addRule(RIGHT_OF,0);
                    params[2].addRule(ALIGN_TOP,0);
                    params[2].addRule(BELOW,videoViews.get(uids.get(0)).getId());

                    params[3].addRule(BELOW,videoViews.get(uids.get(1)).getId());
                    params[3].addRule(RIGHT_OF,videoViews.get(uids.get(2)).getId());


                }
            }
        }

        return params;
    }

    public final void initView() {
        setBackgroundResource(R.drawable.live_room_bg);

        statsBottomMargin = getResources().getDimensionPixelSize(R.dimen.live_stat_margin_bottom);

        mainHandler = new Handler(getContext().getMainLooper());
    }

    /**
     * RelativeLayout draws children in the order they are added, so later tiles draw on top of
     * earlier ones.
     */
    public final void layoutVideoViews(int size) {
        Log.e("size",size+"");

        RelativeLayout.LayoutParams[] params = createLayoutParams(size);

        // For two tiles the order is reversed, so the full-size tile 1 goes in first and the small
        // tile 0 is drawn over it.
        if (size == 2) {
            for (int i = size - 1; i >= 0; i--) {
                addView(videoViews.get(uids.get(i)), params[i]);
            }
        } else {
            for (int i = 0; i < size; i++) {
                addView(videoViews.get(uids.get(i)), params[i]);
            }
        }
    }

    /**
     * With isMain, the tile keyed 0 is removed whenever present, whatever uid is passed. Stats for
     * uid are dropped in both branches and the layout is rebuilt.
     */
    public void removeVideoView(int uid, boolean isMain) {
        if (isMain && uids.contains(0)) {
            uids.remove(Integer.valueOf(0));
            videoViews.remove(0);
        } else if (uids.contains(uid)) {
            uids.remove(Integer.valueOf(uid));
            videoViews.remove(uid);
        }

        statsManager.removeUserStats(uid);

        refreshLayout();

        // With no tiles left there is nothing to print stats into, so the pending refresh is
        // cancelled.
        if (getChildCount() == 0) {
            mainHandler.removeCallbacks(this);
        }
    }

    public final void refreshLayout() {
        removeAllViews();
        layoutVideoViews(uids.size());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops all tiles and cancels the repeating task once the view leaves the window.
        clearVideoViews();
    }

    /**
     * Fills each tile's stats text with its current VideoStats string and reschedules itself after
     * 2000 ms. The early returns end the loop when no manager is set or stats are off. Child index
     * i is read as uids index i, which holds after refreshLayout because each tile is exactly one
     * child.
     */
    @Override
    public void run() {
        if (statsManager == null) {
            return;
        }
        if (!statsManager.isEnabled()) {
            return;
        }

        int sz = getChildCount();
        for (int i = 0; i < sz; i++) {
            RelativeLayout layout = (RelativeLayout) videoViews.get(uids.get(i));
            TextView text = layout.findViewById(layout.hashCode());
            if (text == null) {
                continue;
            }
            VideoStats stats = statsManager.getStatsForUid(uids.get(i));
            if (stats == null) {
                continue;
            }

            String data = stats.toString();
            if (data == null) {
                continue;
            }

            text.setText(data);
        }

        mainHandler.postDelayed(this, 2000);
    }

    public void setStatsManager(StatsManager manager) {
        statsManager = manager;
    }
}
