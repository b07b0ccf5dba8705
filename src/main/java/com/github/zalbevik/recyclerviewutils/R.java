package com.github.zalbevik.recyclerviewutils;

public final class R {
   public static final class attr {
      public static final int layoutManager = 2130772319;
      public static final int progressBackgroundColor = 2130772272;
      public static final int progressColor = 2130772271;
      public static final int progressSmallSize = 2130772270;
      public static final int ptr_content = 2130772310;
      public static final int ptr_duration_to_close = 2130772313;
      public static final int ptr_duration_to_close_header = 2130772314;
      public static final int ptr_header = 2130772309;
      public static final int ptr_keep_header_when_refresh = 2130772316;
      public static final int ptr_pull_to_fresh = 2130772315;
      public static final int ptr_ratio_of_header_height_to_refresh = 2130772312;
      public static final int ptr_resistance = 2130772311;
      public static final int ptr_rotate_ani_time = 2130772308;
      public static final int reverseLayout = 2130772321;
      public static final int spanCount = 2130772320;
      public static final int stackFromEnd = 2130772322;
   }

   public static final class array {
      public static final int refresh_progress_bar_colors = 2131689475;
   }

   public static final class color {
      public static final int background_card = 2131623947;
      public static final int colorAccent = 2131623974;
      public static final int colorPrimary = 2131623975;
      public static final int colorPrimaryDark = 2131623976;
      public static final int colorPrimaryLight = 2131623977;
      public static final int primary_green = 2131624322;
      public static final int progress_bar_background_light = 2131624332;
      public static final int progress_bar_color = 2131624333;
      public static final int white = 2131624393;
   }

   public static final class dimen {
      public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362000;
      public static final int item_touch_helper_swipe_escape_max_velocity = 2131362001;
      public static final int item_touch_helper_swipe_escape_velocity = 2131362002;
   }

   public static final class drawable {
      public static final int ptr_rotate_arrow = 2130837852;
   }

   public static final class id {
      public static final int empty_view_container = 2131756175;
      public static final int item_touch_helper_previous_elevation = 2131755020;
      public static final int material_style_ptr_frame = 2131756174;
      public static final int progress_view = 2131755598;
      public static final int ptr_classic_header_rotate_view = 2131755577;
      public static final int ptr_classic_header_rotate_view_header_last_update = 2131755576;
      public static final int ptr_classic_header_rotate_view_header_text = 2131755574;
      public static final int ptr_classic_header_rotate_view_header_title = 2131755575;
      public static final int ptr_classic_header_rotate_view_progressbar = 2131755578;
      public static final int service_recycler_view = 2131756176;
      public static final int tv_content = 2131755599;
   }

   public static final class layout {
      public static final int cube_ptr_classic_default_header = 2130968672;
      public static final int cube_ptr_simple_loading = 2130968673;
      public static final int default_load_more_view = 2130968683;
      public static final int refresh_recycler_view = 2130968881;
   }

   public static final class string {
      public static final int app_loading = 2131296288;
      public static final int app_loading_more = 2131296289;
      public static final int app_no_more_data = 2131296290;
      public static final int cube_ptr_hours_ago = 2131296291;
      public static final int cube_ptr_last_update = 2131296292;
      public static final int cube_ptr_minutes_ago = 2131296293;
      public static final int cube_ptr_pull_down = 2131296294;
      public static final int cube_ptr_pull_down_to_refresh = 2131296295;
      public static final int cube_ptr_refresh_complete = 2131296296;
      public static final int cube_ptr_refreshing = 2131296297;
      public static final int cube_ptr_release_to_refresh = 2131296298;
      public static final int cube_ptr_seconds_ago = 2131296299;
      public static final int ptr_frame_layout_content_empty = 2131296308;
      public static final int recycler_view_utils_app_name = 2131296309;
   }

   public static final class styleable {
      public static final int[] MaterialProgressBarSupport = new int[]{2130772270, 2130772271, 2130772272};
      public static final int MaterialProgressBarSupport_progressBackgroundColor = 2;
      public static final int MaterialProgressBarSupport_progressColor = 1;
      public static final int MaterialProgressBarSupport_progressSmallSize = 0;
      public static final int[] PtrClassicHeader = new int[]{2130772308};
      public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
      public static final int[] PtrFrameLayout = new int[]{2130772309, 2130772310, 2130772311, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316};
      public static final int PtrFrameLayout_ptr_content = 1;
      public static final int PtrFrameLayout_ptr_duration_to_close = 4;
      public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
      public static final int PtrFrameLayout_ptr_header = 0;
      public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
      public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
      public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
      public static final int PtrFrameLayout_ptr_resistance = 2;
      public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772319, 2130772320, 2130772321, 2130772322};
      public static final int RecyclerView_android_descendantFocusability = 1;
      public static final int RecyclerView_android_orientation = 0;
      public static final int RecyclerView_layoutManager = 2;
      public static final int RecyclerView_reverseLayout = 4;
      public static final int RecyclerView_spanCount = 3;
      public static final int RecyclerView_stackFromEnd = 5;


   }
}
