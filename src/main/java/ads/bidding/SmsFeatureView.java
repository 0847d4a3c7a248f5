/*
 * Builds a quick-reply SMS panel with three preset replies, one free-text entry (binding.C) and up
 * to two saved custom replies, then sends the chosen text. The panel can send directly through
 * SmsManager, first ask for the SEND_SMS permission, or hand the text to the device's SMS app. The
 * view tree, the three parallel view lists and selectedIndex are static, so the inflated panel is
 * shared by every instance until aftercallDestroyed, onDarkModeChanged or setAftercall(false)
 * clears rootView. getRootView must run before any listener or helper, because binding and the
 * lists are filled only there.
 */
package ads.bidding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.android.databinding.CdoViewpageSmsMessageBinding;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.util.SnackbarUtil;
import com.calldorado.util.TelephonyUtil;
import com.calldorado.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick reply SMS feature view
 */
public class SmsFeatureView extends CalldoradoFeatureView {
    private static final String TAG = "WM9";

    // Views
    private ColorCustomization colors;
    /**
     * The three lists share one index scheme: radioButtons and messageTexts hold indexes 0–4
     * (three presets, then two saved replies), while messageIcons holds 0–5 because index 3 is the
     * send icon binding.B for the free text. So text or radio index i ≥ 3 pairs with icon i + 1,
     * e.g. text 4 (binding.O) with icon 5 (binding.N).
     */
    private static ArrayList<View> messageIcons = new ArrayList<>();
    private static ArrayList<RadioButton> radioButtons = new ArrayList<>();
    private static ArrayList<TextView> messageTexts = new ArrayList<>();
    /**
     * Cached panel; while it is non-null, getRootView reuses it instead of inflating again.
     */
    private static ConstraintLayout rootView;

    private com.calldorado.ui.nre aftercallUi;

    // State
    private static int selectedIndex = 0;
    /**
     * Recreated on every getRootView call, so the saved-reply list is read from the store each
     * time the panel is requested.
     */
    private RecentMessageStore recentMessages;
    /**
     * pendingIndex and pendingPhone hold the click that triggered a SEND_SMS request, so
     * onRequestPermissionsResult can send that same message once the user answers.
     */
    private int pendingIndex;
    private String pendingPhone;

    // Resources for convenience
    private Drawable editIcon;
    private Drawable sendIcon;
    private Drawable deleteIcon;
    private CalldoradoApplication app;

    /**
     * Static like rootView, so a later instance that reuses the cached panel still reaches the
     * same views.
     */
    private static CdoViewpageSmsMessageBinding binding;

    /**
     * Keeps the context because the inherited field is used for inflating, permission checks,
     * drawables and starting activities.
     */
    public SmsFeatureView(Context context) {
        super(context);
        this.context = context;
        this.app = CalldoradoApplication.j(context);
        this.colors = app.r();
    }

    /**
     * Handles taps on a send or delete icon. Icons 4 and 5 act as delete unless their own saved
     * reply is selected: with selectedIndex 3, icon 4 sends text 3 while icon 5 removes text 4
     * from the store and refreshes the saved rows.
     */
    private View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A view that is not in messageIcons gives -1 and is ignored, so no list lookup runs
            // with a bad index.
            final int position = messageIcons.indexOf(view);
            if (position == -1) {
                return;
            }
            trackMessageClick(position);
            if (position > 3 && position != selectedIndex + 1) {
                recentMessages.remove((messageTexts.get(position - 1)).getText().toString());
                updateMessageViews();
                return;
            }

            final boolean smsPermissionDeniedForever = app.b().f().C();
            final String phoneNumber = TelephonyUtil.D(CalldoradoApplication.j(context)
                    .g0()
                    .a());
            final boolean smsPermissionStatus = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;

            CdLog.log(TAG, "Phonenumber " + phoneNumber + " smsPermissionStatus " +
                    smsPermissionStatus + " smsPermissionDeniedForever " +
                    smsPermissionDeniedForever + " isAftercall " + isAftercall);
            CdLog.log(TAG, "smsPermissionDeniedForever : " + smsPermissionDeniedForever +
                    " phoneNumber : " + phoneNumber + " smsPermissionStatus : "
                    + smsPermissionStatus + " isAftercall : " + isAftercall);

            // Three outcomes: permission granted with a number sends at once; no permission but a
            // number, after a call, and not marked as denied for good asks the system for
            // permission; every other case, including an empty number, opens the SMS app instead.
            if (smsPermissionStatus && phoneNumber.length() > 0) {
                CdLog.log(TAG, "send message for position: " + position);
                sendSms(getSmsText(position), phoneNumber);
            } else if (!smsPermissionStatus && phoneNumber.length() > 0 && isAftercall && !smsPermissionDeniedForever) {
                // Saved before the request because the answer arrives later through
                // onRequestPermissionsResult, which matches it by request code 55.
                pendingIndex = position;
                pendingPhone = phoneNumber;
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.SEND_SMS
                }, 55);
            } else {
                // This extra event marks the fallback to the SMS app; openSmsIntent then logs its
                // own send event as well.
                if (isAftercall) {
                    StatsReceiver.g(context, "ac_sms_send_native");
                }
                openSmsIntent(position, phoneNumber);
            }

        }
    };

    /**
     * Selects a preset or saved reply. A radio button and its text share an index, so either one
     * maps to the same selectedIndex through its own list.
     */
    private View.OnClickListener radioClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Turning focus off takes it away from binding.C; the C touch listener turns focus
            // back on with setFocusableInTouchMode.
            if (binding.C.hasFocus()) {
                binding.C.setFocusable(false);
            }
            // binding.B sends only the free text, so it is hidden while a listed reply is
            // selected.
            if (binding.C.getText().toString().length() > 0) {
                binding.B.setVisibility(View.INVISIBLE);
            }
            // The previous choice is cleared first; selectedIndex may be -1 after free-text entry
            // or a send, which unselectMessage skips.
            unselectMessage(selectedIndex);
            if (view instanceof RadioButton) {
                selectedIndex = radioButtons.indexOf(view);
            } else {
                selectedIndex = messageTexts.indexOf(view);
            }
            selectMessageAt(selectedIndex);
        }
    };

    @Override
    public View getRootView() {

        // Created before the cache check so both branches, and updateMessageViews, read the
        // current store.
        recentMessages = new RecentMessageStore(context, "recent_messages_list2");
        // First call, or first call after the cache was cleared: inflate and wire everything.
        // Otherwise only the listeners are rebuilt so they belong to this instance.
        if (rootView == null) {
            CdLog.log(TAG, "getView: Creating view");
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = DataBindingUtil.inflate(inflater, R.layout.cdo_viewpage_sms_message,null,false);
            // The static lists may still hold views from a panel that was dropped, so they are
            // emptied before the new views are added.
            messageTexts.clear();
            radioButtons.clear();
            messageIcons.clear();
            selectedIndex = 0;

            radioButtons = new ArrayList<>();
            radioButtons.add(binding.S);
            radioButtons.add(binding.W);
            radioButtons.add(binding.a0);
            radioButtons.add(binding.J);
            radioButtons.add(binding.M);

            for (RadioButton b : radioButtons) {
                b.setOnClickListener(radioClickListener);
                if (Build.VERSION.SDK_INT >= 21) {
                    // A ColorStateList uses the first state set that matches, so the unchecked
                    // entry takes colors.p() and the checked entry takes colors.t(context).
                    int[][] states = new int[][]{
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked
                    };

                    int[] colorList = new int[]{
                            colors.p(),
                            colors.t(context)
                    };
                    b.setButtonTintList(new ColorStateList(states, colorList));
                }
                // Runs on every API level, unlike the tint list, which is only set from API 21.
                b.setHighlightColor(colors.t(context));
            }

            messageTexts.add(binding.U);
            messageTexts.add(binding.Y);
            messageTexts.add(binding.c0);
            messageTexts.add(binding.L);
            messageTexts.add(binding.O);

            for (View v : messageTexts) {
                v.setOnClickListener(radioClickListener);
                ViewUtil.z(context, v, false);

                // setHotspot moves the ripple's origin to the touch point. Returning false leaves
                // the event unconsumed, so the click listener still fires.
                v.setOnTouchListener((v1, event) -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        v1.getBackground().setHotspot(event.getX(), event.getY());
                    }
                    return false;
                });

            }

            // Only the three presets get fixed text here; the two saved rows are filled by
            // updateMessageViews.
            binding.U.setText(SmsTexts.get(context).cantTalkText);
            binding.Y.setText(SmsTexts.get(context).callLaterText);
            binding.c0.setText(SmsTexts.get(context).onMyWayText);
            binding.Q.setText(SmsTexts.get(context).sentText);
            binding.P.setText(SmsTexts.get(context).customizeText);

            // Icons 0–2 share one tinted send drawable; icons 4 and 5 get the delete drawable
            // further down.
            messageIcons = new ArrayList<>();

            Drawable tintedSendIcon = ViewUtil.e(ContextCompat.getDrawable(context, R.drawable.cdo_ic_send), colors.t(context));

            messageIcons.add(binding.T);
            messageIcons.add(binding.X);
            messageIcons.add(binding.b0);

            binding.T.setImageDrawable(tintedSendIcon);
            binding.X.setImageDrawable(tintedSendIcon);
            binding.b0.setImageDrawable(tintedSendIcon);

            messageIcons.add(binding.B);
            messageIcons.add(binding.K);
            messageIcons.add(binding.N);

            for (View v : messageIcons) {
                v.setOnClickListener(messageClickListener);
            }

            binding.C.setHint(SmsTexts.get(context).hintText);
            binding.C.setTextColor(colors.p());
            // Alpha 95 of 255 shows the hint at roughly 37% of the text color's opacity; the same
            // value dims the dividers, the edit icon and the delete icons.
            binding.C.setHintTextColor(ColorUtils.setAlphaComponent(colors.p(), 95));

            // Touching binding.C switches to free-text mode: any listed choice is cleared and
            // selectedIndex becomes -1, so getSmsText and the delete rule no longer refer to a
            // listed row.
            binding.C.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v1, MotionEvent event) {
                    unselectMessage(selectedIndex);
                    selectedIndex = -1;
                    getKeyboard();
                    binding.C.setFocusableInTouchMode(true);
                    if (binding.C.getText().toString().length() > 0) {
                        binding.B.setVisibility(View.VISIBLE);
                    }
                    // Returning false lets the text field handle the touch itself, for example to
                    // place the cursor.
                    return false;
                }
            });

            binding.C.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any text shows the send icon binding.B and brings the edit icon to full
                    // opacity; clearing the text hides binding.B and dims the icon back to 95.
                    if (s.length() > 0) {
                        binding.B.setVisibility(View.VISIBLE);
                        editIcon.setAlpha(255);
                        ViewUtil.e(editIcon, colors.t(
                                context));
                    } else {
                        binding.B.setVisibility(View.INVISIBLE);
                        editIcon.setAlpha(95);
                        ViewUtil.e(editIcon, colors.p());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.P.setTextColor(colors.p());
            binding.y.setBackgroundColor(ColorUtils.setAlphaComponent(colors.p(), 95));
            binding.z.setBackgroundColor(ColorUtils.setAlphaComponent(colors.p(), 95));

            binding.U.setTextColor(colors.p());
            binding.Y.setTextColor(colors.p());
            binding.c0.setTextColor(colors.p());

            binding.L.setTextColor(colors.p());
            binding.O.setTextColor(colors.p());
            binding.Q.setTextColor(colors.p());

            // The text watcher above first runs on a later text change, by which time these
            // drawables have been set.
            editIcon = ContextCompat.getDrawable(context, R.drawable.cdo_ic_edit);
            sendIcon = ContextCompat.getDrawable(context, R.drawable.cdo_ic_send);
            deleteIcon = ContextCompat.getDrawable(context, R.drawable.cdo_ic_delete_bin);

            ViewUtil.e(editIcon, colors.p());
            ViewUtil.e(sendIcon, colors.t(
                    context));
            ViewUtil.e(deleteIcon, colors.p());

            editIcon.setAlpha(95);
            deleteIcon.setAlpha(95);

            binding.K.setImageDrawable(deleteIcon);
            binding.N.setImageDrawable(deleteIcon);

            binding.D.setBackgroundDrawable(editIcon);
            binding.B.setBackgroundDrawable(sendIcon);

            // Must run after the saved-reply views are colored, because it sets their visibility
            // and text from the store.
            updateMessageViews();

            rootView = (ConstraintLayout) binding.getRoot();
        } else {
            // Reuse branch: the cached views still call the listeners of the instance that wired
            // them, so fresh listeners bound to this instance are built and attached again. This
            // radio listener also logs a quick-SMS click event after a call.
            radioClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAftercall) {
                        StatsReceiver.g(context, "aftercall_click_quick_sms");
                    }
                    if (binding.C.hasFocus()) {
                        binding.C.setFocusable(false);
                    }
                    if (binding.C.getText().toString().length() > 0) {
                        binding.B.setVisibility(View.INVISIBLE);
                    }
                    unselectMessage(selectedIndex);
                    if (view instanceof RadioButton) {
                        selectedIndex = radioButtons.indexOf(view);
                    } else {
                        selectedIndex = messageTexts.indexOf(view);
                    }
                    selectMessageAt(selectedIndex);
                }
            };

            // Same rules as the first icon listener, except the number comes from
            // getCallData(context).getPhone(), an unknown view is not filtered out, and the
            // fallback logs no extra event.
            messageClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = messageIcons.indexOf(view);
                    trackMessageClick(position);
                    if (position > 3 && position != selectedIndex + 1) {
                        CdLog.log(TAG, "onClick: msgSaved: " + messageTexts.get(position - 1).getText().toString());
                        messageTexts.get(position - 1).getText();

                        recentMessages.remove(messageTexts.get(position - 1).getText().toString());
                        updateMessageViews();
                        if (aftercallUi != null) {
                            SmsTexts.get(context);
                        }
                        return;
                    }

                    final boolean smsPermissionDeniedForever = app.b().f().C();
                    final String phoneNumber = getCallData(
                            context).getPhone();
                    final boolean smsPermissionStatus = ContextCompat.checkSelfPermission(context,
                            Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;

                    CdLog.log(TAG, "smsPermissionDeniedForever : " + smsPermissionDeniedForever +
                            " phoneNumber : " + phoneNumber + " smsPermissionStatus : "
                            + smsPermissionStatus + " isAftercall : " + isAftercall);

                    if (smsPermissionStatus && phoneNumber.length() > 0) {
                        CdLog.log(TAG, "send message for position: " + position);
                        sendSms(getSmsText(position), phoneNumber);
                    } else if (!smsPermissionStatus && phoneNumber.length() > 0 && isAftercall && !smsPermissionDeniedForever) {
                        pendingIndex = position;
                        pendingPhone = phoneNumber;
                        ActivityCompat.requestPermissions((Activity) context, new String[]{
                                Manifest.permission.SEND_SMS
                        }, 55);
                    } else {
                        openSmsIntent(position, phoneNumber);
                    }

                }
            };

            // Set on its own before the loop that attaches the same listener to every icon.
            rootView.getViewById(R.id.cdo_sms_message_suggestion_1_iv).setOnClickListener(messageClickListener);

            for (View v : messageTexts) {
                v.setOnClickListener(radioClickListener);
            }

            for (RadioButton b : radioButtons) {
                b.setOnClickListener(radioClickListener);
            }

            for (View v : messageIcons) {
                v.setOnClickListener(messageClickListener);
            }
        }
        return rootView;
    }

    @Override
    public boolean shouldShow() {
        return true;
    }


    @Override
    public void aftercallDestroyed() {
        super.aftercallDestroyed();
        // Clearing the static cache makes the next getRootView inflate a new panel.
        rootView = null;
    }

    @Override
    public boolean isActionTab() {
        return false;
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.cdo_ic_quick_reply);
    }

    @Override
    public void onDarkModeChanged(boolean bool) {
        super.onDarkModeChanged(bool);
        // Forces a fresh inflate so colors are applied again from the `colors` field.
        rootView = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 55 is the same request code used by both icon listeners when asking for SEND_SMS.
        if (requestCode == 55) {
            // If request is cancelled, result arrays are empty
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Sends what the user tapped before the dialog, using the index and number saved
                // at that time.
                sendSms(getSmsText(pendingIndex), pendingPhone);
            } else {
                // A denial with no rationale to show is the platform's sign that the user asked
                // not to be prompted again.
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions[0])) {
                    //SMS Permission set to denied forever
                    app.b().f().u();
                }
            }
        }
    }

    @Override
    public void setAftercall(boolean aftercall) {
        super.setAftercall(aftercall);
        if (!aftercall) {
            // Only leaving after-call mode drops the cache; switching into it keeps the current
            // panel.
            rootView = null;
        }
    }

    // ------ Utility functions ------

    /**
     * Undo an icon/text based on message position
     */
    private void unselectMessage(int position) {
        CdLog.log(TAG, "unselectMessage: " + position + " from " + messageIcons.size());
        // -1 means nothing in the list is selected, so there is nothing to undo.
        if (position != -1) {
            radioButtons.get(position).setChecked(false);
            // Presets hide their own send icon and take back the normal text color. Saved rows
            // keep their icon visible and swap it back to a dimmed delete icon at index position +
            // 1.
            if (position < 3) {
                messageIcons.get(position).setVisibility(View.INVISIBLE);
                messageTexts.get(position).setTextColor(colors.p());
            } else {
                CdLog.log(TAG, "unselectMessage: change icon to cross");
                Drawable deleteIcon = ViewUtil.e(ContextCompat.getDrawable(context,
                                R.drawable.cdo_ic_delete_bin),
                        colors.p());
                deleteIcon.setAlpha(95);
                ((ImageView) messageIcons.get(position + 1)).setImageDrawable(deleteIcon);
            }
        }
    }

    /**
     * Get message text for X position
     */
    private String getSmsText(int position) {
        // Stays empty when position names a saved reply that is not selected, and sendSms rejects
        // an empty message.
        String text = "";

        CdLog.log(TAG, "getSmsText: index " + position + " out of " + messageTexts.size());
        // Preset indexes 0–2 read their text directly; 3 is the free-text icon; 4 and 5 read text
        // position - 1.
        if (position < 3) {
            text = messageTexts.get(position).getText().toString();
        } else if (position == 3) {
            // Sending free text also saves it as a recent reply, so it can show up in the saved
            // rows afterwards; openSmsIntent reaches this path too.
            recentMessages.addMessage(binding.C.getText().toString());
            text = binding.C.getText().toString();
        } else if (selectedIndex + 1 == position) {
            text = messageTexts.get(position - 1).getText().toString();
        }

        return text;
    }

    /**
     * Create visual change for message X item being selected
     */
    private void selectMessageAt(int position) {
        // Counterpart of unselectMessage. A preset shows its send icon and turns to the highlight
        // color, while a saved row turns its paired icon (position + 1) into a send icon.
        CdLog.log(TAG, "selectMessage: " + position);
        radioButtons.get(position).setChecked(true);
        if (position < 3) {
            messageIcons.get(position).setVisibility(View.VISIBLE);
            messageTexts.get(position).setTextColor(colors.t(
                    context));
        } else {
            CdLog.log(TAG, "selectMessage: change icon to send");
            Drawable sendIcon = ViewUtil.e(ContextCompat.getDrawable(context,
                            R.drawable.cdo_ic_send),
                    colors.t(context));
            ((ImageView) messageIcons.get(position + 1)).setImageDrawable(sendIcon);
        }
    }

    /**
     * Starts native default SMS intent
     *
     * @param indexOfSMS The index of the selected sms
     * @param phoneNumber receiver phone number
     */
    public void openSmsIntent(int indexOfSMS, String phoneNumber) {
        // Outside after-call, the WIC event splits into two names depending on the value of
        // g0().j().
        if (!isAftercall) {
            if ((CalldoradoApplication.j(context)).g0().j()) {
                StatsReceiver.s(context, "wic_c_sms_send");
            } else {
                StatsReceiver.s(context, "wic_d_sms_send");
            }
        } else {
            StatsReceiver.g(context, "ac_sms_send");
        }
        hideRevealView();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // A bare "sms:" URI opens the composer with no recipient, so the user can choose one.
        if (phoneNumber.length() == 0) {
            sendIntent.setData(Uri.parse("sms:"));
        } else {
            sendIntent.setData(Uri.parse("sms:" + phoneNumber));
        }

        CdLog.log(TAG, "" + context);
        // The body comes from getSmsText, so for the free-text position this also saves the text
        // as a recent reply.
        sendIntent.putExtra("sms_body", getSmsText(indexOfSMS));
        // Required when the activity is started from a context that is not an Activity.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(sendIntent);
        minimizeWic();
    }

    /**
     * Shows up to two of the recently saved custom messages.
     */
    private void updateMessageViews() {
        // Takes at most the first two stored replies: a store of 0, 1 or 5 entries gives 0, 1 or 2
        // items.
        List<String> recentMessages = this.recentMessages.subList(0, 2 >= this.recentMessages.size() ? this.recentMessages.size() : 2);

        // hide by default
        int msgSavedLayoutsVisibility = View.GONE;
        int msgSavedTextsVisibility = View.GONE;

        // Zero items hides both saved rows, one item shows only the first row, and two items show
        // both.
        if (!(recentMessages.size() > 0)) {
            msgSavedLayoutsVisibility = View.GONE;
            msgSavedTextsVisibility = View.GONE;
        } else {
            msgSavedLayoutsVisibility = View.VISIBLE;

            if (recentMessages.size() > 1) {
                msgSavedTextsVisibility = View.VISIBLE;
            } else {
                msgSavedTextsVisibility = View.GONE;
            }
        }

        // The header and both dividers appear whenever at least one saved reply exists.
        binding.P.setVisibility(msgSavedLayoutsVisibility);
        binding.y.setVisibility(msgSavedLayoutsVisibility);
        binding.z.setVisibility(msgSavedLayoutsVisibility);

        binding.J.setVisibility(msgSavedLayoutsVisibility);
        binding.L.setVisibility(msgSavedLayoutsVisibility);
        binding.K.setVisibility(msgSavedLayoutsVisibility);

        // The second row (radio M, text O, icon N) is shown only for a second saved reply.
        binding.M.setVisibility(msgSavedTextsVisibility);
        binding.O.setVisibility(msgSavedTextsVisibility);
        binding.N.setVisibility(msgSavedTextsVisibility);

        if (msgSavedLayoutsVisibility == View.VISIBLE) {
            binding.L.setText(recentMessages.get(0));
        }

        if (msgSavedTextsVisibility == View.VISIBLE) {
            binding.O.setText(recentMessages.get(1));
        }
    }

    /**
     * A function that sends an sms to phoneNr using Android SmsManager
     * <p>
     * Will show a feedback view telling us you sent the sms
     */

    private void sendSms(String msg, String phoneNumber) {
        // Checks run in this order: missing number or message, then SIM state, then SEND_SMS, and
        // the first failing check stops the send.
        CdLog.log(TAG, "sendMessage: " + msg + ", " + phoneNumber);
        String smsError = "";

        // An empty message also lands here, e.g. when getSmsText returned "" for a saved reply
        // that is not selected.
        if (phoneNumber == null || phoneNumber.length() <= 0 || msg == null || msg.length() <= 0) {
            smsError = "MISSING PHONE NUMBER OR MESSAGE";
        } else {
            final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            final int simState = telephony.getSimState();

            // Only the five listed SIM states set an error; READY and any state not listed fall
            // through with no error.
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    smsError = "SIM_STATE_ABSENT";
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    smsError = "SIM_STATE_NETWORK_LOCKED";
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    smsError = "SIM_STATE_PIN_REQUIRED";
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    smsError = "SIM_STATE_PUK_REQUIRED";
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    smsError = "SIM_STATE_UNKNOWN";
                    break;
            }
        }

        // Any error is shown to the user through showSmsError, and no SMS is sent.
        if (!smsError.equals("")) {
            // If we go here, something is wrong with the sending of sms and we can't send it
            CdLog.log(TAG, "We could not send a sms due to error: " + smsError);
            showSmsError(smsError);
            return;
        }

        // The send and the feedback below run only if FvG.e returns true; otherwise the method
        // ends without showing anything.
        if (
                com.calldorado.permissions.FvG.e(
                        context, android.Manifest.permission.SEND_SMS)) {

            final SmsManager smsManager = SmsManager.getDefault();

            CdLog.log(TAG, "SMS STEP 1");
            // divideMessage splits long text into SMS-sized parts that are sent as one message;
            // the null intents mean no sent or delivery callbacks are received.
            smsManager.sendMultipartTextMessage(phoneNumber,
                    null,
                    smsManager.divideMessage(msg),
                    null,
                    null);
            // Replaces the panel with the confirmation views Q, d0 and e0 until the delayed
            // showDefaultViews restores it.
            hideViews();
            binding.Q.setVisibility(View.VISIBLE);
            binding.d0.setVisibility(View.VISIBLE);
            binding.e0.setVisibility(View.VISIBLE);
            CdLog.log(TAG, "SMS STEP 2");
            // Clears the current choice so the panel comes back with nothing selected.
            unselectMessage(selectedIndex);
            selectedIndex = -1;
            // After 3000 ms the confirmation gives way to the normal panel again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDefaultViews();
                }
            }, 3000L);

            // Below API 21 the tick is shown as a static drawable; from 21 it is created as an
            // animated vector and started.
            if (Build.VERSION.SDK_INT < 21) {
                final Drawable tickDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.cdo_tick_avd);
                binding.d0.setImageDrawable(tickDrawable);
            } else {
                AnimatedVectorDrawableCompat tickDrawable = AnimatedVectorDrawableCompat.create(
                        context,
                        R.drawable.cdo_tick_avd);
                binding.d0.setImageDrawable(tickDrawable);
                tickDrawable.start();
            }
            if (!isAftercall) {
                if (CalldoradoApplication.j(context).g0().j()) {
                    StatsReceiver.s(context, "wic_c_sms_send");
                } else {
                    StatsReceiver.s(context, "wic_d_sms_send");
                }
            } else {
                StatsReceiver.g(context, "ac_sms_send");
            }
            CdLog.log(TAG, "SMS STEP 3");
        }
    }

    /**
     * Utility function for feedback view
     */
    private void hideViews() {
        // Hides every row and the free-text controls so only the confirmation remains visible.
        for (View v : messageTexts) {
            v.setVisibility(View.GONE);
        }

        for (View v : messageIcons) {
            v.setVisibility(View.GONE);
        }

        for (RadioButton b : radioButtons) {
            b.setVisibility(View.GONE);
        }

        binding.C.setVisibility(View.GONE);
        binding.P.setVisibility(View.GONE);
        binding.D.setVisibility(View.GONE);
        binding.y.setVisibility(View.GONE);
        binding.z.setVisibility(View.GONE);
    }

    /**
     * Utility function for feedback view
     */
    private void showDefaultViews() {
        // Icons are not made visible here: icons 0–2 come back through selectMessageAt, binding.B
        // through the text listener, and K and N through updateMessageViews.
        for (View v : messageTexts) {
            v.setVisibility(View.VISIBLE);
        }

        for (RadioButton b : radioButtons) {
            b.setVisibility(View.VISIBLE);
        }

        binding.C.setVisibility(View.VISIBLE);
        binding.D.setVisibility(View.VISIBLE);
        binding.P.setVisibility(View.VISIBLE);
        binding.y.setVisibility(View.VISIBLE);
        binding.z.setVisibility(View.VISIBLE);
        binding.Q.setVisibility(View.GONE);
        binding.d0.setVisibility(View.GONE);
        binding.e0.setVisibility(View.GONE);
        // Clearing binding.C also runs its text watcher, which hides binding.B and dims the edit
        // icon.
        binding.C.setText("");
        // Runs last so that saved rows with no stored text are hidden again after the loop above
        // made every text visible.
        updateMessageViews();
    }

    /**
     * Statistics for suggested messages clicks
     */
    private void trackMessageClick(final int position) {
        // icons after the custom message field sit one place behind their texts; the field's own
        // send button (3) reads the field
        final int textIndex = position > 3 ? position - 1 : position;
        final String selectedText = position == 3 ? binding.C.getText().toString()
                : messageTexts.get(textIndex).getText().toString();
        String event = "";
        final String cantTalk = SmsTexts.get(context).cantTalkText;
        final String callYouLater = SmsTexts.get(context).callLaterText;
        final String onMyWay = SmsTexts.get(context).onMyWayText;

        // The event is chosen by comparing text rather than position, so a saved or typed reply
        // that equals a preset is logged as that preset; anything else counts as a custom reply.
        if (selectedText.equals(cantTalk)) {
            event = isAftercall ? "aftercall_click_canttalkrightnow" : "wic_click_canttalkrightnow";
        } else if (selectedText.equals(callYouLater)) {
            event = isAftercall ? "aftercall_click_callyoulater" : "wic_click_smscalllater";
        } else if (selectedText.equals(onMyWay)) {
            event = isAftercall ? "aftercall_click_smsonmyway" : "wic_click_smsonmyway";
        } else {
            event = isAftercall ? "aftercall_click_smscustomize" : "wic_click_smscustomize";
        }
        if (!event.isEmpty()) {
            StatsReceiver.x(context, event, null);
        }
    }

    /**
     * Utility
     */
    private void showSmsError(String smsError) {
        // The text shown is errorText followed by the error code, e.g. errorText plus
        // "SIM_STATE_ABSENT".
        if (!smsError.isEmpty()) {



            CdLog.log(TAG, "Failed to send SMS. Error: " + smsError);
            SnackbarUtil.e(context,
                    binding.g0,
                            SmsTexts.get(context).errorText + smsError
                    );



        }
    }
}
