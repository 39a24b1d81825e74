package com.weltavio;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom=0x7f040000;
        public static final int slide_in_from_top=0x7f040001;
        public static final int slide_out_to_bottom=0x7f040002;
        public static final int slide_out_to_top=0x7f040003;
    }
    public static final class attr {
        /** Pull To Refresh styles */
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class dimen {
        /** Pull To Refresh Sample styles */
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
        /** Pull to Refresh Library styles */
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
    }
    public static final class drawable {
        public static final int aa_button=0x7f020000;
        public static final int aa_button_disabled=0x7f020001;
        public static final int aa_button_focused=0x7f020002;
        public static final int aa_button_normal=0x7f020003;
        public static final int aa_button_pressed=0x7f020004;
        public static final int app_icon=0x7f020005;
        public static final int default_ptr_flip=0x7f020006;
        public static final int default_ptr_rotate=0x7f020007;
        public static final int general_item_bottom=0x7f020008;
        public static final int general_item_bottom_pressed=0x7f020009;
        public static final int general_item_bottom_selector=0x7f02000a;
        public static final int general_item_middle=0x7f02000b;
        public static final int general_item_middle_pressed=0x7f02000c;
        public static final int general_item_middle_selector=0x7f02000d;
        public static final int general_item_top=0x7f02000e;
        public static final int general_item_top_pressed=0x7f02000f;
        public static final int general_item_top_selector=0x7f020010;
        public static final int highlight_overlay=0x7f020011;
        public static final int ic_action_search=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int indicator_arrow=0x7f020014;
        public static final int indicator_bg_bottom=0x7f020015;
        public static final int indicator_bg_top=0x7f020016;
        public static final int overlay_focused=0x7f020017;
        public static final int overlay_pressed=0x7f020018;
    }
    public static final class id {
        public static final int both=0x7f050003;
        public static final int disabled=0x7f050000;
        public static final int fl_inner=0x7f05001d;
        public static final int flip=0x7f050008;
        public static final int gridview=0x7f050009;
        public static final int id_btn_down=0x7f05001c;
        public static final int listing_extra=0x7f05001b;
        public static final int listing_icon=0x7f050010;
        public static final int listing_subtitle=0x7f05001a;
        public static final int listing_title=0x7f05000f;
        public static final int manualOnly=0x7f050004;
        public static final int menu_settings=0x7f050022;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_refresh_list=0x7f05000c;
        public static final int pull_to_refresh_image=0x7f05001e;
        public static final int pull_to_refresh_progress=0x7f05001f;
        public static final int pull_to_refresh_sub_text=0x7f050021;
        public static final int pull_to_refresh_text=0x7f050020;
        public static final int relate_movie_guojia=0x7f050011;
        public static final int relate_movie_leibie=0x7f050017;
        public static final int relate_movie_leibie_title=0x7f050018;
        public static final int relate_movie_leibie_value=0x7f050019;
        public static final int relate_movie_qingxidu=0x7f050014;
        public static final int relate_movie_qingxidu_title=0x7f050015;
        public static final int relate_movie_qingxidu_title_value=0x7f050016;
        public static final int resume_guojia_title=0x7f050012;
        public static final int resume_guojia_title_value=0x7f050013;
        public static final int rotate=0x7f050007;
        public static final int scrollview=0x7f05000b;
        public static final int text_indication=0x7f05000d;
        public static final int top_separator=0x7f05000e;
        public static final int webview=0x7f05000a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int empty_list=0x7f030001;
        public static final int movie_item=0x7f030002;
        public static final int pull_to_refresh_header_horizontal=0x7f030003;
        public static final int pull_to_refresh_header_vertical=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f07000a;
        public static final int crash_toast_text=0x7f07000e;
        public static final int hello_world=0x7f07000b;
        public static final int ign_error_report_email_subject=0x7f070006;
        public static final int ign_error_report_send_button=0x7f070007;
        public static final int ign_progress_dialog_msg=0x7f070009;
        public static final int ign_progress_dialog_title=0x7f070008;
        public static final int menu_settings=0x7f07000c;
        /** Pull to Refresh Strings */
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int title_activity_main=0x7f07000d;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int general_item_bottom=0x7f080004;
        public static final int general_item_middle=0x7f080003;
        public static final int general_item_top=0x7f080002;
        public static final int item_content_title=0x7f080001;
    }
    public static final class styleable {
        /** Attributes that can be used with a PullToRefresh.
                       All attributes are from the library, but should be namespaced with ptr.  */
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] RemoteImageView={
            0x0101013b
        };
        public static final int RemoteImageView_android_indeterminateDrawable=0;
    }
}
