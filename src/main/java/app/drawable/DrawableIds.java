/*
 * Gives each drawable asset name a fixed int identifier held in a public static final field. There
 * are no methods or mutable state, so nothing depends on call order, and callers read each field
 * directly from the class. The values rise strictly from top to bottom, so no two names share one.
 * Because each field is a compile-time constant, Java copies its value into every class that reads
 * it, so a changed number reaches callers only when they are recompiled as well.
 */
package app.drawable;

/**
 * Declared final so no subclass can add or shadow identifiers; every field is static, so no
 * instance is needed for any lookup.
 */
public final class DrawableIds {
    /**
     * The first block shares one prefix and runs from 2131165190 to 2131165273 with a step of
     * exactly one, giving 84 consecutive values; inserting a name in the middle would shift every
     * later number in the block, so existing values should stay as they are.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Names inside a block are ordered by plain string comparison, which is why the _000 variant
     * (2131165194) precedes the _015 variant (2131165195); code that pairs such variants should
     * look each one up by name rather than by adding an offset.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    /**
     * These switch variants follow the same string order: "_00001" sorts before "_00012", so they
     * get 2131165201 and 2131165202 respectively.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_material = 2131165272;
    /**
     * This is the last value of the first block. The next constant jumps from 2131165273 to
     * 2131165334, a gap of 61 numbers that no field in this class uses, so a numeric range check
     * cannot assume the identifiers are contiguous.
     */
    public static final int abc_vector_test = 2131165273;
    /**
     * From here the ds_ names form one run with a step of one, from 2131165334 up to 2131165469
     * (136 entries). The run has no gap even where the kind of asset changes between names.
     */
    public static final int ds_ads_back = 2131165334;
    /**
     * The sixteen button identifiers run from 2131165335 (apps) to 2131165350 (warmth) in
     * alphabetical order, so their numeric order follows the names alone.
     */
    public static final int ds_btn_apps = 2131165335;
    public static final int ds_btn_contrast = 2131165336;
    public static final int ds_btn_crop = 2131165337;
    public static final int ds_btn_draw = 2131165338;
    public static final int ds_btn_exposure = 2131165339;
    public static final int ds_btn_filter = 2131165340;
    public static final int ds_btn_frame = 2131165341;
    public static final int ds_btn_orientation = 2131165342;
    public static final int ds_btn_pixelate = 2131165343;
    public static final int ds_btn_round = 2131165344;
    public static final int ds_btn_saturation = 2131165345;
    public static final int ds_btn_sharpness = 2131165346;
    public static final int ds_btn_sticker = 2131165347;
    public static final int ds_btn_text = 2131165348;
    public static final int ds_btn_vignette = 2131165349;
    public static final int ds_btn_warmth = 2131165350;
    /**
     * Fifteen colour dots span 2131165351 to 2131165365. Names sort by colour word first and then
     * by shade, so blue_dark (2131165352) comes before blue_light (2131165353), and the numeric
     * order mixes hues and shades.
     */
    public static final int ds_color_dot_black = 2131165351;
    public static final int ds_color_dot_blue_dark = 2131165352;
    public static final int ds_color_dot_blue_light = 2131165353;
    public static final int ds_color_dot_cyan = 2131165354;
    public static final int ds_color_dot_dark_gray = 2131165355;
    public static final int ds_color_dot_green_dark = 2131165356;
    public static final int ds_color_dot_green_light = 2131165357;
    public static final int ds_color_dot_orange = 2131165358;
    public static final int ds_color_dot_pink = 2131165359;
    public static final int ds_color_dot_purple_dark = 2131165360;
    public static final int ds_color_dot_purple_light = 2131165361;
    public static final int ds_color_dot_red_dark = 2131165362;
    public static final int ds_color_dot_red_light = 2131165363;
    public static final int ds_color_dot_white = 2131165364;
    public static final int ds_color_dot_yellow = 2131165365;
    /**
     * The plus entry sits directly after the last dot at 2131165366 but is not one of the dots, so
     * a loop over dot identifiers has to stop at 2131165365.
     */
    public static final int ds_color_plus = 2131165366;
    public static final int ds_draw_eraser = 2131165367;
    public static final int ds_draw_zoom = 2131165368;
    /**
     * Frames 1 to 19 occupy 2131165369 to 2131165387, but in string order: 1, then 10 to 19, then
     * 2 to 9. Frame n therefore cannot be computed as base plus n minus 1. For n = 2 that formula
     * gives 2131165370, which is ds_frame_10, while ds_frame_2 is 2131165380.
     */
    public static final int ds_frame_1 = 2131165369;
    public static final int ds_frame_10 = 2131165370;
    public static final int ds_frame_11 = 2131165371;
    public static final int ds_frame_12 = 2131165372;
    public static final int ds_frame_13 = 2131165373;
    public static final int ds_frame_14 = 2131165374;
    public static final int ds_frame_15 = 2131165375;
    public static final int ds_frame_16 = 2131165376;
    public static final int ds_frame_17 = 2131165377;
    public static final int ds_frame_18 = 2131165378;
    public static final int ds_frame_19 = 2131165379;
    /**
     * This entry shows the string ordering at work: ds_frame_2 gets 2131165380, one more than
     * ds_frame_19 at 2131165379, because "19" sorts before "2".
     */
    public static final int ds_frame_2 = 2131165380;
    public static final int ds_frame_3 = 2131165381;
    public static final int ds_frame_4 = 2131165382;
    public static final int ds_frame_5 = 2131165383;
    public static final int ds_frame_6 = 2131165384;
    public static final int ds_frame_7 = 2131165385;
    public static final int ds_frame_8 = 2131165386;
    public static final int ds_frame_9 = 2131165387;
    /**
     * The icon set repeats the same nineteen-entry layout, shifted by 19 from the frame set. For
     * example, ds_frame_icon_1 is 2131165388 = 2131165369 + 19, and ds_frame_icon_2 is 2131165399
     * = 2131165380 + 19. That fixed offset holds only while both sets keep nineteen entries each.
     */
    public static final int ds_frame_icon_1 = 2131165388;
    public static final int ds_frame_icon_10 = 2131165389;
    public static final int ds_frame_icon_11 = 2131165390;
    public static final int ds_frame_icon_12 = 2131165391;
    public static final int ds_frame_icon_13 = 2131165392;
    public static final int ds_frame_icon_14 = 2131165393;
    public static final int ds_frame_icon_15 = 2131165394;
    public static final int ds_frame_icon_16 = 2131165395;
    public static final int ds_frame_icon_17 = 2131165396;
    public static final int ds_frame_icon_18 = 2131165397;
    public static final int ds_frame_icon_19 = 2131165398;
    public static final int ds_frame_icon_2 = 2131165399;
    public static final int ds_frame_icon_3 = 2131165400;
    public static final int ds_frame_icon_4 = 2131165401;
    public static final int ds_frame_icon_5 = 2131165402;
    public static final int ds_frame_icon_6 = 2131165403;
    public static final int ds_frame_icon_7 = 2131165404;
    public static final int ds_frame_icon_8 = 2131165405;
    public static final int ds_frame_icon_9 = 2131165406;
    /**
     * The landscape frames follow with another shift of 19 from the icons, so ds_frame_landscape_7
     * is 2131165423, equal to ds_frame_icon_7 (2131165404) plus 19. Adding or removing one entry
     * in any of the three sets breaks this alignment.
     */
    public static final int ds_frame_landscape_1 = 2131165407;
    public static final int ds_frame_landscape_10 = 2131165408;
    public static final int ds_frame_landscape_11 = 2131165409;
    public static final int ds_frame_landscape_12 = 2131165410;
    public static final int ds_frame_landscape_13 = 2131165411;
    public static final int ds_frame_landscape_14 = 2131165412;
    public static final int ds_frame_landscape_15 = 2131165413;
    public static final int ds_frame_landscape_16 = 2131165414;
    public static final int ds_frame_landscape_17 = 2131165415;
    public static final int ds_frame_landscape_18 = 2131165416;
    public static final int ds_frame_landscape_19 = 2131165417;
    public static final int ds_frame_landscape_2 = 2131165418;
    public static final int ds_frame_landscape_3 = 2131165419;
    public static final int ds_frame_landscape_4 = 2131165420;
    public static final int ds_frame_landscape_5 = 2131165421;
    public static final int ds_frame_landscape_6 = 2131165422;
    public static final int ds_frame_landscape_7 = 2131165423;
    public static final int ds_frame_landscape_8 = 2131165424;
    public static final int ds_frame_landscape_9 = 2131165425;
    /**
     * Forty ds_lut entries take 2131165426 to 2131165465, again in string order. ds_lut_2
     * (2131165437) comes right after ds_lut_19 (2131165436), and ds_lut_4 (2131165459) right after
     * ds_lut_39 (2131165458). Turning an index into one of these identifiers therefore needs an
     * explicit table rather than arithmetic.
     */
    public static final int ds_lut_1 = 2131165426;
    public static final int ds_lut_10 = 2131165427;
    public static final int ds_lut_11 = 2131165428;
    public static final int ds_lut_12 = 2131165429;
    public static final int ds_lut_13 = 2131165430;
    public static final int ds_lut_14 = 2131165431;
    public static final int ds_lut_15 = 2131165432;
    public static final int ds_lut_16 = 2131165433;
    public static final int ds_lut_17 = 2131165434;
    public static final int ds_lut_18 = 2131165435;
    public static final int ds_lut_19 = 2131165436;
    public static final int ds_lut_2 = 2131165437;
    public static final int ds_lut_20 = 2131165438;
    public static final int ds_lut_21 = 2131165439;
    public static final int ds_lut_22 = 2131165440;
    public static final int ds_lut_23 = 2131165441;
    public static final int ds_lut_24 = 2131165442;
    public static final int ds_lut_25 = 2131165443;
    public static final int ds_lut_26 = 2131165444;
    public static final int ds_lut_27 = 2131165445;
    public static final int ds_lut_28 = 2131165446;
    public static final int ds_lut_29 = 2131165447;
    public static final int ds_lut_3 = 2131165448;
    public static final int ds_lut_30 = 2131165449;
    public static final int ds_lut_31 = 2131165450;
    public static final int ds_lut_32 = 2131165451;
    public static final int ds_lut_33 = 2131165452;
    public static final int ds_lut_34 = 2131165453;
    public static final int ds_lut_35 = 2131165454;
    public static final int ds_lut_36 = 2131165455;
    public static final int ds_lut_37 = 2131165456;
    public static final int ds_lut_38 = 2131165457;
    public static final int ds_lut_39 = 2131165458;
    public static final int ds_lut_4 = 2131165459;
    public static final int ds_lut_40 = 2131165460;
    public static final int ds_lut_5 = 2131165461;
    public static final int ds_lut_6 = 2131165462;
    public static final int ds_lut_7 = 2131165463;
    public static final int ds_lut_8 = 2131165464;
    public static final int ds_lut_9 = 2131165465;
    /**
     * The four orientation entries end the step-one run at 2131165469. The next field,
     * ds_sticker_1, is 2131165472, so 2131165470 and 2131165471 belong to no constant here.
     */
    public static final int ds_orientation_flip_horizontal = 2131165466;
    public static final int ds_orientation_flip_vertical = 2131165467;
    public static final int ds_orientation_rotate_left = 2131165468;
    public static final int ds_orientation_rotate_right = 2131165469;
    /**
     * Thirty-one stickers span 2131165472 to 2131165502 in string order. As a result, sticker 10
     * directly follows sticker 1, and ds_sticker_31 (2131165496) falls between ds_sticker_30
     * (2131165495) and ds_sticker_4 (2131165497).
     */
    public static final int ds_sticker_1 = 2131165472;
    public static final int ds_sticker_10 = 2131165473;
    public static final int ds_sticker_11 = 2131165474;
    public static final int ds_sticker_12 = 2131165475;
    public static final int ds_sticker_13 = 2131165476;
    public static final int ds_sticker_14 = 2131165477;
    public static final int ds_sticker_15 = 2131165478;
    public static final int ds_sticker_16 = 2131165479;
    public static final int ds_sticker_17 = 2131165480;
    public static final int ds_sticker_18 = 2131165481;
    public static final int ds_sticker_19 = 2131165482;
    public static final int ds_sticker_2 = 2131165483;
    public static final int ds_sticker_20 = 2131165484;
    public static final int ds_sticker_21 = 2131165485;
    public static final int ds_sticker_22 = 2131165486;
    public static final int ds_sticker_23 = 2131165487;
    public static final int ds_sticker_24 = 2131165488;
    public static final int ds_sticker_25 = 2131165489;
    public static final int ds_sticker_26 = 2131165490;
    public static final int ds_sticker_27 = 2131165491;
    public static final int ds_sticker_28 = 2131165492;
    public static final int ds_sticker_29 = 2131165493;
    public static final int ds_sticker_3 = 2131165494;
    public static final int ds_sticker_30 = 2131165495;
    public static final int ds_sticker_31 = 2131165496;
    public static final int ds_sticker_4 = 2131165497;
    public static final int ds_sticker_5 = 2131165498;
    public static final int ds_sticker_6 = 2131165499;
    public static final int ds_sticker_7 = 2131165500;
    public static final int ds_sticker_8 = 2131165501;
    public static final int ds_sticker_9 = 2131165502;
    /**
     * The apply and cancel entries close the ds_ names at 2131165503 and 2131165504, directly
     * after ds_sticker_9 with no gap.
     */
    public static final int ds_top_bar_apply = 2131165503;
    public static final int ds_top_bar_cancel = 2131165504;
    /**
     * After a gap of 37, from 2131165504 to 2131165541, twelve notification entries run
     * consecutively up to 2131165552. The bg name and its low and normal variants each have their
     * own identifier and are not derived from one another.
     */
    public static final int notification_action_background = 2131165541;
    public static final int notification_bg = 2131165542;
    public static final int notification_bg_low = 2131165543;
    public static final int notification_bg_low_normal = 2131165544;
    public static final int notification_bg_low_pressed = 2131165545;
    public static final int notification_bg_normal = 2131165546;
    public static final int notification_bg_normal_pressed = 2131165547;
    public static final int notification_icon_background = 2131165548;
    public static final int notification_template_icon_bg = 2131165549;
    public static final int notification_template_icon_low_bg = 2131165550;
    public static final int notification_tile_bg = 2131165551;
    public static final int notify_panel_notification_icon_bg = 2131165552;
    /**
     * A gap of 32 separates notify_panel_notification_icon_bg (2131165552) from this entry
     * (2131165584). The four sticker_ entries then run from 2131165584 to 2131165587.
     */
    public static final int sticker_ic_close_white_18dp = 2131165584;
    public static final int sticker_ic_flip_white_18dp = 2131165585;
    public static final int sticker_ic_scale_white_18dp = 2131165586;
    public static final int sticker_transparent_background = 2131165587;
    /**
     * The two tooltip entries end the class at 2131165588 and 2131165589, the largest values here.
     * A constant added after them keeps the strictly rising order only if its value exceeds
     * 2131165589.
     */
    public static final int tooltip_frame_dark = 2131165588;
    public static final int tooltip_frame_light = 2131165589;
}
