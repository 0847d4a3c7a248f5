// Stand-in for the gif dialog library the app calls as unnamed.VersionDialog (a FancyGifDialog-style
// builder): a plain AlertDialog with the gif's first frame, title, message and up to two coloured
// buttons that run the given callbacks. build() shows it.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.ImageView;

public class VersionDialog {

    public interface ButtonListener {
        void onClick();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String positiveColor;
        private String negativeColor;
        private int gifResource;
        private boolean cancelable = true;
        private ButtonListener positiveListener;
        private ButtonListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveButtonColor(String color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setNegativeButtonColor(String color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setGifResource(int resId) {
            this.gifResource = resId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveListener(ButtonListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(ButtonListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Builds and shows the dialog; a button without text is left out. */
        public AlertDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable);
            if (gifResource != 0) {
                ImageView gif = new ImageView(context);
                gif.setAdjustViewBounds(true);
                gif.setImageResource(gifResource);
                builder.setView(gif);
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick();
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (d, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick();
                    }
                });
            }
            AlertDialog dialog = builder.create();
            dialog.show();
            if (positiveColor != null && positiveText != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(positiveColor));
            }
            if (negativeColor != null && negativeText != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(negativeColor));
            }
            return dialog;
        }
    }
}
