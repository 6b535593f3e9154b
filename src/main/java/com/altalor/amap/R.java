package com.altalor.amap;

public final class R {
    public static final class drawable {
        public static final int custom_info_bubble = 0x7f0800cd;
        public static final int location_marker = 0x7f08017b;
    }
    public static final class id {
        public static final int badge = 0x7f090040;
        public static final int snippet = 0x7f090368;
        public static final int title = 0x7f0903a7;
    }
    public static final class layout {
        public static final int custom_mapinfo_window = 0x7f0b00d1;
    }
}
