package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

/**
 * Emoji picker for a chat input: the button opens or closes a grid of emoji above the bottom of
 * the root view (hiding the soft keyboard), a tapped emoji goes into the input at the cursor, and
 * the listener hears each open and close. The button is activated while the grid shows.
 */
public class InputPopup {

    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E",
            "\uD83D\uDE09", "\uD83D\uDE1C", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDC4B", "\u270C\uFE0F",
            "\u2764\uFE0F", "\uD83D\uDC94", "\uD83D\uDD25", "\uD83C\uDF89", "\uD83C\uDF39", "\u2B50"
    };

    public interface Listener {
        void onOpened();

        void onClosed();
    }

    private final Activity activity;
    private final View rootView;
    private final EditText input;
    private final View button;
    private final PopupWindow popup;
    private Listener listener;

    public InputPopup(Activity activity, View rootView, EditText input, View button) {
        this.activity = activity;
        this.rootView = rootView;
        this.input = input;
        this.button = button;

        GridView grid = new GridView(activity);
        grid.setNumColumns(6);
        grid.setBackgroundColor(Color.WHITE);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, EMOJI));
        grid.setOnItemClickListener((parent, view, position, id) -> insert(EMOJI[position]));

        popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            button.setActivated(false);
            if (listener != null) {
                listener.onClosed();
            }
        });

        button.setOnClickListener(view -> toggle());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void toggle() {
        if (popup.isShowing()) {
            popup.dismiss();
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        button.setActivated(true);
        if (listener != null) {
            listener.onOpened();
        }
    }

    private void insert(String emoji) {
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        input.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }
}
