package com.garrolio.videocall.LiveVideoCall.Slide;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the first items out as a stack of centred cards: item 0 on top at full size, each card
 * below a little smaller and lower. Pressing the top card starts a swipe on the given helper.
 */
public class SlideLayoutManager extends RecyclerView.LayoutManager {

    /** Cards laid out at once; the rest wait until the ones above are swiped away. */
    public static final int MAX_SHOW_COUNT = 3;
    /** Each card below the top one is this much smaller. */
    public static final float SCALE_GAP = 0.05f;
    /** Each card below the top one sits 1/TRANS_Y_GAP of its height lower. */
    public static final int TRANS_Y_GAP = 14;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper itemTouchHelper;

    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass rebuilds the stack from scratch. All views go to scrap first, and those not
        // taken again are recycled.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // With fewer items than MAX_SHOW_COUNT only those are shown. Zero items lays out nothing.
        int shown = Math.min(itemCount, MAX_SHOW_COUNT);
        // Added from the bottom card up, so the top card (position 0) is drawn last and gets the
        // touches first.
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Half of the leftover space goes on each side, which centres the card. A card larger
            // than the view gives a negative value and overhangs both edges evenly.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));

            // A reused view may still carry rotation from a swipe, so it is reset.
            view.setRotation(0);
            // Position 2 scales to 1 - 2 * 0.05 = 0.9.
            view.setScaleX(1 - position * SCALE_GAP);
            view.setScaleY(1 - position * SCALE_GAP);
            // A 700 px card at position 2 moves 2 * 700 / 14 = 100 px down.
            view.setTranslationY(position * view.getMeasuredHeight() / (float) TRANS_Y_GAP);

            if (position == 0) {
                // Only the top card starts swipes. Returning false leaves the touch to the view
                // and the helper.
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startSwipe(recyclerView.getChildViewHolder(v));
                    }
                    return false;
                });
            } else {
                // Cleared because a view that was on top before can be reused lower in the stack.
                view.setOnTouchListener(null);
            }
        }
    }
}
