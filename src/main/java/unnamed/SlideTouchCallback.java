/*
 * Drives a swipeable card stack through ItemTouchHelper: only left and right swipes are allowed, a
 * swiped card's item is removed from the list in place and the adapter is refreshed, and
 * SlideListener hears progress, removal and an empty stack. While a card is dragged, onChildDraw
 * tilts it and grows the cards beneath toward the next level. When the gesture ends, clearView
 * resets the tilt.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.LiveVideoCall.Slide.SlideLayoutManager;

import java.util.List;

/**
 * Swipe rules for the card stack: cards go off to the left or right, a swiped card's item leaves
 * the list, the card tilts as it is dragged and the cards below grow towards the top place.
 */
public class SlideTouchCallback<T> extends ItemTouchHelper.Callback {

    /**
     * Tilt in degrees at a full swipe ratio of ±1.
     */
    private static final float ROTATE_DEGREE = 15f;

    private final RecyclerView.Adapter adapter;
    /**
     * onSwiped changes this list in place, so it must be the list the adapter reads.
     */
    private final List<T> dataList;
    private SlideListener listener;

    public SlideTouchCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The card is leaving, so any touch handler set on its view is dropped.
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getAdapterPosition();
        // A holder already detached reports NO_POSITION, and a stale index past the list end is
        // also ignored.
        if (position == RecyclerView.NO_POSITION || position >= dataList.size()) {
            return;
        }
        T removed = dataList.remove(position);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSlided(viewHolder, removed, direction);
        }
        if (adapter.getItemCount() == 0 && listener != null) {
            listener.onClear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Example: width 1000 and the default 0.5 threshold give 500; dX -250 gives ratio -0.5, a
        // -7.5 degree tilt and direction LEFT. Clamping keeps the tilt within ±15 once the drag
        // passes the threshold.
        float ratio = threshold == 0 ? 0 : Math.max(-1f, Math.min(1f, dX / threshold));
        viewHolder.itemView.setRotation(ratio * ROTATE_DEGREE);

        // Children run from the bottom card (index 0) to the dragged top card (last index).
        int childCount = recyclerView.getChildCount();
        float grow = Math.abs(ratio);
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            int level = childCount - 1 - i;
            // A card that sits level steps below the top moves toward level - 1 as the drag grows;
            // at ratio ±1 the card just below reaches scale 1 and no offset, the top card's place.
            float scale = 1 - SlideLayoutManager.SCALE_GAP * (level - grow);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((level - grow) * child.getMeasuredHeight() / SlideLayoutManager.TRANS_Y_GAP);
        }

        if (listener != null) {
            int direction = ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0;
            listener.onSliding(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The rotation is set only by this class, so it is zeroed here or a recycled card would
        // stay tilted.
        viewHolder.itemView.setRotation(0f);
    }
}
