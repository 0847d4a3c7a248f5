/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object, and
 * turns a layout tag string back into a layout id. layoutIdMap first converts the resource id to a
 * small index. getDataBinder then splits that index into blocks of 50 and hands it to
 * createLayoutBinding or createLayoutBindingOverflow. There, a switch case compares the view's tag
 * with the expected "layout/<name>_0" string before it constructs the binding. getLayoutId runs
 * the opposite way through InnerLayoutIdLookup, and convertBrIdToString answers from
 * InnerBrLookup. The tables and the two switches are written out separately, so a layout has to
 * appear in each of them with the same name and index.
 */
package com.garrolio.videocall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAboutUsBinding;
import unnamed.ActivityAddPersonNewBinding;
import unnamed.ActivityAdviceNewBinding;
import unnamed.ActivityAdviceOneNewBinding;
import unnamed.ActivityAdviceTwoNewBinding;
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
import unnamed.ActivityOptionNewBinding;
import unnamed.ActivityRegisterBinding;
import unnamed.ActivityRoomOneBinding;
import unnamed.ActivitySecondsNewBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivitySuggetionBinding;
import unnamed.AdUnitAdmobMedBinding;
import unnamed.AdsAmActivityNativeAdsTempBinding;
import unnamed.ChatRoomItemBinding;
import unnamed.HisRoomItemBinding;
import unnamed.ItemLogBinding;
import unnamed.ItemMessageBinding;
import unnamed.ItemMessageSendBinding;
import unnamed.LiveActivityMainBinding;
import unnamed.MainDrawerActivityBinding;
import unnamed.OverviewDrawerBinding;
import unnamed.OverviewDrawerBindingAlt;
import unnamed.OverviewLayoutBinding;
import unnamed.ProfileEditLayoutBinding;
import unnamed.ProgressListBinding;
import unnamed.RoomAdapterBinding;
import unnamed.RoomAdapterPagerBinding;
import unnamed.RoomItemSlideBinding;
import unnamed.SdkDefaultAdsContainer1Binding;
import unnamed.SdkDefaultAdsContainerBinding;
import unnamed.SkipActivityAnimation1Binding;
import unnamed.SkipActivityAnimationBinding;
import unnamed.SkipDialogBinding;
import unnamed.SkipItemFileBinding;
import unnamed.SupportFormBinding;
import unnamed.WebViewActivityBinding;

/**
 * Maps layout resource ids to generated binding classes. Each known layout gets an index from
 * 1 to 60. getDataBinder uses that index to pick a creator method and a case, and every case checks the root
 * view's tag before it builds the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, valued by the dense index. The capacity of 49 matches the number of
   * entries below. Adding a layout means adding a put here, raising the capacity, and adding a
   * case under the same index in the creator method for its block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(49);

  static {
    // Indices must stay unique; the gaps are layouts no screen uses. A second put for the same layout id overwrites the
    // first, and an index with no case in its creator method yields null. Index 0 is never used,
    // because SparseIntArray.get returns 0 for an absent key and getDataBinder treats that as an unknown
    // layout.
    layoutIdMap.put(R.layout.activity_about_us, 1);
    layoutIdMap.put(R.layout.activity_add_person_new, 2);
    // The index, not the layout name, decides which class is built: index 3 leads to the case that
    // constructs WebViewActivityBinding for activity_ads_click.
    layoutIdMap.put(R.layout.activity_ads_click, 3);
    layoutIdMap.put(R.layout.activity_advice_information_new, 4);
    layoutIdMap.put(R.layout.activity_advice_new, 5);
    layoutIdMap.put(R.layout.activity_advice_one_new, 6);
    layoutIdMap.put(R.layout.activity_advice_three_new, 7);
    layoutIdMap.put(R.layout.activity_advice_two_new, 8);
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
    layoutIdMap.put(R.layout.activity_seconds_new, 30);
    layoutIdMap.put(R.layout.activity_setting, 32);
    layoutIdMap.put(R.layout.activity_splash, 33);
    layoutIdMap.put(R.layout.activity_suggetion, 34);
    layoutIdMap.put(R.layout.ad_unit_admob_med, 35);
    layoutIdMap.put(R.layout.ads_am_activity_native_ads_temp, 37);
    layoutIdMap.put(R.layout.chat_room_item, 38);
    layoutIdMap.put(R.layout.his_room_item, 40);
    layoutIdMap.put(R.layout.item_log, 42);
    layoutIdMap.put(R.layout.item_message, 43);
    layoutIdMap.put(R.layout.item_message_send, 44);
    layoutIdMap.put(R.layout.live_activity_main, 46);
    // Index 49 is the highest value handled by createLayoutBinding, since (49 - 1) / 50 = 0.
    layoutIdMap.put(R.layout.room_adapter, 49);
    // Index 51 opens the second block: (51 - 1) / 50 = 1, so this layout's case lives in
    // createLayoutBindingOverflow, and index 50 is not assigned to any layout.
    layoutIdMap.put(R.layout.room_adapter_pager, 51);
    layoutIdMap.put(R.layout.room_item_slide, 52);
    layoutIdMap.put(R.layout.sdk_default_ads_container, 53);
    layoutIdMap.put(R.layout.sdk_default_ads_container1, 54);
    layoutIdMap.put(R.layout.skip_dialog, 55);
    layoutIdMap.put(R.layout.skip_item_file, 57);
    // The order of puts does not matter, because SparseIntArray keeps its keys sorted; only the
    // index and its case have to agree, here 58.
    layoutIdMap.put(R.layout.activity_option_new, 58);
    layoutIdMap.put(R.layout.skip_activity_animation, 59);
    layoutIdMap.put(R.layout.skip_activity_animation1, 60);
  }

  /**
   * Builds a new list on every call. It holds the mapper from the second library package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returning the other package's mapper lets the data-binding runtime also consult it for
    // layouts this class does not know.
    result.add(new com.calldorado.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId in three steps: layoutIdMap gives the index, the root view's tag must be
   * non-null, and the block number picks the creator method. For example, R.layout.item_log gives
   * 42, and (42 - 1) / 50 = 0, so createLayoutBinding runs case 42 and returns an ItemLogBinding
   * if the tag is "layout/item_log_0". A layout id absent from layoutIdMap returns null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another package, or any int not put above, comes back as 0 here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For an unknown layout the view may carry no tag at all, and no exception is thrown.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the chosen case compares against this same
      // object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than as unknown. The
      // caller then gets an exception instead of a null it could mistake for a layout that belongs
      // to some other mapper.
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException the creator cases
        // throw for a tag that does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one creator method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Examples of the block number: index 49 gives 48 / 50 = 0, index 51 gives 50 / 50 = 1, and
      // index 60 gives 59 / 50 = 1.
      if(methodIndex == 0) {
        return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Block 1 covers indices 51 to 100, even though only some indices between 51 and 60 have
      // cases.
      if(methodIndex == 1) {
        return createLayoutBindingOverflow(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts, and for any index above 100, whose block number of 2 or more
    // has no creator method.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before layoutIdMap is consulted, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Creates bindings for indices 1 to 50. Each case accepts only the tag "layout/<layout name>_0"
   * and otherwise throws IllegalArgumentException naming the layout and the tag received. A view
   * inflated from a different layout, or one whose tag was replaced, therefore fails here instead
   * of being bound with the wrong class.
   */
  public final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int localizedIndex, Object tag) {
    // Cases are matched by the index from layoutIdMap. Each case either returns or throws, so none
    // falls through to the next.
    switch (localizedIndex) {
      case 1: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // simply compares unequal and reaches the throw. A null tag would also reach the throw,
        // though getDataBinder already rejects null.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(bindingComponent, view);
        }
        // The message carries the received tag, so a log shows which layout the view actually came
        // from, for example "layout/item_log_0".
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
          // The class built need not follow the layout name: this case and cases 4, 7, 13, 16, 17,
          // 20 and 26 each construct a class whose name differs from their layout. Changing one of
          // those classes means editing its case and its import.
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
      // There is no case 9, matching the absence of index 9 in layoutIdMap; an index 9 passed in
      // directly falls through to the null return.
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
          // activity_purchasehist is bound with ProgressListBinding, while the exception text
          // below names the layout, not the class.
          return new ProgressListBinding(bindingComponent, view);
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
      case 30: {
        if ("layout/activity_seconds_new_0".equals(tag)) {
          return new ActivitySecondsNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_seconds_new is invalid. Received: " + tag);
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
      case 40: {
        if ("layout/his_room_item_0".equals(tag)) {
          return new HisRoomItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for his_room_item is invalid. Received: " + tag);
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
      case 46: {
        if ("layout/live_activity_main_0".equals(tag)) {
          return new LiveActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_activity_main is invalid. Received: " + tag);
      }
      // Last case of this block. Index 50 is never mapped, so nothing between 49 and 51 needs a
      // case.
      case 49: {
        if ("layout/room_adapter_0".equals(tag)) {
          return new RoomAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_adapter is invalid. Received: " + tag);
      }
    }
    // Reached only for indices outside 1 to 50. getDataBinder never passes such an index here, so only a
    // direct caller gets this null.
    return null;
  }

  /**
   * Creates bindings for indices 51 to 60, with the same tag rules and exceptions as
   * createLayoutBinding. A layout added as index 61 needs its case here, since getDataBinder routes every
   * index from 51 to 100 to this method.
   */
  public final ViewDataBinding createLayoutBindingOverflow(DataBindingComponent bindingComponent, View view,
      int localizedIndex, Object tag) {
    // getDataBinder sends only indices whose block number is 1 here, that is 51 to 100.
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
      case 57: {
        if ("layout/skip_item_file_0".equals(tag)) {
          return new SkipItemFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_item_file is invalid. Received: " + tag);
      }
      // activity_option_new sits at 58 although its name sorts among the activity_ layouts; its
      // index, not its name, places it in this method.
      case 58: {
        if ("layout/activity_option_new_0".equals(tag)) {
          return new ActivityOptionNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_new is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/skip_activity_animation_0".equals(tag)) {
          return new SkipActivityAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_activity_animation is invalid. Received: " + tag);
      }
      // This is the highest index put in layoutIdMap.
      case 60: {
        if ("layout/skip_activity_animation1_0".equals(tag)) {
          return new SkipActivityAnimation1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_activity_animation1 is invalid. Received: " + tag);
      }
    }
    // Reached for indices 61 to 100 coming from getDataBinder, and for any other index from a direct caller.
    return null;
  }

  /**
   * Reverse of the lookup above: maps a root view's tag string to its R.layout id through
   * InnerLayoutIdLookup. For example, "layout/skip_dialog_0" returns R.layout.skip_dialog, while
   * an unknown or misspelled tag returns 0. The tag strings held there are the same ones the
   * creator cases expect, so if the two ever differed, a tag could resolve here yet fail in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap would accept a null key and also give null, so the
    // check only spares the lookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer, so the
    // map is filled lazily and only once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id back to its name. Only id 0 is known, giving "_all";
   * SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static block runs on the first read of sKeys, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; it is the only entry, matching the capacity of 1.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, filled once on first access. It holds one entry for each
   * layout in layoutIdMap, 49 in all, and its keys must match the strings in the creator cases
   * character for character.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Keys follow "layout/" + layout name + "_0". The values are the same R.layout ids that
      // serve as keys of layoutIdMap, since R here is the class of this same package.
      sKeys.put("layout/activity_about_us_0", com.garrolio.videocall.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_person_new_0", com.garrolio.videocall.R.layout.activity_add_person_new);
      sKeys.put("layout/activity_ads_click_0", com.garrolio.videocall.R.layout.activity_ads_click);
      sKeys.put("layout/activity_advice_information_new_0", com.garrolio.videocall.R.layout.activity_advice_information_new);
      sKeys.put("layout/activity_advice_new_0", com.garrolio.videocall.R.layout.activity_advice_new);
      sKeys.put("layout/activity_advice_one_new_0", com.garrolio.videocall.R.layout.activity_advice_one_new);
      sKeys.put("layout/activity_advice_three_new_0", com.garrolio.videocall.R.layout.activity_advice_three_new);
      sKeys.put("layout/activity_advice_two_new_0", com.garrolio.videocall.R.layout.activity_advice_two_new);
      sKeys.put("layout/activity_chat_0", com.garrolio.videocall.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_room_real_0", com.garrolio.videocall.R.layout.activity_chat_room_real);
      sKeys.put("layout/activity_chatroom_new_0", com.garrolio.videocall.R.layout.activity_chatroom_new);
      sKeys.put("layout/activity_complain_0", com.garrolio.videocall.R.layout.activity_complain);
      sKeys.put("layout/activity_details_new_0", com.garrolio.videocall.R.layout.activity_details_new);
      sKeys.put("layout/activity_details_one_new_0", com.garrolio.videocall.R.layout.activity_details_one_new);
      sKeys.put("layout/activity_details_two_new_0", com.garrolio.videocall.R.layout.activity_details_two_new);
      sKeys.put("layout/activity_group_chating_res_0", com.garrolio.videocall.R.layout.activity_group_chating_res);
      sKeys.put("layout/activity_information_new_0", com.garrolio.videocall.R.layout.activity_information_new);
      sKeys.put("layout/activity_information_one_new_0", com.garrolio.videocall.R.layout.activity_information_one_new);
      sKeys.put("layout/activity_information_two_new_0", com.garrolio.videocall.R.layout.activity_information_two_new);
      sKeys.put("layout/activity_instant_call_new_0", com.garrolio.videocall.R.layout.activity_instant_call_new);
      sKeys.put("layout/activity_main2_new_0", com.garrolio.videocall.R.layout.activity_main2_new);
      sKeys.put("layout/activity_main_new_0", com.garrolio.videocall.R.layout.activity_main_new);
      sKeys.put("layout/activity_makecall_new_0", com.garrolio.videocall.R.layout.activity_makecall_new);
      sKeys.put("layout/activity_one2one_0", com.garrolio.videocall.R.layout.activity_one2one);
      sKeys.put("layout/activity_purchasehist_0", com.garrolio.videocall.R.layout.activity_purchasehist);
      sKeys.put("layout/activity_register_0", com.garrolio.videocall.R.layout.activity_register);
      sKeys.put("layout/activity_room_one_0", com.garrolio.videocall.R.layout.activity_room_one);
      sKeys.put("layout/activity_seconds_new_0", com.garrolio.videocall.R.layout.activity_seconds_new);
      sKeys.put("layout/activity_setting_0", com.garrolio.videocall.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.garrolio.videocall.R.layout.activity_splash);
      sKeys.put("layout/activity_suggetion_0", com.garrolio.videocall.R.layout.activity_suggetion);
      sKeys.put("layout/ad_unit_admob_med_0", com.garrolio.videocall.R.layout.ad_unit_admob_med);
      sKeys.put("layout/ads_am_activity_native_ads_temp_0", com.garrolio.videocall.R.layout.ads_am_activity_native_ads_temp);
      sKeys.put("layout/chat_room_item_0", com.garrolio.videocall.R.layout.chat_room_item);
      sKeys.put("layout/his_room_item_0", com.garrolio.videocall.R.layout.his_room_item);
      sKeys.put("layout/item_log_0", com.garrolio.videocall.R.layout.item_log);
      sKeys.put("layout/item_message_0", com.garrolio.videocall.R.layout.item_message);
      sKeys.put("layout/item_message_send_0", com.garrolio.videocall.R.layout.item_message_send);
      sKeys.put("layout/live_activity_main_0", com.garrolio.videocall.R.layout.live_activity_main);
      sKeys.put("layout/room_adapter_0", com.garrolio.videocall.R.layout.room_adapter);
      sKeys.put("layout/room_adapter_pager_0", com.garrolio.videocall.R.layout.room_adapter_pager);
      sKeys.put("layout/room_item_slide_0", com.garrolio.videocall.R.layout.room_item_slide);
      sKeys.put("layout/sdk_default_ads_container_0", com.garrolio.videocall.R.layout.sdk_default_ads_container);
      sKeys.put("layout/sdk_default_ads_container1_0", com.garrolio.videocall.R.layout.sdk_default_ads_container1);
      sKeys.put("layout/skip_dialog_0", com.garrolio.videocall.R.layout.skip_dialog);
      sKeys.put("layout/skip_item_file_0", com.garrolio.videocall.R.layout.skip_item_file);
      sKeys.put("layout/activity_option_new_0", com.garrolio.videocall.R.layout.activity_option_new);
      sKeys.put("layout/skip_activity_animation_0", com.garrolio.videocall.R.layout.skip_activity_animation);
      // Last entry. A new layout needs its tag here as well as a put in layoutIdMap and a case in
      // a creator method.
      sKeys.put("layout/skip_activity_animation1_0", com.garrolio.videocall.R.layout.skip_activity_animation1);
    }
  }
}
