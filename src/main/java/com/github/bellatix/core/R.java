package com.github.bellatix.core;

public final class R {
    public static final class string {
        public static final int ign_error_report_email_subject = 0x7f070006;
        public static final int ign_error_report_send_button = 0x7f070007;
        public static final int ign_progress_dialog_msg = 0x7f070009;
        public static final int ign_progress_dialog_title = 0x7f070008;
    }
    public static final class styleable {
        public static final int RemoteImageView[] = {
            0x0101013b
        };
        public static final int RemoteImageView_android_indeterminateDrawable = 0;
    }
}
