package unnamed;

import androidx.cardview.widget.CardView;

/**
 * A pager adapter whose pages are cards, as CardShadowTransformer needs them: the resting card
 * elevation and the card now shown at a position (null when that page is not instantiated).
 */
public interface CardAdapter {

    /** The card in front is raised up to this many times the resting elevation. */
    int MAX_ELEVATION_FACTOR = 8;

    /**
     * Used as a pixel value by setCardElevation. The card in front gets up to 8 times it.
     */
    float getBaseElevation();

    /**
     * May return null. Callers skip such positions.
     */
    CardView getCardViewAt(int position);
}
