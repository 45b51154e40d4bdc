package com.baichuan.nb_trade;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int top_auth_dialog_enter = 2130772039;
        public static final int top_auth_dialog_exit = 2130772040;
    }

    public static final class attr {
        private attr() {
        }

        public static final int bc_border_color = 2130903157;
        public static final int bc_border_width = 2130903158;
        public static final int bc_circle_border_color = 2130903159;
        public static final int bc_circle_border_overlay = 2130903160;
        public static final int bc_circle_border_width = 2130903161;
        public static final int bc_circle_fill_color = 2130903162;
        public static final int bc_corner_radius = 2130903163;
        public static final int bc_leftBottom_corner_radius = 2130903164;
        public static final int bc_leftTop_corner_radius = 2130903165;
        public static final int bc_progress_border = 2130903166;
        public static final int bc_progress_color = 2130903167;
        public static final int bc_rightBottom_corner_radius = 2130903168;
        public static final int bc_rightTop_corner_radius = 2130903169;
        public static final int bc_type = 2130903170;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int corner = 2131165395;
        public static final int coupon_border = 2131165396;
        public static final int huobao = 2131165406;
        public static final int pre_coupon = 2131165705;
        public static final int top_auth_default_icon = 2131165774;
        public static final int top_auth_desc = 2131165775;
        public static final int top_auth_dialog_bg = 2131165776;
        public static final int top_auth_dialog_close = 2131165777;
        public static final int top_auth_grant_bg = 2131165778;
    }

    public static final class id {
        private id() {
        }

        public static final int circle = 2131231000;
        public static final int coupon_text = 2131231052;
        public static final int daoshou = 2131231077;
        public static final int imageloader_uri = 2131231244;
        public static final int item_pic = 2131231269;
        public static final int native_item_card = 2131231504;
        public static final int oval = 2131231562;
        public static final int price = 2131231607;
        public static final int raw_price = 2131231685;
        public static final int round = 2131231716;
        public static final int sale_count = 2131231719;
        public static final int top_auth_app_icon = 2131231908;
        public static final int top_auth_btn_cancel = 2131231909;
        public static final int top_auth_btn_grant = 2131231910;
        public static final int top_auth_desc = 2131231911;
        public static final int top_open_auth_grant_title = 2131231915;
        public static final int top_open_auth_see_more_btn = 2131231916;
    }

    public static final class layout {
        private layout() {
        }

        public static final int single_item_card = 2131427634;
        public static final int top_dialog_auth = 2131427652;
    }

    public static final class string {
        private string() {
        }

        public static final int single_daoshou = 2131689820;
        public static final int single_item_desc = 2131689821;
        public static final int single_item_price = 2131689822;
        public static final int single_item_raw_price = 2131689823;
        public static final int single_item_title = 2131689824;
        public static final int single_manjian = 2131689825;
        public static final int top_core_auth = 2131689871;
        public static final int top_core_shouquan = 2131689872;
        public static final int top_core_xuzhi = 2131689873;
    }

    public static final class style {
        private style() {
        }

        public static final int top_wopc_dialog = 2131755832;
        public static final int top_wopc_dialog_anim = 2131755833;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CircleImageView = {2130903159, 2130903160, 2130903161, 2130903162, 2130903191, 2130903192};
        public static final int CircleImageView_bc_circle_border_color = 0;
        public static final int CircleImageView_bc_circle_border_overlay = 1;
        public static final int CircleImageView_bc_circle_border_width = 2;
        public static final int CircleImageView_bc_circle_fill_color = 3;
        public static final int CircleImageView_border_color = 4;
        public static final int CircleImageView_border_width = 5;
        public static final int[] RoundImageView = {2130903157, 2130903158, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170};
        public static final int RoundImageView_bc_border_color = 0;
        public static final int RoundImageView_bc_border_width = 1;
        public static final int RoundImageView_bc_corner_radius = 2;
        public static final int RoundImageView_bc_leftBottom_corner_radius = 3;
        public static final int RoundImageView_bc_leftTop_corner_radius = 4;
        public static final int RoundImageView_bc_progress_border = 5;
        public static final int RoundImageView_bc_progress_color = 6;
        public static final int RoundImageView_bc_rightBottom_corner_radius = 7;
        public static final int RoundImageView_bc_rightTop_corner_radius = 8;
        public static final int RoundImageView_bc_type = 9;
    }
}
