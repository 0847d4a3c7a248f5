package com.garrolio.videocall;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAboutUsBinding;
import unnamed.ActivityAddPersonNewBinding;
import unnamed.ActivityAdviceNewBinding;
import unnamed.ActivityAdviceOneNewBinding;
import unnamed.ActivityAdviceTwoNewBinding;
import unnamed.ActivityBecomePremimumBinding;
import unnamed.ActivityChatBinding;
import unnamed.ActivityChatRoomRealBinding;
import unnamed.ActivityChatroomNewBinding;
import unnamed.ActivityDetailsNewBinding;
import unnamed.ActivityDetailsOneNewBinding;
import unnamed.ActivityInformationNewBinding;
import unnamed.ActivityInformationOneNewBinding;
import unnamed.ActivityInstantCallNewBinding;
import unnamed.ActivityMain2NewBinding;
import unnamed.ActivityMainNewBinding;
import unnamed.ActivityMakecallNewBinding;
import unnamed.ActivityOne2oneBinding;
import unnamed.ActivityPurchasehistBinding;
import unnamed.ActivityRegisterBinding;
import unnamed.ActivityRoomOneBinding;
import unnamed.ActivityScheduleCallNewBinding;
import unnamed.ActivitySecondsNewBinding;
import unnamed.ActivitySetScheduleNewBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivitySuggetionBinding;
import unnamed.AdUnitAdmobMedBinding;
import unnamed.AdUnitAdmobSmallBinding;
import unnamed.AdsAmActivityNativeAdsTempBinding;
import unnamed.BindingComponent;
import unnamed.ChatRoomItemBinding;
import unnamed.DatingvideoAdapterBinding;
import unnamed.HisRoomItemBinding;
import unnamed.ItemAdsnatBinding;
import unnamed.ItemLogBinding;
import unnamed.ItemMessageBinding;
import unnamed.ItemMessageSendBinding;
import unnamed.LiveActivityCallBinding;
import unnamed.LiveActivityMainBinding;
import unnamed.MainDrawerActivityBinding;
import unnamed.NewNativeAdsLayoutStaticBinding;
import unnamed.OverviewDrawerBinding;
import unnamed.OverviewDrawerBindingAlt;
import unnamed.OverviewLayoutBinding;
import unnamed.ProfileEditLayoutBinding;
import unnamed.RecItemMessageSendBinding;
import unnamed.RoomAdapter1Binding;
import unnamed.RoomAdapterBinding;
import unnamed.RoomAdapterPagerBinding;
import unnamed.RoomItemSlideBinding;
import unnamed.SdkDefaultAdsContainer1Binding;
import unnamed.SdkDefaultAdsContainerBinding;
import unnamed.SkipDialogBinding;
import unnamed.SkipDialogPrivBinding;
import unnamed.SkipItemFileBinding;
import unnamed.SupportFormBinding;
import unnamed.WebViewActivityBinding;
import unnamed.nc;

/**
 * Maps layout resource ids to generated binding classes. Each known layout gets a dense index from
 * 1 to 57. b uses that index to pick a creator method and a case, and every case checks the root
 * view's tag before it builds the binding.
 */
public class DataBinderMapperImpl extends nc {
  /**
   * Keyed by R.layout id, valued by the dense index. The capacity of 57 matches the number of
   * entries below. Adding a layout means adding a put here, raising the capacity, and adding a
   * case under the same index in the creator method for its block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(57);

  static {
    // Indices must stay unique and gap-free. A second put for the same layout id overwrites the
    // first, and an index with no case in its creator method yields null. Index 0 is never used,
    // because SparseIntArray.get returns 0 for an absent key and b treats that as an unknown
    // layout.
    layoutIdMap.put(R.layout.activity_about_us, 1);
    layoutIdMap.put(R.layout.activity_add_person_new, 2);
    layoutIdMap.put(R.layout.activity_ads_click, 3);
    layoutIdMap.put(R.layout.activity_advice_information_new, 4);
    layoutIdMap.put(R.layout.activity_advice_new, 5);
    layoutIdMap.put(R.layout.activity_advice_one_new, 6);
    layoutIdMap.put(R.layout.activity_advice_three_new, 7);
    layoutIdMap.put(R.layout.activity_advice_two_new, 8);
    layoutIdMap.put(R.layout.activity_become_premimum, 9);
    layoutIdMap.put(R.layout.activity_chat, 10);
    layoutIdMap.put(R.layout.activity_chat_room_real, 11);
    layoutIdMap.put(R.layout.activity_chatroom_new, 12);
    layoutIdMap.put(R.layout.activity_complain, 13);
    layoutIdMap.put(R.layout.activity_details_new, 14);
    layoutIdMap.put(R.layout.activity_details_one_new, 15);
    layoutIdMap.put(R.layout.activity_details_two_new, 16);
    layoutIdMap.put(R.layout.activity_group_chating_res, 17);
    layoutIdMap.put(R.layout.activity_information_new, 18);
    layoutIdMap.put(R.layout.activity_information_one_new, 19);
    layoutIdMap.put(R.layout.activity_information_two_new, 20);
    layoutIdMap.put(R.layout.activity_instant_call_new, 21);
    layoutIdMap.put(R.layout.activity_main2_new, 22);
    layoutIdMap.put(R.layout.activity_main_new, 23);
    layoutIdMap.put(R.layout.activity_makecall_new, 24);
    layoutIdMap.put(R.layout.activity_one2one, 25);
    layoutIdMap.put(R.layout.activity_purchasehist, 26);
    layoutIdMap.put(R.layout.activity_register, 27);
    layoutIdMap.put(R.layout.activity_room_one, 28);
    layoutIdMap.put(R.layout.activity_schedule_call_new, 29);
    layoutIdMap.put(R.layout.activity_seconds_new, 30);
    layoutIdMap.put(R.layout.activity_set__schedule_new, 31);
    layoutIdMap.put(R.layout.activity_setting, 32);
    layoutIdMap.put(R.layout.activity_splash, 33);
    layoutIdMap.put(R.layout.activity_suggetion, 34);
    layoutIdMap.put(R.layout.ad_unit_admob_med, 35);
    layoutIdMap.put(R.layout.ad_unit_admob_small, 36);
    layoutIdMap.put(R.layout.ads_am_activity_native_ads_temp, 37);
    layoutIdMap.put(R.layout.chat_room_item, 38);
    layoutIdMap.put(R.layout.datingvideo_adapter, 39);
    layoutIdMap.put(R.layout.his_room_item, 40);
    layoutIdMap.put(R.layout.item_adsnat, 41);
    layoutIdMap.put(R.layout.item_log, 42);
    layoutIdMap.put(R.layout.item_message, 43);
    layoutIdMap.put(R.layout.item_message_send, 44);
    layoutIdMap.put(R.layout.live_activity_call, 45);
    layoutIdMap.put(R.layout.live_activity_main, 46);
    layoutIdMap.put(R.layout.new_native_ads_layout_static, 47);
    layoutIdMap.put(R.layout.rec_item_message_send, 48);
    layoutIdMap.put(R.layout.room_adapter, 49);
    layoutIdMap.put(R.layout.room_adapter1, 50);
    // Entries from index 51 onward are handled by createLayoutBindingOverflow, not
    // createLayoutBinding.
    layoutIdMap.put(R.layout.room_adapter_pager, 51);
    layoutIdMap.put(R.layout.room_item_slide, 52);
    layoutIdMap.put(R.layout.sdk_default_ads_container, 53);
    layoutIdMap.put(R.layout.sdk_default_ads_container1, 54);
    layoutIdMap.put(R.layout.skip_dialog, 55);
    layoutIdMap.put(R.layout.skip_dialogpriv, 56);
    layoutIdMap.put(R.layout.skip_item_file, 57);
  }

  /**
   * Builds a new list on every call. It holds the androidx base-adapter mapper first and the
   * mapper from the second library package after it.
   */
  @Override
  public List<nc> a() {
    ArrayList<nc> result = new ArrayList<nc>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calldorado.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated to a single root view. It returns null when layoutId
   * is not in layoutIdMap, without reading the view's tag. For a known layout, a null tag throws
   * RuntimeException, and a tag that does not match the layout throws IllegalArgumentException
   * from the creator method.
   */
  @Override
  public ViewDataBinding b(BindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the map reads as 0, which fails the check below.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unmapped layouts may carry any
      // tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one creator method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Index 50 gives (50 - 1) / 50 = 0 and goes to createLayoutBinding. Index 51 gives 50 / 50 =
      // 1 and goes to createLayoutBindingOverflow. An index above 100 would give 2 and fall
      // through to the null below.
      if(methodIndex == 0) {
        return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return createLayoutBindingOverflow(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts and for any index beyond the two blocks.
    return null;
  }

  /**
   * Takes the root views of a layout that inflates to more than one root. A null or empty array
   * returns null before views[0] is read. For a known layout a null tag on the first view throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding c(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Creates bindings for indices 1 to 50. The tag must equal "layout/<layout name>_0" exactly.
   * Calling equals on the literal means a tag of the wrong type fails the match and throws
   * IllegalArgumentException naming the received tag.
   */
  public final ViewDataBinding createLayoutBinding(BindingComponent bindingComponent, View view,
      int localizedIndex, Object tag) {
    // The class built in each case is the one named there, not one derived from the layout name.
    // Index 3, activity_ads_click, builds WebViewActivityBinding, and index 17,
    // activity_group_chating_res, builds ProfileEditLayoutBinding. Renaming a layout or a class
    // needs both the map entry and the case kept in step.
    switch (localizedIndex) {
      case 1: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(bindingComponent, view);
        }
        // The message carries the tag that was actually found, which names the layout file the
        // view was inflated from when it has the same format.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_person_new_0".equals(tag)) {
          return new ActivityAddPersonNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_person_new is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_ads_click_0".equals(tag)) {
          return new WebViewActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ads_click is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_advice_information_new_0".equals(tag)) {
          return new OverviewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_information_new is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_advice_new_0".equals(tag)) {
          return new ActivityAdviceNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_new is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_advice_one_new_0".equals(tag)) {
          return new ActivityAdviceOneNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_one_new is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_advice_three_new_0".equals(tag)) {
          return new OverviewDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_three_new is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_advice_two_new_0".equals(tag)) {
          return new ActivityAdviceTwoNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_two_new is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_become_premimum_0".equals(tag)) {
          return new ActivityBecomePremimumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_become_premimum is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_chat_room_real_0".equals(tag)) {
          return new ActivityChatRoomRealBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_room_real is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_chatroom_new_0".equals(tag)) {
          return new ActivityChatroomNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatroom_new is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new SupportFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_details_new_0".equals(tag)) {
          return new ActivityDetailsNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_new is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_details_one_new_0".equals(tag)) {
          return new ActivityDetailsOneNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_one_new is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_details_two_new_0".equals(tag)) {
          return new MainDrawerActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_two_new is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_group_chating_res_0".equals(tag)) {
          return new ProfileEditLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chating_res is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_information_new_0".equals(tag)) {
          return new ActivityInformationNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_information_new is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_information_one_new_0".equals(tag)) {
          return new ActivityInformationOneNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_information_one_new is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_information_two_new_0".equals(tag)) {
          return new OverviewDrawerBindingAlt(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_information_two_new is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_instant_call_new_0".equals(tag)) {
          return new ActivityInstantCallNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_instant_call_new is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_main2_new_0".equals(tag)) {
          return new ActivityMain2NewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main2_new is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_main_new_0".equals(tag)) {
          return new ActivityMainNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_makecall_new_0".equals(tag)) {
          return new ActivityMakecallNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_makecall_new is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_one2one_0".equals(tag)) {
          return new ActivityOne2oneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_one2one is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_purchasehist_0".equals(tag)) {
          return new ActivityPurchasehistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchasehist is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_room_one_0".equals(tag)) {
          return new ActivityRoomOneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_one is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_schedule_call_new_0".equals(tag)) {
          return new ActivityScheduleCallNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_call_new is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_seconds_new_0".equals(tag)) {
          return new ActivitySecondsNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_seconds_new is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_set__schedule_new_0".equals(tag)) {
          return new ActivitySetScheduleNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set__schedule_new is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_suggetion_0".equals(tag)) {
          return new ActivitySuggetionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggetion is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/ad_unit_admob_med_0".equals(tag)) {
          return new AdUnitAdmobMedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_unit_admob_med is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/ad_unit_admob_small_0".equals(tag)) {
          return new AdUnitAdmobSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_unit_admob_small is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/ads_am_activity_native_ads_temp_0".equals(tag)) {
          return new AdsAmActivityNativeAdsTempBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ads_am_activity_native_ads_temp is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/chat_room_item_0".equals(tag)) {
          return new ChatRoomItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_item is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/datingvideo_adapter_0".equals(tag)) {
          return new DatingvideoAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for datingvideo_adapter is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/his_room_item_0".equals(tag)) {
          return new HisRoomItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for his_room_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_adsnat_0".equals(tag)) {
          return new ItemAdsnatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsnat is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_log_0".equals(tag)) {
          return new ItemLogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_message_send_0".equals(tag)) {
          return new ItemMessageSendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_send is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/live_activity_call_0".equals(tag)) {
          return new LiveActivityCallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_activity_call is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/live_activity_main_0".equals(tag)) {
          return new LiveActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_activity_main is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/new_native_ads_layout_static_0".equals(tag)) {
          return new NewNativeAdsLayoutStaticBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_native_ads_layout_static is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/rec_item_message_send_0".equals(tag)) {
          return new RecItemMessageSendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rec_item_message_send is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/room_adapter_0".equals(tag)) {
          return new RoomAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_adapter is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/room_adapter1_0".equals(tag)) {
          return new RoomAdapter1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_adapter1 is invalid. Received: " + tag);
      }
    }
    // Reached only for indices outside 1 to 50. b never passes such an index here, so only a
    // direct caller gets this null.
    return null;
  }

  /**
   * Creates bindings for indices 51 to 57, with the same tag rules and exceptions as
   * createLayoutBinding. A layout added as index 58 needs its case here, since b routes every
   * index from 51 to 100 to this method.
   */
  public final ViewDataBinding createLayoutBindingOverflow(BindingComponent bindingComponent, View view,
      int localizedIndex, Object tag) {
    switch (localizedIndex) {
      case 51: {
        if ("layout/room_adapter_pager_0".equals(tag)) {
          return new RoomAdapterPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_adapter_pager is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/room_item_slide_0".equals(tag)) {
          return new RoomItemSlideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_item_slide is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/sdk_default_ads_container_0".equals(tag)) {
          return new SdkDefaultAdsContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sdk_default_ads_container is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/sdk_default_ads_container1_0".equals(tag)) {
          return new SdkDefaultAdsContainer1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sdk_default_ads_container1 is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/skip_dialog_0".equals(tag)) {
          return new SkipDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_dialog is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/skip_dialogpriv_0".equals(tag)) {
          return new SkipDialogPrivBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_dialogpriv is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/skip_item_file_0".equals(tag)) {
          return new SkipItemFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_item_file is invalid. Received: " + tag);
      }
    }
    // Reached for indices 58 to 100 coming from b, and for any other index from a direct caller.
    return null;
  }
}
