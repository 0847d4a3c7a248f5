/*
 * Shows an exit screen with a three-column grid of promoted apps built from AppListData, and asks
 * for confirmation when the user presses back. onCreate fills the static items list and hands that
 * same list object to FileAdapter. The adapter binds each cell's icon and name, and opens the
 * app's link on tap. The back key opens a dialog whose buttons either keep the screen, go to
 * Thankyou, or close it. The next button sends the user to Thankyou through the interstitial ad
 * helper.
 */
package com.garrolio.videocall.Exit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.activity.Thankyou;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.adsCode.AllInterstitialAdsPriorityGroupTwo;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppItem;
import unnamed.AppListData;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import unnamed.SkipActivityAnimation1Binding;
import unnamed.SkipDialogBinding;
import unnamed.SkipItemFileBinding;

public class NewExitActivity extends BaseActivity {
    public SkipActivityAnimation1Binding binding;
    public FileAdapter adapter;
    /**
     * Static, and replaced with a new list on every onCreate. The adapter keeps a reference to the
     * same object, so a change made through either one shows in the grid.
     */
    public static ArrayList<AppItem> items;

    public void showSkipDialog() {
        final Dialog dialog = new Dialog(NewExitActivity.this, R.style.fulldialog);
        SkipDialogBinding skipBinding = DataBindingUtil.inflate(LayoutInflater.from(NewExitActivity.this), R.layout.skip_dialog, null, false);
        dialog.setContentView(skipBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // The native banner is requested into the dialog's own container before the dialog is
        // shown, so it can fill in while the dialog is visible.
        AllNativeAds.NativeBanner(NewExitActivity.this, skipBinding.nativeBannerContainer);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;

        skipBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        skipBinding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(NewExitActivity.this, Thankyou.class));
                finish();
            }
        });
        skipBinding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        // Any exception from show() is swallowed, so a failed show leaves the activity running
        // with no dialog and no error.
        try {
            dialog.show();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen by itself; only the dialog's exit
        // and skip buttons finish it.
        showSkipDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.skip_activity_animation1);

        items = new ArrayList<>();
        // Featured apps come first in their stored order. Collections.shuffle reorders the shared
        // AppListData.moreApps list in place before it is appended.
        items.addAll(AppListData.featuredApps);
        Collections.shuffle(AppListData.moreApps);
        items.addAll(AppListData.moreApps);
        // Short lists are padded with more reshuffled copies of the extra apps
        if (items.size() <= 10) {
            // The check uses the size after the first copy. With 3 featured and 5 more apps the
            // size is 8, so five further copies are added, giving 8 + 25 = 33 cells.
            for (int i = 0; i < 5; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else if (items.size() <= 20) {
            for (int i = 0; i < 4; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else if (items.size() <= 30) {
            for (int i = 0; i < 3; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else if (items.size() <= 40) {
            for (int i = 0; i < 2; i++) {
                Collections.shuffle(AppListData.moreApps);
                items.addAll(AppListData.moreApps);
            }
        } else {
            Collections.shuffle(AppListData.moreApps);
            items.addAll(AppListData.moreApps);
        }
        // 3 is the number of grid columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new FileAdapter(NewExitActivity.this, items, true);
        binding.recyclerView.setAdapter(adapter);

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to Thankyou is left to the ad helper, and this screen finishes right
                // after making the call.
                AllInterstitialAdsPriorityGroupTwo.ChangeActivityWithAds(NewExitActivity.this, Thankyou.class, "false");
                finish();
            }
        });
        binding.closeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        // The app-wide current activity is set before super.onResume so that other code reading it
        // sees this screen.
        AppController.getInstance().currentActivity = this;
        super.onResume();

    }


    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
        public Activity activity;
        /**
         * This empty list is replaced by the constructor's argument, so the adapter ends up
         * working on the caller's list.
         */
        public ArrayList<AppItem> items = new ArrayList<>();

        public FileAdapter(NewExitActivity context, ArrayList<AppItem> images, boolean val) {
            this.activity = context;
            items = images;
            LayoutInflater.from(context);

        }

        @Override
        public FileViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

            SkipItemFileBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.skip_item_file, viewGroup, false);

            return new FileViewHolder(adapterBinding);
        }

        @Override
        public void onBindViewHolder(final FileViewHolder holder, final int position) {
            // Any failure while binding one cell is logged and skipped, for example endsWith
            // throwing when an icon is null, and that cell keeps its old content.
            try {
                SkipItemFileBinding itemBinding = holder.binding;

                // A marquee only scrolls while its TextView is selected, so long names scroll
                // instead of being cut off.
                itemBinding.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                itemBinding.nameText.setSelected(true);

                if (items.get(position).getIcon().endsWith(".png") || items.get(position).getIcon().endsWith(".jpg")) {
                    // The launcher icon is used both while the image loads and if the load fails.
                    Glide.with(activity).asDrawable().load(items.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(itemBinding.iconImage);
                } else {
                    Glide.with(activity).asDrawable().load(items.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(itemBinding.iconImage);
                }
                itemBinding.nameText.setText(items.get(position).getName());
                itemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures the position given at bind time and opens that
                        // item's link.
                        AppListData.openLink(activity, items.get(position).getLink());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // The count includes every padded duplicate, so the same app can appear in several
            // cells.
            return items.size();
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public SkipItemFileBinding binding;

            public FileViewHolder(SkipItemFileBinding v) {
                super(v.getRoot());
                binding = v;

            }
        }


    }
}
