package io.cytadex.argos;

public final class R {
    private R() {}

    public static final class color {
        public static int argos_dark = 0x7f020002;
        public static int argos_muted = 0x7f020003;
        public static int argos_orange = 0x7f020004;
        public static int argos_text = 0x7f020005;

        private color() {}
    }

    public static final class drawable {
        public static int argos_icon = 0x7f040001;
        public static int argos_wordmark = 0x7f040002;
        public static int ic_argos_foreground = 0x7f04001a;
        public static int ic_launcher_background = 0x7f040021;
        public static int ic_stat_argos = 0x7f040022;
        public static int launch_background = 0x7f040024;
        public static int rounded_button = 0x7f040032;

        private drawable() {}
    }

    public static final class id {
        public static int error_view = 0x7f05002f;
        public static int launch_view = 0x7f050037;
        public static int page_progress = 0x7f050040;
        public static int retry_button = 0x7f050041;
        public static int root = 0x7f050044;
        public static int web_view = 0x7f05005d;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f070000;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0a0001;
        public static int app_tagline = 0x7f0a0002;
        public static int connection_message = 0x7f0a001c;
        public static int connection_title = 0x7f0a001d;
        public static int gcm_defaultSenderId = 0x7f0a001f;
        public static int google_api_key = 0x7f0a0020;
        public static int google_app_id = 0x7f0a0021;
        public static int google_crash_reporting_api_key = 0x7f0a0022;
        public static int google_storage_bucket = 0x7f0a0023;
        public static int loading_account = 0x7f0a0024;
        public static int notification_channel_email = 0x7f0a0025;
        public static int notification_channel_email_description = 0x7f0a0026;
        public static int notification_channel_email_name = 0x7f0a0027;
        public static int project_id = 0x7f0a0028;
        public static int retry = 0x7f0a0029;

        private string() {}
    }

    public static final class style {
        public static int Theme_Argos = 0x7f0b000c;
        public static int Theme_Argos_Starting = 0x7f0b000d;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f0d0000;
        public static int data_extraction_rules = 0x7f0d0001;
        public static int network_security_config = 0x7f0d0002;

        private xml() {}
    }
}
