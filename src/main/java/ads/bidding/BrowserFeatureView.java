/*
 * Supplies a pager tab that shows a browser icon and, when selected, starts an ACTION_VIEW intent
 * for the Google home page; it marks itself an action tab and returns no root view.
 */
package ads.bidding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calldorado.android.R;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;

public class BrowserFeatureView extends CalldoradoFeatureView {

    public static final String EMPTY = "";
    /**
     * Kept separately from the superclass so getIcon can load the drawable with ContextCompat.
     */
    private Context context;

    public BrowserFeatureView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.cdo_ic_browser);
    }

    @Override
    public void onSelected() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com"));
        startActivity(myIntent);
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public boolean isActionTab() {
        return true;
    }
}
