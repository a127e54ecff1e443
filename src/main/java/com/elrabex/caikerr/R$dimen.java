/*
 * Declares a fixed table of named int constants in the shape of an Android R class for dimension
 * resources, with one public static final field per name. There is no method logic and no mutable
 * state, so nothing has to be called or initialised in any order; other code can only read the
 * fields. The fields are listed in name order, but their numeric values follow a different order,
 * so neighbours in the text are often not neighbours by value. Each field is a compile-time
 * constant, so Java copies its number into every class that reads it when that class is compiled,
 * and a changed value reaches a caller only after the caller is recompiled.
 */
package com.elrabex.caikerr;

/**
 * R$dimen is an ordinary top-level class whose simple name contains a dollar sign, which Java
 * allows in identifiers. Source code must therefore write R$dimen rather than R.dimen to reach
 * these fields. The class is final and every member is static, so there is nothing to extend or
 * override, and each field is read through the class name.
 */
public final class R$dimen {
    /**
     * Values do not rise with list position here. This field holds 2131230733 and the next holds
     * 2131230734, but the third drops to 2131230721. Look each constant up by its name, and never
     * derive one from another by adding or subtracting an offset, because a field's neighbour in
     * the text can be hundreds of numbers away.
     */
    public static final int abc_action_bar_content_inset_material = 2131230733;
    public static final int abc_action_bar_content_inset_with_nav = 2131230734;
    /**
     * 2131230721 is the second-lowest value in this class; only
     * abc_alert_dialog_button_bar_height, at 2131230720, is lower. Thirty fields scattered through
     * the listing share the band 2131230720 to 2131230749, and this is one of them. The fields
     * above it hold 2131230733 and 2131230734, which are also in that band.
     */
    public static final int abc_action_bar_default_height_material = 2131230721;
    public static final int abc_action_bar_default_padding_end_material = 2131230735;
    public static final int abc_action_bar_default_padding_start_material = 2131230736;
    /**
     * A second run of values starts with this field at 2131230750. Across the abc_, activity_,
     * design_ and disabled_alpha fields, each value outside the 2131230720 to 2131230749 band is
     * exactly one more than the previous such value in the listing. For example, this field holds
     * 2131230750, and the next three hold 2131230751, 2131230752 and 2131230753. Then
     * abc_action_bar_progress_bar_size drops back to 2131230722, and
     * abc_action_bar_stacked_max_height resumes the run at 2131230754.
     */
    public static final int abc_action_bar_elevation_material = 2131230750;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230751;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230752;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230753;
    public static final int abc_action_bar_progress_bar_size = 2131230722;
    public static final int abc_action_bar_stacked_max_height = 2131230754;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230755;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230756;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230757;
    public static final int abc_action_button_min_height_material = 2131230758;
    public static final int abc_action_button_min_width_material = 2131230759;
    public static final int abc_action_button_min_width_overflow_material = 2131230760;
    /**
     * This field holds 2131230720, the smallest value anywhere in the class, even though it sits
     * well down the list. Code that needs the lowest id should not assume it belongs to the first
     * field. The run picks up again at 2131230761 on the next field, after 2131230760 on the field
     * before.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;
    public static final int abc_button_inset_horizontal_material = 2131230761;
    public static final int abc_button_inset_vertical_material = 2131230762;
    public static final int abc_button_padding_horizontal_material = 2131230763;
    public static final int abc_button_padding_vertical_material = 2131230764;
    public static final int abc_cascading_menus_min_smallest_width = 2131230765;
    /**
     * Java names are case-sensitive, so references must spell the mixed-case prefDialogWidth part
     * exactly as written. Its value, 2131230726, lies in the low band. The surrounding fields
     * continue the upper run at 2131230765 and 2131230766.
     */
    public static final int abc_config_prefDialogWidth = 2131230726;
    public static final int abc_control_corner_material = 2131230766;
    public static final int abc_control_inset_material = 2131230767;
    public static final int abc_control_padding_material = 2131230768;
    /**
     * These four dialog_fixed fields hold the consecutive low-band values 2131230727 through
     * 2131230730. The listing then returns to the upper run at 2131230769, and the two
     * dialog_min_width fields take 2131230731 and 2131230732 from the low band again.
     */
    public static final int abc_dialog_fixed_height_major = 2131230727;
    public static final int abc_dialog_fixed_height_minor = 2131230728;
    public static final int abc_dialog_fixed_width_major = 2131230729;
    public static final int abc_dialog_fixed_width_minor = 2131230730;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230769;
    public static final int abc_dialog_list_padding_top_no_title = 2131230770;
    public static final int abc_dialog_min_width_major = 2131230731;
    public static final int abc_dialog_min_width_minor = 2131230732;
    public static final int abc_dialog_padding_material = 2131230771;
    public static final int abc_dialog_padding_top_material = 2131230772;
    public static final int abc_dialog_title_divider_material = 2131230773;
    /**
     * abc_disabled_alpha_material_dark (2131230774) and the unprefixed
     * disabled_alpha_material_dark further down (2131230837) are separate fields with separate
     * values. The same holds for the light pair (2131230775 and 2131230838). Swapping one name for
     * the other therefore changes the number a caller receives.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230774;
    public static final int abc_disabled_alpha_material_light = 2131230775;
    public static final int abc_dropdownitem_icon_width = 2131230776;
    public static final int abc_dropdownitem_text_padding_left = 2131230777;
    public static final int abc_dropdownitem_text_padding_right = 2131230778;
    public static final int abc_edit_text_inset_bottom_material = 2131230779;
    public static final int abc_edit_text_inset_horizontal_material = 2131230780;
    public static final int abc_edit_text_inset_top_material = 2131230781;
    public static final int abc_floating_window_z = 2131230782;
    public static final int abc_list_item_padding_horizontal_material = 2131230783;
    public static final int abc_panel_menu_list_width = 2131230784;
    public static final int abc_progress_bar_height_material = 2131230785;
    public static final int abc_search_view_preferred_height = 2131230786;
    public static final int abc_search_view_preferred_width = 2131230787;
    public static final int abc_seekbar_track_background_height_material = 2131230788;
    public static final int abc_seekbar_track_progress_height_material = 2131230789;
    public static final int abc_select_dialog_padding_start_material = 2131230790;
    /**
     * This field interrupts the upper run with the low-band value 2131230746. The field before it
     * holds 2131230790 and the field after holds 2131230791, so the run carries on as if this
     * entry were absent.
     */
    public static final int abc_switch_padding = 2131230746;
    public static final int abc_text_size_body_1_material = 2131230791;
    public static final int abc_text_size_body_2_material = 2131230792;
    public static final int abc_text_size_button_material = 2131230793;
    public static final int abc_text_size_caption_material = 2131230794;
    public static final int abc_text_size_display_1_material = 2131230795;
    public static final int abc_text_size_display_2_material = 2131230796;
    public static final int abc_text_size_display_3_material = 2131230797;
    public static final int abc_text_size_display_4_material = 2131230798;
    public static final int abc_text_size_headline_material = 2131230799;
    public static final int abc_text_size_large_material = 2131230800;
    public static final int abc_text_size_medium_material = 2131230801;
    public static final int abc_text_size_menu_header_material = 2131230802;
    public static final int abc_text_size_menu_material = 2131230803;
    public static final int abc_text_size_small_material = 2131230804;
    public static final int abc_text_size_subhead_material = 2131230805;
    /**
     * The two toolbar fields hold the low-band values 2131230723 and 2131230724.
     * abc_text_size_title_material sits between them at 2131230806. In the listing, the title
     * toolbar field follows its own non-toolbar variant, but by value it is 82 lower.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131230723;
    public static final int abc_text_size_title_material = 2131230806;
    public static final int abc_text_size_title_material_toolbar = 2131230724;
    /**
     * The activity_ fields take 2131230807 to 2131230809, one step at a time after
     * abc_text_size_title_material at 2131230806. The run therefore spans the change of name
     * prefix without a gap.
     */
    public static final int activity_card_charge_tv = 2131230807;
    public static final int activity_horizontal_margin = 2131230808;
    public static final int activity_vertical_margin = 2131230809;
    /**
     * The design_ fields mostly continue the run from 2131230810 to 2131230836. Eight of them, the
     * navigation maximum width, six snackbar fields and the scrollable tab width, instead take
     * low-band values from 2131230737 to 2131230744.
     */
    public static final int design_appbar_elevation = 2131230810;
    public static final int design_bottom_navigation_active_item_max_width = 2131230811;
    public static final int design_bottom_navigation_active_text_size = 2131230812;
    public static final int design_bottom_navigation_height = 2131230813;
    public static final int design_bottom_navigation_item_max_width = 2131230814;
    public static final int design_bottom_navigation_margin = 2131230815;
    public static final int design_bottom_navigation_text_size = 2131230816;
    public static final int design_bottom_sheet_modal_elevation = 2131230817;
    public static final int design_bottom_sheet_peek_height_min = 2131230818;
    public static final int design_fab_border_width = 2131230819;
    public static final int design_fab_elevation = 2131230820;
    public static final int design_fab_image_size = 2131230821;
    public static final int design_fab_size_mini = 2131230822;
    public static final int design_fab_size_normal = 2131230823;
    public static final int design_fab_translation_z_pressed = 2131230824;
    public static final int design_navigation_elevation = 2131230825;
    public static final int design_navigation_icon_padding = 2131230826;
    public static final int design_navigation_icon_size = 2131230827;
    /**
     * This field holds 2131230737, although the fields on either side hold 2131230827 and
     * 2131230828. Inserting or removing a field here changes no other value in the shown listing,
     * because the upper run skips low-band entries.
     */
    public static final int design_navigation_max_width = 2131230737;
    public static final int design_navigation_padding_bottom = 2131230828;
    public static final int design_navigation_separator_vertical_padding = 2131230829;
    /**
     * The five snackbar fields from here to the minimum width hold the consecutive low-band values
     * 2131230738 to 2131230742. The elevation field after them resumes the upper run at
     * 2131230830, one above design_navigation_separator_vertical_padding at 2131230829.
     */
    public static final int design_snackbar_action_inline_max_width = 2131230738;
    public static final int design_snackbar_background_corner_radius = 2131230739;
    public static final int design_snackbar_elevation = 2131230830;
    public static final int design_snackbar_extra_spacing_horizontal = 2131230740;
    public static final int design_snackbar_max_width = 2131230741;
    public static final int design_snackbar_min_width = 2131230742;
    public static final int design_snackbar_padding_horizontal = 2131230831;
    public static final int design_snackbar_padding_vertical = 2131230832;
    /**
     * The padding_vertical_2lines field holds 2131230743 from the low band. The plain
     * padding_vertical field just above holds 2131230832, so the two names differ by 89 in value.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131230743;
    public static final int design_snackbar_text_size = 2131230833;
    public static final int design_tab_max_width = 2131230834;
    public static final int design_tab_scrollable_min_width = 2131230744;
    public static final int design_tab_text_size = 2131230835;
    public static final int design_tab_text_size_2line = 2131230836;
    /**
     * The disabled_alpha pair takes 2131230837 and 2131230838, which ends the run that began at
     * 2131230750. The dp_ block starts on the very next value.
     */
    public static final int disabled_alpha_material_dark = 2131230837;
    public static final int disabled_alpha_material_light = 2131230838;
    /**
     * The dp_ block starts here at 2131230839 and ends with dp_99 at 2131231327. Inside the block,
     * the listing order and the value order disagree for the fractional and trailing-underscore
     * names. The following examples show both orders.
     */
    public static final int dp_0 = 2131230839;
    /**
     * dp_0_5 holds 2131230840, one above dp_0 at 2131230839. Here the listing order and the value
     * order agree.
     */
    public static final int dp_0_5 = 2131230840;
    /**
     * dp_1 holds 2131230841 and dp_10 holds 2131230843. The value between them, 2131230842,
     * belongs to dp_1_5, which appears much later in the text, after dp_199 and dp_1_. A walk down
     * the list that expects consecutive values breaks at this point.
     */
    public static final int dp_1 = 2131230841;
    public static final int dp_10 = 2131230843;
    public static final int dp_100 = 2131230844;
    public static final int dp_101 = 2131230845;
    public static final int dp_102 = 2131230846;
    public static final int dp_103 = 2131230847;
    public static final int dp_104 = 2131230848;
    public static final int dp_105 = 2131230849;
    public static final int dp_106 = 2131230850;
    public static final int dp_107 = 2131230851;
    public static final int dp_108 = 2131230852;
    public static final int dp_109 = 2131230853;
    /**
     * dp_11 (2131230854) follows dp_109 (2131230853). The ten fields dp_100 to dp_109 sit between
     * dp_10 and dp_11 both in the text and by value, which matches ordering by name characters
     * rather than by the size of the number.
     */
    public static final int dp_11 = 2131230854;
    public static final int dp_110 = 2131230855;
    public static final int dp_111 = 2131230856;
    public static final int dp_112 = 2131230857;
    public static final int dp_113 = 2131230858;
    public static final int dp_114 = 2131230859;
    public static final int dp_115 = 2131230860;
    public static final int dp_116 = 2131230861;
    public static final int dp_117 = 2131230862;
    public static final int dp_118 = 2131230863;
    public static final int dp_119 = 2131230864;
    /**
     * dp_12 holds 2131230865 and dp_120 holds 2131230867. That leaves 2131230866 for dp_12_5,
     * which is listed after dp_129 instead of here.
     */
    public static final int dp_12 = 2131230865;
    public static final int dp_120 = 2131230867;
    public static final int dp_121 = 2131230868;
    public static final int dp_122 = 2131230869;
    public static final int dp_123 = 2131230870;
    public static final int dp_124 = 2131230871;
    public static final int dp_125 = 2131230872;
    public static final int dp_126 = 2131230873;
    public static final int dp_127 = 2131230874;
    public static final int dp_128 = 2131230875;
    public static final int dp_129 = 2131230876;
    /**
     * dp_12_5 holds 2131230866, between dp_12 and dp_120 by value. In the text it follows dp_129,
     * which matches character order, where the underscore ranks above every digit. Its value
     * therefore does not fit the values of its listed neighbours dp_129 (2131230876) and dp_13
     * (2131230877).
     */
    public static final int dp_12_5 = 2131230866;
    public static final int dp_13 = 2131230877;
    public static final int dp_130 = 2131230878;
    public static final int dp_131 = 2131230879;
    public static final int dp_132 = 2131230880;
    public static final int dp_133 = 2131230881;
    public static final int dp_134 = 2131230882;
    public static final int dp_135 = 2131230883;
    public static final int dp_136 = 2131230884;
    public static final int dp_137 = 2131230885;
    public static final int dp_138 = 2131230886;
    public static final int dp_139 = 2131230887;
    public static final int dp_14 = 2131230888;
    public static final int dp_140 = 2131230889;
    public static final int dp_141 = 2131230890;
    public static final int dp_142 = 2131230891;
    public static final int dp_143 = 2131230892;
    public static final int dp_144 = 2131230893;
    public static final int dp_145 = 2131230894;
    public static final int dp_146 = 2131230895;
    public static final int dp_147 = 2131230896;
    public static final int dp_148 = 2131230897;
    public static final int dp_149 = 2131230898;
    public static final int dp_15 = 2131230899;
    public static final int dp_150 = 2131230900;
    public static final int dp_151 = 2131230901;
    public static final int dp_152 = 2131230902;
    public static final int dp_153 = 2131230903;
    public static final int dp_154 = 2131230904;
    public static final int dp_155 = 2131230905;
    public static final int dp_156 = 2131230906;
    public static final int dp_157 = 2131230907;
    public static final int dp_158 = 2131230908;
    public static final int dp_159 = 2131230909;
    public static final int dp_16 = 2131230910;
    public static final int dp_160 = 2131230911;
    public static final int dp_161 = 2131230912;
    public static final int dp_162 = 2131230913;
    public static final int dp_163 = 2131230914;
    public static final int dp_164 = 2131230915;
    public static final int dp_165 = 2131230916;
    public static final int dp_166 = 2131230917;
    public static final int dp_167 = 2131230918;
    public static final int dp_168 = 2131230919;
    public static final int dp_169 = 2131230920;
    public static final int dp_17 = 2131230921;
    public static final int dp_170 = 2131230922;
    public static final int dp_171 = 2131230923;
    public static final int dp_172 = 2131230924;
    public static final int dp_173 = 2131230925;
    public static final int dp_174 = 2131230926;
    public static final int dp_175 = 2131230927;
    public static final int dp_176 = 2131230928;
    public static final int dp_177 = 2131230929;
    public static final int dp_178 = 2131230930;
    public static final int dp_179 = 2131230931;
    public static final int dp_18 = 2131230932;
    public static final int dp_180 = 2131230933;
    public static final int dp_181 = 2131230934;
    public static final int dp_182 = 2131230935;
    public static final int dp_183 = 2131230936;
    public static final int dp_184 = 2131230937;
    public static final int dp_185 = 2131230938;
    public static final int dp_186 = 2131230939;
    public static final int dp_187 = 2131230940;
    public static final int dp_188 = 2131230941;
    public static final int dp_189 = 2131230942;
    public static final int dp_19 = 2131230943;
    public static final int dp_190 = 2131230944;
    public static final int dp_191 = 2131230945;
    public static final int dp_192 = 2131230946;
    public static final int dp_193 = 2131230947;
    public static final int dp_194 = 2131230948;
    public static final int dp_195 = 2131230949;
    public static final int dp_196 = 2131230950;
    public static final int dp_197 = 2131230951;
    public static final int dp_198 = 2131230952;
    public static final int dp_199 = 2131230953;
    /**
     * dp_1_ is a different field from dp_1, and the trailing underscore matters: 2131230954
     * against 2131230841. Its value is one above dp_199 (2131230953) and one below dp_2
     * (2131230955), so for this field the list position and the value agree.
     */
    public static final int dp_1_ = 2131230954;
    /**
     * dp_1_5 holds 2131230842, which lies back beside dp_1 rather than next to its listed
     * neighbours dp_1_ (2131230954) and dp_2 (2131230955). It is the clearest case in the block
     * where the text order misleads about value.
     */
    public static final int dp_1_5 = 2131230842;
    public static final int dp_2 = 2131230955;
    public static final int dp_20 = 2131230956;
    public static final int dp_200 = 2131230957;
    public static final int dp_201 = 2131230958;
    public static final int dp_202 = 2131230959;
    public static final int dp_203 = 2131230960;
    public static final int dp_204 = 2131230961;
    public static final int dp_205 = 2131230962;
    public static final int dp_206 = 2131230963;
    public static final int dp_207 = 2131230964;
    public static final int dp_208 = 2131230965;
    public static final int dp_209 = 2131230966;
    public static final int dp_21 = 2131230967;
    public static final int dp_210 = 2131230968;
    public static final int dp_211 = 2131230969;
    public static final int dp_212 = 2131230970;
    public static final int dp_213 = 2131230971;
    public static final int dp_214 = 2131230972;
    public static final int dp_215 = 2131230973;
    public static final int dp_216 = 2131230974;
    public static final int dp_217 = 2131230975;
    public static final int dp_218 = 2131230976;
    public static final int dp_219 = 2131230977;
    public static final int dp_22 = 2131230978;
    public static final int dp_220 = 2131230979;
    public static final int dp_221 = 2131230980;
    public static final int dp_222 = 2131230981;
    public static final int dp_223 = 2131230982;
    public static final int dp_224 = 2131230983;
    public static final int dp_225 = 2131230984;
    public static final int dp_226 = 2131230985;
    public static final int dp_227 = 2131230986;
    public static final int dp_228 = 2131230987;
    public static final int dp_229 = 2131230988;
    public static final int dp_23 = 2131230989;
    public static final int dp_230 = 2131230990;
    public static final int dp_231 = 2131230991;
    public static final int dp_232 = 2131230992;
    public static final int dp_233 = 2131230993;
    public static final int dp_234 = 2131230994;
    public static final int dp_235 = 2131230995;
    public static final int dp_236 = 2131230996;
    public static final int dp_237 = 2131230997;
    public static final int dp_238 = 2131230998;
    public static final int dp_239 = 2131230999;
    public static final int dp_24 = 2131231000;
    public static final int dp_240 = 2131231001;
    public static final int dp_241 = 2131231002;
    public static final int dp_242 = 2131231003;
    public static final int dp_243 = 2131231004;
    public static final int dp_244 = 2131231005;
    public static final int dp_245 = 2131231006;
    public static final int dp_246 = 2131231007;
    public static final int dp_247 = 2131231008;
    public static final int dp_248 = 2131231009;
    public static final int dp_249 = 2131231010;
    public static final int dp_25 = 2131231011;
    public static final int dp_250 = 2131231012;
    public static final int dp_251 = 2131231013;
    public static final int dp_252 = 2131231014;
    public static final int dp_253 = 2131231015;
    public static final int dp_254 = 2131231016;
    public static final int dp_255 = 2131231017;
    public static final int dp_256 = 2131231018;
    public static final int dp_257 = 2131231019;
    public static final int dp_258 = 2131231020;
    public static final int dp_259 = 2131231021;
    public static final int dp_26 = 2131231022;
    public static final int dp_260 = 2131231023;
    public static final int dp_261 = 2131231024;
    public static final int dp_262 = 2131231025;
    public static final int dp_263 = 2131231026;
    public static final int dp_264 = 2131231027;
    public static final int dp_265 = 2131231028;
    public static final int dp_266 = 2131231029;
    public static final int dp_267 = 2131231030;
    public static final int dp_268 = 2131231031;
    public static final int dp_269 = 2131231032;
    public static final int dp_27 = 2131231033;
    public static final int dp_270 = 2131231034;
    public static final int dp_271 = 2131231035;
    public static final int dp_272 = 2131231036;
    public static final int dp_273 = 2131231037;
    public static final int dp_274 = 2131231038;
    public static final int dp_275 = 2131231039;
    public static final int dp_276 = 2131231040;
    public static final int dp_277 = 2131231041;
    public static final int dp_278 = 2131231042;
    public static final int dp_279 = 2131231043;
    public static final int dp_28 = 2131231044;
    public static final int dp_280 = 2131231045;
    public static final int dp_281 = 2131231046;
    public static final int dp_282 = 2131231047;
    public static final int dp_283 = 2131231048;
    public static final int dp_284 = 2131231049;
    public static final int dp_285 = 2131231050;
    public static final int dp_286 = 2131231051;
    public static final int dp_287 = 2131231052;
    public static final int dp_288 = 2131231053;
    public static final int dp_289 = 2131231054;
    public static final int dp_29 = 2131231055;
    public static final int dp_290 = 2131231056;
    public static final int dp_291 = 2131231057;
    public static final int dp_292 = 2131231058;
    public static final int dp_293 = 2131231059;
    public static final int dp_294 = 2131231060;
    public static final int dp_295 = 2131231061;
    public static final int dp_296 = 2131231062;
    public static final int dp_297 = 2131231063;
    public static final int dp_298 = 2131231064;
    public static final int dp_299 = 2131231065;
    /**
     * dp_2_ follows the same pattern as dp_1_. Its value, 2131231066, is one above dp_299
     * (2131231065) and one below dp_3 (2131231067). dp_3_, dp_4_ and dp_5_ further down sit the
     * same way after dp_399, dp_49 and dp_59.
     */
    public static final int dp_2_ = 2131231066;
    public static final int dp_3 = 2131231067;
    public static final int dp_30 = 2131231068;
    public static final int dp_300 = 2131231069;
    public static final int dp_301 = 2131231070;
    public static final int dp_302 = 2131231071;
    public static final int dp_303 = 2131231072;
    public static final int dp_304 = 2131231073;
    public static final int dp_305 = 2131231074;
    public static final int dp_306 = 2131231075;
    public static final int dp_307 = 2131231076;
    public static final int dp_308 = 2131231077;
    public static final int dp_309 = 2131231078;
    public static final int dp_31 = 2131231079;
    public static final int dp_310 = 2131231080;
    public static final int dp_311 = 2131231081;
    public static final int dp_312 = 2131231082;
    public static final int dp_313 = 2131231083;
    public static final int dp_314 = 2131231084;
    public static final int dp_315 = 2131231085;
    public static final int dp_316 = 2131231086;
    public static final int dp_317 = 2131231087;
    public static final int dp_318 = 2131231088;
    public static final int dp_319 = 2131231089;
    public static final int dp_32 = 2131231090;
    public static final int dp_320 = 2131231091;
    public static final int dp_321 = 2131231092;
    public static final int dp_322 = 2131231093;
    public static final int dp_323 = 2131231094;
    public static final int dp_324 = 2131231095;
    public static final int dp_325 = 2131231096;
    public static final int dp_326 = 2131231097;
    public static final int dp_327 = 2131231098;
    public static final int dp_328 = 2131231099;
    public static final int dp_329 = 2131231100;
    public static final int dp_33 = 2131231101;
    public static final int dp_330 = 2131231102;
    public static final int dp_331 = 2131231103;
    public static final int dp_332 = 2131231104;
    public static final int dp_333 = 2131231105;
    public static final int dp_334 = 2131231106;
    public static final int dp_335 = 2131231107;
    public static final int dp_336 = 2131231108;
    public static final int dp_337 = 2131231109;
    public static final int dp_338 = 2131231110;
    public static final int dp_339 = 2131231111;
    public static final int dp_34 = 2131231112;
    public static final int dp_340 = 2131231113;
    public static final int dp_341 = 2131231114;
    public static final int dp_342 = 2131231115;
    public static final int dp_343 = 2131231116;
    public static final int dp_344 = 2131231117;
    public static final int dp_345 = 2131231118;
    public static final int dp_346 = 2131231119;
    public static final int dp_347 = 2131231120;
    public static final int dp_348 = 2131231121;
    public static final int dp_349 = 2131231122;
    public static final int dp_35 = 2131231123;
    public static final int dp_350 = 2131231124;
    public static final int dp_351 = 2131231125;
    public static final int dp_352 = 2131231126;
    public static final int dp_353 = 2131231127;
    public static final int dp_354 = 2131231128;
    public static final int dp_355 = 2131231129;
    public static final int dp_356 = 2131231130;
    public static final int dp_357 = 2131231131;
    public static final int dp_358 = 2131231132;
    public static final int dp_359 = 2131231133;
    public static final int dp_36 = 2131231134;
    public static final int dp_360 = 2131231135;
    public static final int dp_361 = 2131231136;
    public static final int dp_362 = 2131231137;
    public static final int dp_363 = 2131231138;
    public static final int dp_364 = 2131231139;
    public static final int dp_365 = 2131231140;
    public static final int dp_366 = 2131231141;
    public static final int dp_367 = 2131231142;
    public static final int dp_368 = 2131231143;
    public static final int dp_369 = 2131231144;
    public static final int dp_37 = 2131231145;
    public static final int dp_370 = 2131231146;
    public static final int dp_371 = 2131231147;
    public static final int dp_372 = 2131231148;
    public static final int dp_373 = 2131231149;
    public static final int dp_374 = 2131231150;
    public static final int dp_375 = 2131231151;
    public static final int dp_376 = 2131231152;
    public static final int dp_377 = 2131231153;
    public static final int dp_378 = 2131231154;
    public static final int dp_379 = 2131231155;
    public static final int dp_38 = 2131231156;
    public static final int dp_380 = 2131231157;
    public static final int dp_381 = 2131231158;
    public static final int dp_382 = 2131231159;
    public static final int dp_383 = 2131231160;
    public static final int dp_384 = 2131231161;
    public static final int dp_385 = 2131231162;
    public static final int dp_386 = 2131231163;
    public static final int dp_387 = 2131231164;
    public static final int dp_388 = 2131231165;
    public static final int dp_389 = 2131231166;
    public static final int dp_39 = 2131231167;
    public static final int dp_390 = 2131231168;
    public static final int dp_391 = 2131231169;
    public static final int dp_392 = 2131231170;
    public static final int dp_393 = 2131231171;
    public static final int dp_394 = 2131231172;
    public static final int dp_395 = 2131231173;
    public static final int dp_396 = 2131231174;
    public static final int dp_397 = 2131231175;
    public static final int dp_398 = 2131231176;
    public static final int dp_399 = 2131231177;
    /**
     * dp_3_ holds 2131231178, between dp_399 at 2131231177 and dp_4 at 2131231179. As with the
     * other trailing-underscore names, it is distinct from dp_3, which holds 2131231067.
     */
    public static final int dp_3_ = 2131231178;
    public static final int dp_4 = 2131231179;
    public static final int dp_40 = 2131231180;
    public static final int dp_400 = 2131231181;
    public static final int dp_401 = 2131231182;
    public static final int dp_402 = 2131231183;
    public static final int dp_403 = 2131231184;
    public static final int dp_404 = 2131231185;
    public static final int dp_405 = 2131231186;
    public static final int dp_406 = 2131231187;
    public static final int dp_407 = 2131231188;
    public static final int dp_408 = 2131231189;
    public static final int dp_409 = 2131231190;
    public static final int dp_41 = 2131231191;
    public static final int dp_410 = 2131231192;
    public static final int dp_411 = 2131231193;
    public static final int dp_412 = 2131231194;
    public static final int dp_413 = 2131231195;
    public static final int dp_414 = 2131231196;
    public static final int dp_415 = 2131231197;
    public static final int dp_416 = 2131231198;
    public static final int dp_417 = 2131231199;
    public static final int dp_418 = 2131231200;
    public static final int dp_419 = 2131231201;
    public static final int dp_42 = 2131231202;
    public static final int dp_420 = 2131231203;
    public static final int dp_421 = 2131231204;
    public static final int dp_422 = 2131231205;
    public static final int dp_423 = 2131231206;
    public static final int dp_424 = 2131231207;
    public static final int dp_425 = 2131231208;
    public static final int dp_426 = 2131231209;
    public static final int dp_427 = 2131231210;
    public static final int dp_428 = 2131231211;
    public static final int dp_429 = 2131231212;
    public static final int dp_43 = 2131231213;
    public static final int dp_430 = 2131231214;
    public static final int dp_431 = 2131231215;
    public static final int dp_432 = 2131231216;
    public static final int dp_433 = 2131231217;
    public static final int dp_434 = 2131231218;
    public static final int dp_435 = 2131231219;
    public static final int dp_436 = 2131231220;
    public static final int dp_437 = 2131231221;
    public static final int dp_438 = 2131231222;
    public static final int dp_439 = 2131231223;
    public static final int dp_44 = 2131231224;
    public static final int dp_440 = 2131231225;
    public static final int dp_441 = 2131231226;
    public static final int dp_442 = 2131231227;
    public static final int dp_443 = 2131231228;
    public static final int dp_444 = 2131231229;
    public static final int dp_445 = 2131231230;
    public static final int dp_446 = 2131231231;
    public static final int dp_447 = 2131231232;
    public static final int dp_448 = 2131231233;
    public static final int dp_449 = 2131231234;
    public static final int dp_45 = 2131231235;
    public static final int dp_450 = 2131231236;
    public static final int dp_451 = 2131231237;
    public static final int dp_452 = 2131231238;
    public static final int dp_453 = 2131231239;
    public static final int dp_454 = 2131231240;
    public static final int dp_455 = 2131231241;
    public static final int dp_456 = 2131231242;
    public static final int dp_457 = 2131231243;
    public static final int dp_458 = 2131231244;
    public static final int dp_459 = 2131231245;
    public static final int dp_46 = 2131231246;
    public static final int dp_460 = 2131231247;
    public static final int dp_461 = 2131231248;
    public static final int dp_462 = 2131231249;
    public static final int dp_463 = 2131231250;
    public static final int dp_464 = 2131231251;
    public static final int dp_465 = 2131231252;
    public static final int dp_466 = 2131231253;
    public static final int dp_467 = 2131231254;
    public static final int dp_468 = 2131231255;
    public static final int dp_469 = 2131231256;
    public static final int dp_47 = 2131231257;
    public static final int dp_470 = 2131231258;
    public static final int dp_471 = 2131231259;
    public static final int dp_472 = 2131231260;
    public static final int dp_473 = 2131231261;
    public static final int dp_474 = 2131231262;
    public static final int dp_475 = 2131231263;
    public static final int dp_476 = 2131231264;
    public static final int dp_477 = 2131231265;
    public static final int dp_478 = 2131231266;
    public static final int dp_479 = 2131231267;
    /**
     * dp_480 holds 2131231269, between dp_48 (2131231268) and dp_49 (2131231270). The dp_4 family
     * jumps from dp_480 straight to dp_49 because the three-digit names starting with 48 end
     * there.
     */
    public static final int dp_48 = 2131231268;
    public static final int dp_480 = 2131231269;
    public static final int dp_49 = 2131231270;
    /**
     * dp_4_ holds 2131231271, one above dp_49 and one below dp_5 at 2131231272. The pattern
     * differs from the earlier hundreds: here the underscore name follows the two-digit dp_49,
     * because the dp_4 family has no dp_49x names.
     */
    public static final int dp_4_ = 2131231271;
    public static final int dp_5 = 2131231272;
    public static final int dp_50 = 2131231273;
    public static final int dp_51 = 2131231274;
    public static final int dp_52 = 2131231275;
    public static final int dp_53 = 2131231276;
    public static final int dp_54 = 2131231277;
    public static final int dp_55 = 2131231278;
    public static final int dp_56 = 2131231279;
    public static final int dp_57 = 2131231280;
    public static final int dp_58 = 2131231281;
    public static final int dp_59 = 2131231282;
    public static final int dp_5_ = 2131231283;
    public static final int dp_6 = 2131231284;
    public static final int dp_60 = 2131231285;
    public static final int dp_61 = 2131231286;
    public static final int dp_62 = 2131231287;
    public static final int dp_63 = 2131231288;
    public static final int dp_64 = 2131231289;
    public static final int dp_65 = 2131231290;
    public static final int dp_66 = 2131231291;
    public static final int dp_67 = 2131231292;
    public static final int dp_68 = 2131231293;
    public static final int dp_69 = 2131231294;
    public static final int dp_7 = 2131231295;
    public static final int dp_70 = 2131231296;
    public static final int dp_71 = 2131231297;
    public static final int dp_72 = 2131231298;
    public static final int dp_73 = 2131231299;
    public static final int dp_74 = 2131231300;
    public static final int dp_75 = 2131231301;
    public static final int dp_76 = 2131231302;
    public static final int dp_77 = 2131231303;
    public static final int dp_78 = 2131231304;
    public static final int dp_79 = 2131231305;
    public static final int dp_8 = 2131231306;
    public static final int dp_80 = 2131231307;
    public static final int dp_81 = 2131231308;
    public static final int dp_82 = 2131231309;
    public static final int dp_83 = 2131231310;
    public static final int dp_84 = 2131231311;
    public static final int dp_85 = 2131231312;
    public static final int dp_86 = 2131231313;
    public static final int dp_87 = 2131231314;
    public static final int dp_88 = 2131231315;
    public static final int dp_89 = 2131231316;
    /**
     * The nine family begins with dp_9 at 2131231317 and runs through dp_90 to dp_99, ending at
     * 2131231327. These are the last dp_ values.
     */
    public static final int dp_9 = 2131231317;
    public static final int dp_90 = 2131231318;
    public static final int dp_91 = 2131231319;
    public static final int dp_92 = 2131231320;
    public static final int dp_93 = 2131231321;
    public static final int dp_94 = 2131231322;
    public static final int dp_95 = 2131231323;
    public static final int dp_96 = 2131231324;
    public static final int dp_97 = 2131231325;
    public static final int dp_98 = 2131231326;
    /**
     * dp_99 closes the dp_ block at 2131231327. fab_icon_size on the next line takes the next
     * value, 2131231328, so the fab_ fields continue without a gap.
     */
    public static final int dp_99 = 2131231327;
    public static final int fab_icon_size = 2131231328;
    public static final int fab_shadow_offset = 2131231329;
    public static final int fab_shadow_radius = 2131231330;
    public static final int fab_size_normal = 2131231331;
    public static final int fab_stroke_width = 2131231332;
    /**
     * gf_title_bar_height holds the low-band value 2131230725, while fab_stroke_width above holds
     * 2131231332 and header_footer_left_right_padding below holds 2131231333. The upper run passes
     * over this entry just as it passes over the low-band abc_ and design_ fields.
     */
    public static final int gf_title_bar_height = 2131230725;
    public static final int header_footer_left_right_padding = 2131231333;
    public static final int header_footer_top_bottom_padding = 2131231334;
    /**
     * The three highlight_alpha fields (2131231335 to 2131231337) and the four hint alpha fields
     * (2131231338 to 2131231341) continue the run in listing order. colored, dark and light each
     * hold a distinct number.
     */
    public static final int highlight_alpha_material_colored = 2131231335;
    public static final int highlight_alpha_material_dark = 2131231336;
    public static final int highlight_alpha_material_light = 2131231337;
    public static final int hint_alpha_material_dark = 2131231338;
    public static final int hint_alpha_material_light = 2131231339;
    public static final int hint_pressed_alpha_material_dark = 2131231340;
    public static final int hint_pressed_alpha_material_light = 2131231341;
    /**
     * The indicator fields take 2131231342 to 2131231344, and the item_touch_helper fields take
     * 2131231345 to 2131231347. Both groups are consecutive in listing order.
     */
    public static final int indicator_corner_radius = 2131231342;
    public static final int indicator_internal_padding = 2131231343;
    public static final int indicator_right_padding = 2131231344;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131231345;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131231346;
    public static final int item_touch_helper_swipe_escape_velocity = 2131231347;
    /**
     * The notification fields mix the two bands. The first three take 2131231348 to 2131231350,
     * then come 2131230747, 2131231351, 2131231352, 2131230748, 2131230749, 2131231353 and
     * 2131230745, and the last five take 2131231354 to 2131231358.
     */
    public static final int notification_action_icon_size = 2131231348;
    public static final int notification_action_text_size = 2131231349;
    public static final int notification_big_circle_margin = 2131231350;
    public static final int notification_content_margin_start = 2131230747;
    public static final int notification_large_icon_height = 2131231351;
    public static final int notification_large_icon_width = 2131231352;
    public static final int notification_main_column_padding_top = 2131230748;
    public static final int notification_media_narrow_margin = 2131230749;
    public static final int notification_right_icon_size = 2131231353;
    /**
     * This field holds 2131230745, which is lower than notification_content_margin_start
     * (2131230747) even though it is listed after it. Within the low band, values do not follow
     * this group's name order.
     */
    public static final int notification_right_side_padding_top = 2131230745;
    public static final int notification_small_icon_background_padding = 2131231354;
    public static final int notification_small_icon_size_as_large = 2131231355;
    public static final int notification_subtext_size = 2131231356;
    public static final int notification_top_pad = 2131231357;
    public static final int notification_top_pad_large_text = 2131231358;
    /**
     * The pickerview fields take 2131231359 to 2131231363 and the pugnotification fields take
     * 2131231364 to 2131231366, all in listing order.
     */
    public static final int pickerview_topbar_btn_textsize = 2131231359;
    public static final int pickerview_topbar_height = 2131231360;
    public static final int pickerview_topbar_paddingleft = 2131231361;
    public static final int pickerview_topbar_paddingright = 2131231362;
    public static final int pickerview_topbar_title_textsize = 2131231363;
    public static final int pugnotification_dimension_default = 2131231364;
    public static final int pugnotification_text_size_subtitle = 2131231365;
    public static final int pugnotification_text_size_title = 2131231366;
    /**
     * The sp_ block takes 2131231367 to 2131231374 in name-character order, so sp_8 (2131231374)
     * comes after sp_24 (2131231373). The number in the name does not rank with the id. sp_0 and
     * dp_0 are unrelated fields, at 2131231367 and 2131230839.
     */
    public static final int sp_0 = 2131231367;
    public static final int sp_10 = 2131231368;
    public static final int sp_12 = 2131231369;
    public static final int sp_14 = 2131231370;
    public static final int sp_16 = 2131231371;
    public static final int sp_18 = 2131231372;
    public static final int sp_24 = 2131231373;
    /**
     * sp_8 holds 2131231374, the highest sp_ value, although its name carries the smallest nonzero
     * number in the group. Code that picks an sp_ field by comparing ids would get sp_8, not
     * sp_24.
     */
    public static final int sp_8 = 2131231374;
    /**
     * At 2131231375, title_hight holds the largest value in the class, one above sp_8. Refer to it
     * exactly as spelled, since the field name is what Java resolves.
     */
    public static final int title_hight = 2131231375;

    /**
     * The public no-argument constructor has an empty body. An instance carries no fields of its
     * own, because every member above is static, so creating one gives callers nothing the class
     * name does not already give.
     */
    public R$dimen() {
    }
}
