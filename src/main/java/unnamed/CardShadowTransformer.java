package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Card pager effect: as the pager scrolls, the card coming into the middle is raised (elevation up
 * to CardAdapter.MAX_ELEVATION_FACTOR times the resting one) and, with scaling on, grown by up to
 * a tenth, while the card leaving shrinks back.
 */
public class CardShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_GAIN = 0.1f;

    private final ViewPager viewPager;
    private final CardAdapter cardAdapter;
    private boolean scaleEnabled;

    public CardShadowTransformer(ViewPager viewPager, CardAdapter cardAdapter) {
        this.viewPager = viewPager;
        this.cardAdapter = cardAdapter;
        // Registers itself, so page scrolls drive the effect from construction on.
        viewPager.addOnPageChangeListener(this);
    }

    public void setScaleEnabled(boolean enable) {
        // Only the current card animates now. The others take the new scale on the next scroll.
        if (scaleEnabled != enable) {
            CardView current = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
            if (current != null) {
                float scale = enable ? 1 + SCALE_GAIN : 1;
                current.animate().scaleX(scale).scaleY(scale);
            }
        }
        scaleEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        // Cards are raised and grown from onPageScrolled, which knows both pages in view.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // position is the page on the left of the view, position + 1 the one coming in from the
        // right; their neighbours are put back at rest in case a fast fling skipped them.
        for (int i = position - 1; i <= position + 2; i++) {
            // The bounds check keeps i-1 and i+2 inside the adapter at the first and last pages.
            if (i < 0 || i >= count) {
                continue;
            }
            CardView card = cardAdapter.getCardViewAt(i);
            if (card == null) {
                continue;
            }
            // The two visible pages' weights sum to 1. At offset 0.25 the left card gets 0.75, the
            // right 0.25, and the neighbours 0.
            float weight = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            // With scaling off the scale is not touched, so it keeps whatever value it last had.
            if (scaleEnabled) {
                card.setScaleX(1 + SCALE_GAIN * weight);
                card.setScaleY(1 + SCALE_GAIN * weight);
            }
            float base = cardAdapter.getBaseElevation();
            // Elevation runs from base at weight 0 to base × 8 at weight 1. A base of 2 gives 2 up
            // to 16.
            card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * weight);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
