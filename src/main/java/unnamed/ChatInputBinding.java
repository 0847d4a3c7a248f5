/*
 * Declares a data-binding class that keeps typed references to the views of a chat input area,
 * such as the message editor, send and emoji buttons, reply strip and message list. A subclass
 * supplies the base ViewDataBinding arguments and then the views, which the constructor stores in
 * public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

/**
 * Abstract, so only a subclass that calls the constructor below can create it.
 */
public abstract class ChatInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final TextView replyText;

  /**
   * Typed as the emoji library's EmojiconEditText rather than a plain EditText, so callers get
   * that class's API without casting.
   */
  @NonNull
  public final EmojiconEditText messageEditText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final TextView typingIndicator;

  @NonNull
  public final RecyclerView messageList;

  /**
   * The parameter order does not follow the field order: attachButton, cameraButton,
   * footerContainer and counterText come last here. A caller must follow this list, and since
   * several parameters share a type, a misordered call still compiles and binds the wrong view.
   */
  public ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachContainer, LinearLayout inputContainer, ImageView sendButton,
      RelativeLayout replyContainer, TextView replyText, EmojiconEditText messageEditText,
      ImageView emojiButton, TextView typingIndicator, RecyclerView messageList,
      ImageView attachButton, ImageView cameraButton, LinearLayout footerContainer,
      TextView counterText) {
    // The super call has to come first; these three values go to ViewDataBinding and are not kept
    // as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachContainer = attachContainer;
    this.inputContainer = inputContainer;
    this.sendButton = sendButton;
    this.replyContainer = replyContainer;
    this.replyText = replyText;
    this.messageEditText = messageEditText;
    this.emojiButton = emojiButton;
    this.typingIndicator = typingIndicator;
    this.messageList = messageList;
    this.attachButton = attachButton;
    this.cameraButton = cameraButton;
    this.footerContainer = footerContainer;
    this.counterText = counterText;
  }
}
