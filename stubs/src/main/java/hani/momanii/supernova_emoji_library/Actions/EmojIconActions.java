// Stand-in for the SuperNova emoji library's EmojIconActions: the emoji button toggles between the
// emoji panel (soft keyboard hidden, button shows a keyboard icon) and the keyboard (button shows
// its own icon again). No emoji panel is drawn. The listener hears the keyboard closing/opening.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

public class EmojIconActions {
    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private final Drawable emojiIcon;
    private KeyboardListener keyboardListener;
    private boolean emojiShown;

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
        this.emojiIcon = emojiButton.getDrawable();
        emojiButton.setOnClickListener(v -> {
            if (emojiShown) {
                closeEmojiPanel();
            } else {
                showEmojiPanel();
            }
        });
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    /** Opens the emoji panel: the soft keyboard goes away and the button offers the keyboard. */
    private void showEmojiPanel() {
        emojiShown = true;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        emojiButton.setImageResource(android.R.drawable.ic_input_get);
        if (keyboardListener != null) {
            keyboardListener.onKeyboardClose();
        }
    }

    /** Closes the emoji panel: the soft keyboard comes back and the button shows its emoji icon. */
    private void closeEmojiPanel() {
        emojiShown = false;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        emojiButton.setImageDrawable(emojiIcon);
        if (keyboardListener != null) {
            keyboardListener.onKeyboardOpen();
        }
    }
}
