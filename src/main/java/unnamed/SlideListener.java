package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears the card stack: onSliding while the top card is dragged (ratio -1..1 of the swipe
 * distance, direction ItemTouchHelper.LEFT/RIGHT or 0), onSlided when it has been swiped off with
 * the item it showed, onClear when the last card is gone.
 */
public interface SlideListener {

    /**
     * Called on every drawn frame of a swipe, so keep the work here light.
     */
    void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSlided(RecyclerView.ViewHolder viewHolder, Object data, int direction);

    /**
     * Comes after onSlided for the last card.
     */
    void onClear();
}
