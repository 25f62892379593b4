package com.yanzhenjie.loading;

public final class R {
    private R() {
    }

    public static final class layout {

        public static final int loading_wait_dialog = 0x7f0b029b;

        private layout() {
        }

    }

    public static final class id {

        public static final int loading_tv_message = 0x7f090604;

        public static final int loading_view = 0x7f090605;

        private id() {
        }

    }

    public static final class string {

        public static final int loading_default_messsage = 0x7f0f0180;

        private string() {
        }

    }

    public static final class style {

        public static final int loadingDialog = 0x7f1001f7;

        public static final int loadingDialog_Loading = 0x7f1001f8;

        private style() {
        }

    }
}
