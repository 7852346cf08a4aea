package com.huawei.android.hms.push;

public final class R {
    private R() {}

    public static final class style {
        public static final int upsdkDlDialog=2131886721;

        private style() {}
    }
    public static final class string {
        public static final int connect_server_fail_prompt_toast=2131820750;
        public static final int getting_message_fail_prompt_toast=2131820852;
        public static final int hms_abort=2131820886;
        public static final int hms_abort_message=2131820887;
        public static final int hms_bindfaildlg_message=2131820888;
        public static final int hms_bindfaildlg_title=2131820889;
        public static final int hms_cancel=2131820890;
        public static final int hms_check_failure=2131820891;
        public static final int hms_check_no_update=2131820892;
        public static final int hms_checking=2131820893;
        public static final int hms_confirm=2131820894;
        public static final int hms_download_failure=2131820895;
        public static final int hms_download_no_space=2131820896;
        public static final int hms_download_retry=2131820897;
        public static final int hms_downloading=2131820898;
        public static final int hms_downloading_loading=2131820899;
        public static final int hms_downloading_new=2131820900;
        public static final int hms_gamebox_name=2131820901;
        public static final int hms_install=2131820902;
        public static final int hms_install_message=2131820903;
        public static final int hms_push_channel=2131820904;
        public static final int hms_retry=2131820905;
        public static final int hms_update=2131820906;
        public static final int hms_update_message=2131820907;
        public static final int hms_update_message_new=2131820908;
        public static final int hms_update_title=2131820909;
        public static final int no_available_network_prompt_toast=2131820993;
        public static final int third_app_dl_cancel_download_prompt_ex=2131821629;
        public static final int third_app_dl_install_failed=2131821630;
        public static final int third_app_dl_sure_cancel_download=2131821631;
        public static final int upsdk_app_dl_installing=2131821663;
        public static final int upsdk_app_download_info_new=2131821664;
        public static final int upsdk_app_size=2131821665;
        public static final int upsdk_app_version=2131821666;
        public static final int upsdk_cancel=2131821667;
        public static final int upsdk_checking_update_prompt=2131821668;
        public static final int upsdk_choice_update=2131821669;
        public static final int upsdk_detail=2131821670;
        public static final int upsdk_install=2131821671;
        public static final int upsdk_ota_app_name=2131821672;
        public static final int upsdk_ota_cancel=2131821673;
        public static final int upsdk_ota_force_cancel_new=2131821674;
        public static final int upsdk_ota_notify_updatebtn=2131821675;
        public static final int upsdk_ota_title=2131821676;
        public static final int upsdk_update_check_no_new_version=2131821677;
        public static final int upsdk_updating=2131821678;

        private string() {}
    }
    public static final class layout {
        public static final int hms_download_progress=2131493185;
        public static final int hwpush_buttons_layout=2131493186;
        public static final int hwpush_icons_layout=2131493187;
        public static final int hwpush_layout2=2131493188;
        public static final int hwpush_layout4=2131493189;
        public static final int hwpush_layout7=2131493190;
        public static final int hwpush_layout8=2131493191;
        public static final int upsdk_app_dl_progress_dialog=2131493509;
        public static final int upsdk_ota_update_view=2131493510;

        private layout() {}
    }
    public static final class id {
        public static final int action=2131296319;
        public static final int appsize_textview=2131296365;
        public static final int big_pic=2131296388;
        public static final int cancel_imageview=2131296440;
        public static final int content_layout=2131296514;
        public static final int content_textview=2131296515;
        public static final int divider=2131296566;
        public static final int download_info_progress=2131296572;
        public static final int hms_message_text=2131296851;
        public static final int hms_progress_bar=2131296852;
        public static final int hms_progress_text=2131296853;
        public static final int icon=2131296859;
        public static final int line1=2131297060;
        public static final int line3=2131297061;
        public static final int linear_buttons=2131297064;
        public static final int linear_icons=2131297065;
        public static final int name=2131297272;
        public static final int name_layout=2131297273;
        public static final int name_textview=2131297274;
        public static final int right_btn=2131297683;
        public static final int size=2131297867;
        public static final int size_layout=2131297868;
        public static final int small_btn=2131297870;
        public static final int smallicon=2131297871;
        public static final int status_bar_latest_event_content=2131297909;
        public static final int text=2131297930;
        public static final int third_app_dl_progress_text=2131297946;
        public static final int third_app_dl_progressbar=2131297947;
        public static final int third_app_warn_text=2131297948;
        public static final int title=2131297953;
        public static final int version=2131298421;
        public static final int version_layout=2131298422;
        public static final int version_textview=2131298423;

        private id() {}
    }
    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer=2131231933;
        public static final int upsdk_cancel_normal=2131231934;
        public static final int upsdk_cancel_pressed=2131231935;
        public static final int upsdk_third_download_bg=2131231936;
        public static final int upsdk_update_all_button=2131231937;

        private drawable() {}
    }
    public static final class dimen {
        public static final int upsdk_dialog_content_size=2131165852;
        public static final int upsdk_dialog_subtitle_size=2131165853;

        private dimen() {}
    }
    public static final class color {
        public static final int upsdk_black=2131100419;
        public static final int upsdk_blue_text_007dff=2131100420;
        public static final int upsdk_category_button_select_pressed=2131100421;
        public static final int upsdk_white=2131100422;

        private color() {}
    }
}
