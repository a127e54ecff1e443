package com.elrabex.caikerr;

public final class R {

	public static final class anim {
		public static final int abc_fade_in = 0x7f040000;
		public static final int abc_fade_out = 0x7f040001;
		public static final int abc_grow_fade_in_from_bottom = 0x7f040002;
		public static final int abc_popup_enter = 0x7f040003;
		public static final int abc_popup_exit = 0x7f040004;
		public static final int abc_shrink_fade_out_from_bottom = 0x7f040005;
		public static final int abc_slide_in_bottom = 0x7f040006;
		public static final int abc_slide_in_top = 0x7f040007;
		public static final int abc_slide_out_bottom = 0x7f040008;
		public static final int abc_slide_out_top = 0x7f040009;
		public static final int design_appbar_state_list_animator = 0x7f04000a;
		public static final int design_bottom_sheet_slide_in = 0x7f04000b;
		public static final int design_bottom_sheet_slide_out = 0x7f04000c;
		public static final int design_fab_in = 0x7f04000d;
		public static final int design_fab_out = 0x7f04000e;
		public static final int design_snackbar_in = 0x7f04000f;
		public static final int design_snackbar_out = 0x7f040010;
		public static final int fade = 0x7f040011;
		public static final int gf_flip_horizontal_in = 0x7f040012;
		public static final int gf_flip_horizontal_out = 0x7f040013;
		public static final int hold = 0x7f040014;
		public static final int lib_dialog_enter = 0x7f040015;
		public static final int lib_dialog_exit = 0x7f040016;
		public static final int lib_fade_in = 0x7f040017;
		public static final int lib_fade_out = 0x7f040018;
		public static final int lib_no_anim = 0x7f040019;
		public static final int lib_push_left_in = 0x7f04001a;
		public static final int lib_push_left_out = 0x7f04001b;
		public static final int lib_push_right_in = 0x7f04001c;
		public static final int lib_push_right_out = 0x7f04001d;
		public static final int lib_push_top_in = 0x7f04001e;
		public static final int lib_push_top_out = 0x7f04001f;
		public static final int pop_in3 = 0x7f040020;
		public static final int pop_out3 = 0x7f040021;
		public static final int rotate_right = 0x7f040022;
		public static final int slide_in_bottom = 0x7f040023;
		public static final int slide_in_from_bottom = 0x7f040024;
		public static final int slide_in_from_top = 0x7f040025;
		public static final int slide_out_bottom = 0x7f040026;
		public static final int slide_out_to_bottom= 0x7f040027;
		public static final int slide_out_to_top = 0x7f040028;

	}
	public static final class array {
        public static final int jazzy_effects= 0x7f0d0000;
        public static final int pugnotification_reply_choices = 0x7f0d0001;
    }
}
