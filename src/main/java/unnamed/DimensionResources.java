/*
 * Maps dimension resource names to the int IDs that the resource table assigns them, so lookup
 * code can pass a named field instead of a bare number. Two kinds of field share one sequence
 * whose values rise from top to bottom. Most carry their ID inline as a compile-time constant. The
 * rest are blank finals that the static block at the end fills in. Nothing is computed, and
 * reading a field only returns a stored number. Reading a blank-final field, unlike an inline
 * constant, makes the JVM initialize the class first, which runs that static block once.
 */
package unnamed;

/**
 * Each field holds an Android resource ID for a dimension value. These are lookup keys into the
 * packaged resource table, not sizes, so they must be resolved through the platform's resource
 * APIs. Every value has to match the ID that the resource table gives that name. A changed number
 * points at another entry, or at none.
 * <p>The fields with inline values are compile-time int constants, so Java copies their values
 * into every class that reads them. A changed value takes effect in a caller only after that
 * caller is recompiled, and stale copies then point at a different resource.
 * <p>Each value here is distinct; two names sharing one value would resolve to the same resource
 * and become indistinguishable at lookup.
 */
public final class DimensionResources {
    /**
     * Lowest ID in the class. The abc_ fields through abc_text_size_title_material_toolbar form an
     * unbroken run of 78 IDs, from 2131165848 to 2131165925, since 2131165925 − 2131165848 + 1 =
     * 78. A field that is added or renamed takes its number from the resource table. Renumbering
     * neighbours by hand would send each of them to a different entry.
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
    /**
     * Like every field here, this is only an ID. 2131165887 says nothing about the value stored
     * under that entry, which is read through the resource APIs at run time.
     */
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
    /**
     * The text size IDs run from 2131165908 to 2131165925, eighteen fields in a row. Being close
     * in number does not link them, and each is looked up on its own.
     */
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
     * Last of the run that starts at 2131165848. The next field is 2131165937, so no field here
     * uses the ten numbers 2131165927 through 2131165936. A new name may take one of them only if
     * the resource table gives it that ID.
     */
    public static final int action_bar_size = 2131165926;
    public static final int appcompat_dialog_background_inset = 2131165937;
    /**
     * After the jump from 2131165937 to 2131165951, no field here uses the thirteen numbers
     * 2131165938 to 2131165950. The three cardview IDs that start here are consecutive.
     */
    public static final int cardview_compat_inset_shadow = 2131165951;
    public static final int cardview_default_elevation = 2131165952;
    public static final int cardview_default_radius = 2131165953;
    /**
     * Starts a run of seven compat_ IDs, 2131165973 through 2131165979. No field here uses the
     * nineteen numbers after 2131165953.
     */
    public static final int compat_button_inset_horizontal_material = 2131165973;
    public static final int compat_button_inset_vertical_material = 2131165974;
    public static final int compat_button_padding_horizontal_material = 2131165975;
    public static final int compat_button_padding_vertical_material = 2131165976;
    public static final int compat_control_corner_material = 2131165977;
    public static final int compat_notification_large_icon_max_height = 2131165978;
    public static final int compat_notification_large_icon_max_width = 2131165979;
    /**
     * 2131165982 follows 2131165979, and no field uses the two numbers in between. From here the
     * design_ fields run without a break through 2131166028, which is 46 IDs mixing inline
     * constants and blank finals.
     */
    public static final int default_dimension = 2131165982;
    /**
     * Blank final, assigned 2131165983 in the static block, which keeps the run intact between
     * 2131165982 above and 2131165984 below. It is not a constant variable, so callers read it
     * through the class at run time, and a changed value reaches them without recompiling them.
     * For the same reason it cannot serve as a switch case label or an annotation element, because
     * both need constant expressions.
     */
    public static final int design_appbar_elevation;
    public static final int design_bottom_navigation_active_item_max_width = 2131165984;
    public static final int design_bottom_navigation_active_item_min_width = 2131165985;
    public static final int design_bottom_navigation_active_text_size = 2131165986;
    public static final int design_bottom_navigation_elevation = 2131165987;
    public static final int design_bottom_navigation_height = 2131165988;
    public static final int design_bottom_navigation_icon_size = 2131165989;
    public static final int design_bottom_navigation_item_max_width = 2131165990;
    public static final int design_bottom_navigation_item_min_width = 2131165991;
    public static final int design_bottom_navigation_margin = 2131165992;
    public static final int design_bottom_navigation_shadow_height = 2131165993;
    public static final int design_bottom_navigation_text_size = 2131165994;
    public static final int design_bottom_sheet_elevation = 2131165995;
    public static final int design_bottom_sheet_modal_elevation = 2131165996;
    /**
     * Assigned 2131165997 in the static block. That fills the slot between
     * design_bottom_sheet_modal_elevation at 2131165996 and design_fab_border_width at 2131165998.
     */
    public static final int design_bottom_sheet_peek_height_min;
    public static final int design_fab_border_width = 2131165998;
    public static final int design_fab_elevation = 2131165999;
    public static final int design_fab_image_size = 2131166000;
    /**
     * design_fab_size_mini and design_fab_size_normal are blank finals set to 2131166001 and
     * 2131166002. design_fab_image_size holds 2131166000, so the three stay consecutive although
     * they are declared in two different ways.
     */
    public static final int design_fab_size_mini;
    public static final int design_fab_size_normal;
    public static final int design_fab_translation_z_hovered_focused = 2131166003;
    public static final int design_fab_translation_z_pressed = 2131166004;
    public static final int design_navigation_elevation = 2131166005;
    public static final int design_navigation_icon_padding = 2131166006;
    /**
     * The static block gives it 2131166007, between design_navigation_icon_padding at 2131166006
     * and design_navigation_item_horizontal_padding at 2131166008.
     */
    public static final int design_navigation_icon_size;
    public static final int design_navigation_item_horizontal_padding = 2131166008;
    public static final int design_navigation_item_icon_padding = 2131166009;
    public static final int design_navigation_max_width = 2131166010;
    public static final int design_navigation_padding_bottom = 2131166011;
    public static final int design_navigation_separator_vertical_padding = 2131166012;
    public static final int design_snackbar_action_inline_max_width = 2131166013;
    public static final int design_snackbar_action_text_color_alpha = 2131166014;
    public static final int design_snackbar_background_corner_radius = 2131166015;
    public static final int design_snackbar_elevation = 2131166016;
    public static final int design_snackbar_extra_spacing_horizontal = 2131166017;
    public static final int design_snackbar_max_width = 2131166018;
    public static final int design_snackbar_min_width = 2131166019;
    public static final int design_snackbar_padding_horizontal = 2131166020;
    /**
     * Two adjacent blank finals, assigned 2131166021 and 2131166022. Java's definite-assignment
     * rules make the static block assign each of them exactly once. Leaving one out, or assigning
     * it twice, fails to compile.
     */
    public static final int design_snackbar_padding_vertical;
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size = 2131166023;
    public static final int design_tab_max_width = 2131166024;
    /**
     * Here the two kinds alternate. design_tab_max_width is inline at 2131166024 and this field
     * gets 2131166025 from the static block. design_tab_text_size is inline at 2131166026, and two
     * blank finals follow at 2131166027 and 2131166028.
     */
    public static final int design_tab_scrollable_min_width;
    public static final int design_tab_text_size = 2131166026;
    public static final int design_tab_text_size_2line;
    public static final int design_textinput_caption_translate_y;
    /**
     * The sequence resumes after three numbers, 2131166029 to 2131166031, that no field here uses.
     * These disabled_alpha IDs differ from the abc_ ones at 2131165887 and 2131165888, so the
     * similar names still reach separate entries.
     */
    public static final int disabled_alpha_material_dark = 2131166032;
    public static final int disabled_alpha_material_light = 2131166033;
    /**
     * No field uses 2131166034, between disabled_alpha_material_light and this field. The three
     * fastscroll IDs from here are consecutive.
     */
    public static final int fastscroll_default_thickness = 2131166035;
    public static final int fastscroll_margin = 2131166036;
    public static final int fastscroll_minimum_range = 2131166037;
    /**
     * No field here uses the twenty-two numbers 2131166038 to 2131166059. Then come seven
     * highlight and hint IDs, ending at 2131166066.
     */
    public static final int highlight_alpha_material_colored = 2131166060;
    public static final int highlight_alpha_material_dark = 2131166061;
    public static final int highlight_alpha_material_light = 2131166062;
    public static final int hint_alpha_material_dark = 2131166063;
    public static final int hint_alpha_material_light = 2131166064;
    public static final int hint_pressed_alpha_material_dark = 2131166065;
    public static final int hint_pressed_alpha_material_light = 2131166066;
    /**
     * No field uses 2131166067. The three item_touch_helper IDs run from 2131166068 to 2131166070.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166068;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166069;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166070;
    /**
     * No field uses the 25 numbers from 2131166071 to 2131166095. One unbroken run then starts
     * here and lasts through notification_top_pad_large_text at 2131166306, which gives 2131166306
     * − 2131166096 + 1 = 211 IDs, one per field.
     */
    public static final int material_emphasis_disabled = 2131166096;
    public static final int material_emphasis_high_type = 2131166097;
    public static final int material_emphasis_medium = 2131166098;
    /**
     * This field and its _override counterpart hold separate IDs, 2131166099 and 2131166100, and
     * the shared prefix does not tie them together at lookup.
     */
    public static final int material_text_view_test_line_height = 2131166099;
    public static final int material_text_view_test_line_height_override = 2131166100;
    /**
     * The media2_widget_ fields fill 2131166101 to 2131166128 as inline constants, 28 IDs for 28
     * fields.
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
     * Four consecutive blank finals, assigned 2131166129 to 2131166132 in the same order as
     * declared here. The inline mtrl_alert_dialog_picker_background_inset continues the sequence
     * at 2131166133.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom;
    public static final int mtrl_alert_dialog_background_inset_end;
    public static final int mtrl_alert_dialog_background_inset_start;
    public static final int mtrl_alert_dialog_background_inset_top;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131166133;
    /**
     * The badge fields mix both kinds. Four blank finals take 2131166134 to 2131166137, the inline
     * mtrl_badge_text_size takes 2131166138, and a blank final takes 2131166139. Turning a blank
     * final into an inline constant, or the reverse, changes whether callers copy the number when
     * they compile.
     */
    public static final int mtrl_badge_horizontal_edge_offset;
    public static final int mtrl_badge_long_text_horizontal_padding;
    public static final int mtrl_badge_radius;
    public static final int mtrl_badge_text_horizontal_edge_offset;
    public static final int mtrl_badge_text_size = 2131166138;
    public static final int mtrl_badge_with_text_radius;
    /**
     * Inline at 2131166140. The static block then assigns 2131166141 to
     * mtrl_bottomappbar_fab_bottom_margin, so the two similar names keep distinct IDs.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166140;
    public static final int mtrl_bottomappbar_fab_bottom_margin;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166142;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166143;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166144;
    public static final int mtrl_bottomappbar_height = 2131166145;
    /**
     * Every mtrl_btn_ field is inline: 22 IDs from 2131166146 to 2131166167.
     */
    public static final int mtrl_btn_corner_radius = 2131166146;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166147;
    public static final int mtrl_btn_disabled_elevation = 2131166148;
    public static final int mtrl_btn_disabled_z = 2131166149;
    public static final int mtrl_btn_elevation = 2131166150;
    public static final int mtrl_btn_focused_z = 2131166151;
    public static final int mtrl_btn_hovered_z = 2131166152;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166153;
    public static final int mtrl_btn_icon_padding = 2131166154;
    public static final int mtrl_btn_inset = 2131166155;
    public static final int mtrl_btn_letter_spacing = 2131166156;
    public static final int mtrl_btn_padding_bottom = 2131166157;
    public static final int mtrl_btn_padding_left = 2131166158;
    public static final int mtrl_btn_padding_right = 2131166159;
    public static final int mtrl_btn_padding_top = 2131166160;
    public static final int mtrl_btn_pressed_z = 2131166161;
    public static final int mtrl_btn_stroke_size = 2131166162;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166163;
    public static final int mtrl_btn_text_btn_padding_left = 2131166164;
    public static final int mtrl_btn_text_btn_padding_right = 2131166165;
    public static final int mtrl_btn_text_size = 2131166166;
    public static final int mtrl_btn_z = 2131166167;
    public static final int mtrl_calendar_action_height = 2131166168;
    public static final int mtrl_calendar_action_padding = 2131166169;
    /**
     * The calendar fields mix both kinds. Blank finals hold 2131166170, 2131166171, 2131166173 and
     * 2131166177 to 2131166179, with inline constants between them. Each number from 2131166168 to
     * 2131166208 belongs to exactly one calendar field.
     */
    public static final int mtrl_calendar_bottom_padding;
    public static final int mtrl_calendar_content_padding;
    public static final int mtrl_calendar_day_corner = 2131166172;
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166174;
    public static final int mtrl_calendar_day_today_stroke = 2131166175;
    public static final int mtrl_calendar_day_vertical_padding = 2131166176;
    public static final int mtrl_calendar_day_width;
    public static final int mtrl_calendar_days_of_week_height;
    public static final int mtrl_calendar_dialog_background_inset;
    public static final int mtrl_calendar_header_content_padding = 2131166180;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166181;
    public static final int mtrl_calendar_header_divider_thickness = 2131166182;
    public static final int mtrl_calendar_header_height = 2131166183;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166184;
    public static final int mtrl_calendar_header_selection_line_height = 2131166185;
    public static final int mtrl_calendar_header_text_padding = 2131166186;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166187;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166188;
    public static final int mtrl_calendar_landscape_header_width = 2131166189;
    /**
     * Six blank finals in a row, 2131166190 to 2131166195, the longest such stretch in the class.
     * Reading any one of them first initializes the class, which runs the whole static block,
     * every other assignment included.
     */
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis;
    public static final int mtrl_calendar_month_horizontal_padding;
    public static final int mtrl_calendar_month_vertical_padding;
    public static final int mtrl_calendar_navigation_bottom_padding;
    public static final int mtrl_calendar_navigation_height;
    public static final int mtrl_calendar_navigation_top_padding;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166196;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166197;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166198;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166199;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166200;
    public static final int mtrl_calendar_text_input_padding_top = 2131166201;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166202;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166203;
    public static final int mtrl_calendar_year_corner = 2131166204;
    public static final int mtrl_calendar_year_height = 2131166205;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166206;
    public static final int mtrl_calendar_year_vertical_padding = 2131166207;
    public static final int mtrl_calendar_year_width = 2131166208;
    public static final int mtrl_card_checked_icon_margin = 2131166209;
    public static final int mtrl_card_checked_icon_size = 2131166210;
    public static final int mtrl_card_corner_radius = 2131166211;
    public static final int mtrl_card_dragged_z = 2131166212;
    public static final int mtrl_card_elevation = 2131166213;
    public static final int mtrl_card_spacing = 2131166214;
    public static final int mtrl_chip_pressed_translation_z = 2131166215;
    public static final int mtrl_chip_text_size = 2131166216;
    /**
     * mtrl_edittext_rectangle_top_offset and mtrl_exposed_dropdown_menu_popup_elevation are blank
     * finals at 2131166217 and 2131166218. The popup's vertical offset is inline at 2131166219,
     * and its vertical padding is a blank final at 2131166220.
     */
    public static final int mtrl_edittext_rectangle_top_offset;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166219;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    /**
     * The extended FAB fields are all inline: 17 IDs from 2131166221 to 2131166237.
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131166221;
    public static final int mtrl_extended_fab_corner_radius = 2131166222;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166223;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166224;
    public static final int mtrl_extended_fab_elevation = 2131166225;
    public static final int mtrl_extended_fab_end_padding = 2131166226;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166227;
    public static final int mtrl_extended_fab_icon_size = 2131166228;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166229;
    public static final int mtrl_extended_fab_min_height = 2131166230;
    public static final int mtrl_extended_fab_min_width = 2131166231;
    public static final int mtrl_extended_fab_start_padding = 2131166232;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166233;
    public static final int mtrl_extended_fab_top_padding = 2131166234;
    public static final int mtrl_extended_fab_translation_z_base = 2131166235;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166236;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166237;
    public static final int mtrl_fab_elevation = 2131166238;
    /**
     * Blank final set to 2131166239. mtrl_min_touch_target_size is a separate blank final at
     * 2131166251, so the two touch-target names resolve to different entries.
     */
    public static final int mtrl_fab_min_touch_target;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166240;
    public static final int mtrl_fab_translation_z_pressed = 2131166241;
    /**
     * The ripple alpha IDs form two groups of four. The high group takes 2131166242 to 2131166245
     * and the low group takes 2131166247 to 2131166250, with mtrl_large_touch_target at 2131166246
     * between them.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131166242;
    public static final int mtrl_high_ripple_focused_alpha = 2131166243;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166244;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166245;
    public static final int mtrl_large_touch_target = 2131166246;
    public static final int mtrl_low_ripple_default_alpha = 2131166247;
    public static final int mtrl_low_ripple_focused_alpha = 2131166248;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166249;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166250;
    public static final int mtrl_min_touch_target_size;
    public static final int mtrl_navigation_elevation = 2131166252;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166253;
    public static final int mtrl_navigation_item_icon_padding = 2131166254;
    public static final int mtrl_navigation_item_icon_size = 2131166255;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166256;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166257;
    public static final int mtrl_shape_corner_size_large_component = 2131166258;
    public static final int mtrl_shape_corner_size_medium_component = 2131166259;
    /**
     * Only the small component corner size is a blank final, at 2131166260. The large and medium
     * sizes above it are inline at 2131166258 and 2131166259.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_slider_halo_radius = 2131166261;
    public static final int mtrl_slider_label_padding = 2131166262;
    public static final int mtrl_slider_label_radius = 2131166263;
    public static final int mtrl_slider_label_square_side = 2131166264;
    public static final int mtrl_slider_thumb_elevation = 2131166265;
    public static final int mtrl_slider_thumb_radius = 2131166266;
    public static final int mtrl_slider_track_height = 2131166267;
    public static final int mtrl_slider_track_side_padding = 2131166268;
    public static final int mtrl_slider_track_top = 2131166269;
    public static final int mtrl_slider_widget_height = 2131166270;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166271;
    /**
     * Blank final at 2131166272. It sits between the inline snackbar action alpha at 2131166271
     * and the inline overlay alpha at 2131166273.
     */
    public static final int mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166273;
    public static final int mtrl_snackbar_margin = 2131166274;
    public static final int mtrl_switch_thumb_elevation = 2131166275;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166276;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166277;
    /**
     * Four blank finals, 2131166278 to 2131166281. They sit between the inline corner radius IDs
     * at 2131166276 and 2131166277 and the inline end icon margin at 2131166282.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_counter_margin_start;
    public static final int mtrl_textinput_end_icon_margin_start = 2131166282;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166283;
    public static final int mtrl_textinput_start_icon_margin_end = 2131166284;
    public static final int mtrl_toolbar_default_height = 2131166285;
    public static final int mtrl_tooltip_arrowSize = 2131166286;
    public static final int mtrl_tooltip_cornerSize = 2131166287;
    public static final int mtrl_tooltip_minHeight = 2131166288;
    public static final int mtrl_tooltip_minWidth = 2131166289;
    public static final int mtrl_tooltip_padding = 2131166290;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131166291;
    /**
     * The notification_ fields are inline and run from 2131166292 to 2131166306, fifteen IDs. They
     * close the unbroken run that began at material_emphasis_disabled.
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
     * No field here uses the twenty-two numbers 2131166307 to 2131166328 before this field. Four
     * more, 2131166330 to 2131166333, come after it before the tooltip IDs start.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131166329;
    public static final int tooltip_corner_radius = 2131166334;
    public static final int tooltip_horizontal_padding = 2131166335;
    public static final int tooltip_margin = 2131166336;
    public static final int tooltip_precise_anchor_extra_offset = 2131166337;
    public static final int tooltip_precise_anchor_threshold = 2131166338;
    public static final int tooltip_vertical_padding = 2131166339;
    public static final int tooltip_y_offset_non_touch = 2131166340;
    /**
     * Highest ID in the class, 2131166341. It ends an eight-field tooltip run that starts at
     * 2131166334.
     */
    public static final int tooltip_y_offset_touch = 2131166341;

    static {
        // Runs once, during class initialization, and assigns each blank-final field declared
        // above, in rising ID order. No other code may assign these fields. Once initialization
        // completes, every reader sees the values set here.
        design_appbar_elevation = 2131165983;
        design_bottom_sheet_peek_height_min = 2131165997;
        design_fab_size_mini = 2131166001;
        design_fab_size_normal = 2131166002;
        design_navigation_icon_size = 2131166007;
        design_snackbar_padding_vertical = 2131166021;
        design_snackbar_padding_vertical_2lines = 2131166022;
        design_tab_scrollable_min_width = 2131166025;
        design_tab_text_size_2line = 2131166027;
        design_textinput_caption_translate_y = 2131166028;
        // The alert dialog insets take the four consecutive IDs 2131166129 to 2131166132 in
        // declaration order.
        mtrl_alert_dialog_background_inset_bottom = 2131166129;
        mtrl_alert_dialog_background_inset_end = 2131166130;
        mtrl_alert_dialog_background_inset_start = 2131166131;
        mtrl_alert_dialog_background_inset_top = 2131166132;
        // The badge assignments skip 2131166138, which belongs to the inline mtrl_badge_text_size,
        // so mtrl_badge_with_text_radius lands on 2131166139.
        mtrl_badge_horizontal_edge_offset = 2131166134;
        mtrl_badge_long_text_horizontal_padding = 2131166135;
        mtrl_badge_radius = 2131166136;
        mtrl_badge_text_horizontal_edge_offset = 2131166137;
        mtrl_badge_with_text_radius = 2131166139;
        mtrl_bottomappbar_fab_bottom_margin = 2131166141;
        // The calendar assignments skip the numbers held by inline fields. 2131166172 is
        // mtrl_calendar_day_corner, and 2131166174 to 2131166176 are the day padding and today
        // stroke fields.
        mtrl_calendar_bottom_padding = 2131166170;
        mtrl_calendar_content_padding = 2131166171;
        mtrl_calendar_day_height = 2131166173;
        mtrl_calendar_day_width = 2131166177;
        mtrl_calendar_days_of_week_height = 2131166178;
        mtrl_calendar_dialog_background_inset = 2131166179;
        // Six consecutive IDs for the fullscreen minor axis, the month paddings and the navigation
        // sizes. They end at 2131166195, just before the inline
        // mtrl_calendar_pre_l_text_clip_padding at 2131166196.
        mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166190;
        mtrl_calendar_month_horizontal_padding = 2131166191;
        mtrl_calendar_month_vertical_padding = 2131166192;
        mtrl_calendar_navigation_bottom_padding = 2131166193;
        mtrl_calendar_navigation_height = 2131166194;
        mtrl_calendar_navigation_top_padding = 2131166195;
        mtrl_edittext_rectangle_top_offset = 2131166217;
        mtrl_exposed_dropdown_menu_popup_elevation = 2131166218;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166220;
        // The touch-target pair lies 2131166251 − 2131166239 = 12 IDs apart. Inline ripple and
        // large-target fields hold the numbers between them.
        mtrl_fab_min_touch_target = 2131166239;
        mtrl_min_touch_target_size = 2131166251;
        mtrl_shape_corner_size_small_component = 2131166260;
        mtrl_snackbar_background_corner_radius = 2131166272;
        // The last four assignments, 2131166278 to 2131166281, are the text input box and counter
        // fields. 2131166281 is the largest value set in this block, below the inline maximum of
        // 2131166341.
        mtrl_textinput_box_label_cutout_padding = 2131166278;
        mtrl_textinput_box_stroke_width_default = 2131166279;
        mtrl_textinput_box_stroke_width_focused = 2131166280;
        mtrl_textinput_counter_margin_start = 2131166281;
    }
}
