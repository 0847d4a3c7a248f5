package unnamed;

/**
 * These are compile-time int constants, so Java copies their values into every class that reads
 * them. A changed value takes effect in a caller only after that caller is recompiled, and stale
 * copies then point at a different resource.
 */
public final class DimensionResources2 {
  /**
   * Each value here is distinct; two names sharing one value would resolve to the same resource
   * and become indistinguishable at lookup.
   */
  public static final int abc_action_bar_content_inset_material = 2131165848;

  public static final int abc_action_bar_content_inset_with_nav = 2131165849;

  public static final int abc_action_bar_default_height_material = 2131165850;

  public static final int abc_action_bar_default_padding_end_material = 2131165851;

  public static final int abc_action_bar_default_padding_start_material = 2131165852;

  public static final int abc_action_bar_elevation_material = 2131165853;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165854;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165855;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165856;

  public static final int abc_action_bar_stacked_max_height = 2131165857;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165858;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165859;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165860;

  public static final int abc_action_button_min_height_material = 2131165861;

  public static final int abc_action_button_min_width_material = 2131165862;

  public static final int abc_action_button_min_width_overflow_material = 2131165863;

  public static final int abc_alert_dialog_button_bar_height = 2131165864;

  public static final int abc_alert_dialog_button_dimen = 2131165865;

  public static final int abc_button_inset_horizontal_material = 2131165866;

  public static final int abc_button_inset_vertical_material = 2131165867;

  public static final int abc_button_padding_horizontal_material = 2131165868;

  public static final int abc_button_padding_vertical_material = 2131165869;

  public static final int abc_cascading_menus_min_smallest_width = 2131165870;

  public static final int abc_config_prefDialogWidth = 2131165871;

  public static final int abc_control_corner_material = 2131165872;

  public static final int abc_control_inset_material = 2131165873;

  public static final int abc_control_padding_material = 2131165874;

  public static final int abc_dialog_corner_radius_material = 2131165875;

  public static final int abc_dialog_fixed_height_major = 2131165876;

  public static final int abc_dialog_fixed_height_minor = 2131165877;

  public static final int abc_dialog_fixed_width_major = 2131165878;

  public static final int abc_dialog_fixed_width_minor = 2131165879;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165880;

  public static final int abc_dialog_list_padding_top_no_title = 2131165881;

  public static final int abc_dialog_min_width_major = 2131165882;

  public static final int abc_dialog_min_width_minor = 2131165883;

  public static final int abc_dialog_padding_material = 2131165884;

  public static final int abc_dialog_padding_top_material = 2131165885;

  public static final int abc_dialog_title_divider_material = 2131165886;

  public static final int abc_disabled_alpha_material_dark = 2131165887;

  public static final int abc_disabled_alpha_material_light = 2131165888;

  public static final int abc_dropdownitem_icon_width = 2131165889;

  public static final int abc_dropdownitem_text_padding_left = 2131165890;

  public static final int abc_dropdownitem_text_padding_right = 2131165891;

  public static final int abc_edit_text_inset_bottom_material = 2131165892;

  public static final int abc_edit_text_inset_horizontal_material = 2131165893;

  public static final int abc_edit_text_inset_top_material = 2131165894;

  public static final int abc_floating_window_z = 2131165895;

  public static final int abc_list_item_height_large_material = 2131165896;

  public static final int abc_list_item_height_material = 2131165897;

  public static final int abc_list_item_height_small_material = 2131165898;

  public static final int abc_list_item_padding_horizontal_material = 2131165899;

  public static final int abc_panel_menu_list_width = 2131165900;

  public static final int abc_progress_bar_height_material = 2131165901;

  public static final int abc_search_view_preferred_height = 2131165902;

  public static final int abc_search_view_preferred_width = 2131165903;

  public static final int abc_seekbar_track_background_height_material = 2131165904;

  public static final int abc_seekbar_track_progress_height_material = 2131165905;

  public static final int abc_select_dialog_padding_start_material = 2131165906;

  public static final int abc_switch_padding = 2131165907;

  public static final int abc_text_size_body_1_material = 2131165908;

  public static final int abc_text_size_body_2_material = 2131165909;

  public static final int abc_text_size_button_material = 2131165910;

  public static final int abc_text_size_caption_material = 2131165911;

  public static final int abc_text_size_display_1_material = 2131165912;

  public static final int abc_text_size_display_2_material = 2131165913;

  public static final int abc_text_size_display_3_material = 2131165914;

  public static final int abc_text_size_display_4_material = 2131165915;

  public static final int abc_text_size_headline_material = 2131165916;

  public static final int abc_text_size_large_material = 2131165917;

  public static final int abc_text_size_medium_material = 2131165918;

  public static final int abc_text_size_menu_header_material = 2131165919;

  public static final int abc_text_size_menu_material = 2131165920;

  public static final int abc_text_size_small_material = 2131165921;

  public static final int abc_text_size_subhead_material = 2131165922;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165923;

  public static final int abc_text_size_title_material = 2131165924;

  public static final int abc_text_size_title_material_toolbar = 2131165925;

  /**
   * Values rise with the names within each group, but they jump between groups, for example from
   * 2131165925 to 2131165973. Numbers in those gaps are not assigned by this class.
   */
  public static final int compat_button_inset_horizontal_material = 2131165973;

  public static final int compat_button_inset_vertical_material = 2131165974;

  public static final int compat_button_padding_horizontal_material = 2131165975;

  public static final int compat_button_padding_vertical_material = 2131165976;

  public static final int compat_control_corner_material = 2131165977;

  public static final int compat_notification_large_icon_max_height = 2131165978;

  public static final int compat_notification_large_icon_max_width = 2131165979;

  public static final int disabled_alpha_material_dark = 2131166032;

  public static final int disabled_alpha_material_light = 2131166033;

  public static final int highlight_alpha_material_colored = 2131166060;

  public static final int highlight_alpha_material_dark = 2131166061;

  public static final int highlight_alpha_material_light = 2131166062;

  public static final int hint_alpha_material_dark = 2131166063;

  public static final int hint_alpha_material_light = 2131166064;

  public static final int hint_pressed_alpha_material_dark = 2131166065;

  public static final int hint_pressed_alpha_material_light = 2131166066;

  /**
   * The media2 entries form one consecutive run from 2131166101 to 2131166128, one value per name
   * in name order.
   */
  public static final int media2_widget_bottom_bar_height = 2131166101;

  public static final int media2_widget_custom_progress_margin_bottom = 2131166102;

  public static final int media2_widget_custom_progress_max_size = 2131166103;

  public static final int media2_widget_custom_progress_thumb_size = 2131166104;

  public static final int media2_widget_embedded_icon_padding = 2131166105;

  public static final int media2_widget_embedded_settings_width = 2131166106;

  public static final int media2_widget_full_icon_padding = 2131166107;

  public static final int media2_widget_full_settings_width = 2131166108;

  public static final int media2_widget_icon_margin = 2131166109;

  public static final int media2_widget_icon_size = 2131166110;

  public static final int media2_widget_music_view_artist_text_size = 2131166111;

  public static final int media2_widget_music_view_full_image_size = 2131166112;

  public static final int media2_widget_music_view_full_padding = 2131166113;

  public static final int media2_widget_music_view_image_title_gap = 2131166114;

  public static final int media2_widget_music_view_landscape_text_minimum_width = 2131166115;

  public static final int media2_widget_music_view_title_text_size = 2131166116;

  public static final int media2_widget_pause_icon_padding = 2131166117;

  public static final int media2_widget_settings_height = 2131166118;

  public static final int media2_widget_settings_icon_size = 2131166119;

  public static final int media2_widget_settings_main_text_size = 2131166120;

  public static final int media2_widget_settings_offset = 2131166121;

  public static final int media2_widget_settings_sub_text_size = 2131166122;

  public static final int media2_widget_settings_text_height = 2131166123;

  public static final int media2_widget_subtitle_corner_radius = 2131166124;

  public static final int media2_widget_subtitle_outline_width = 2131166125;

  public static final int media2_widget_subtitle_shadow_offset = 2131166126;

  public static final int media2_widget_subtitle_shadow_radius = 2131166127;

  public static final int media2_widget_title_bar_height = 2131166128;

  /**
   * The notification entries run consecutively from 2131166292 to 2131166306.
   */
  public static final int notification_action_icon_size = 2131166292;

  public static final int notification_action_text_size = 2131166293;

  public static final int notification_big_circle_margin = 2131166294;

  public static final int notification_content_margin_start = 2131166295;

  public static final int notification_large_icon_height = 2131166296;

  public static final int notification_large_icon_width = 2131166297;

  public static final int notification_main_column_padding_top = 2131166298;

  public static final int notification_media_narrow_margin = 2131166299;

  public static final int notification_right_icon_size = 2131166300;

  public static final int notification_right_side_padding_top = 2131166301;

  public static final int notification_small_icon_background_padding = 2131166302;

  public static final int notification_small_icon_size_as_large = 2131166303;

  public static final int notification_subtext_size = 2131166304;

  public static final int notification_top_pad = 2131166305;

  public static final int notification_top_pad_large_text = 2131166306;

  /**
   * The tooltip entries run consecutively from 2131166334 to 2131166341, the highest value in this
   * class.
   */
  public static final int tooltip_corner_radius = 2131166334;

  public static final int tooltip_horizontal_padding = 2131166335;

  public static final int tooltip_margin = 2131166336;

  public static final int tooltip_precise_anchor_extra_offset = 2131166337;

  public static final int tooltip_precise_anchor_threshold = 2131166338;

  public static final int tooltip_vertical_padding = 2131166339;

  public static final int tooltip_y_offset_non_touch = 2131166340;

  public static final int tooltip_y_offset_touch = 2131166341;
}
