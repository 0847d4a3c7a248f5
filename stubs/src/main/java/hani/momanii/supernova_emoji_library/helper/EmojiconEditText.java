// Stand-in for the SuperNova emoji library's EmojiconEditText: a plain EditText (emoji are not
// drawn as images; the text keeps whatever characters are typed).
package hani.momanii.supernova_emoji_library.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {
    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
