/*
 * Gathers view id values from this module's R.id into one holder class, each field copying the
 * R.id entry of the same name. The fields are sorted by character code, which puts the uppercase
 * BaseQuickAdapter names first. Nothing is computed here; renaming or removing an id resource
 * breaks compilation of the matching field.
 */
package ui.resource.ids;

import androidx.annotation.IdRes;

import boby.com.common.R;

public final class ViewIds {
  @IdRes
  public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
  @IdRes
  public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
  @IdRes
  public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;
  @IdRes
  public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;
  @IdRes
  public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
  /**
   * The 32 numbered accessibility_custom_action ids, 0 through 31, follow string order, so 10
   * through 19 come right after 1 and before 2.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
  @IdRes
  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
  @IdRes
  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
  @IdRes
  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
  @IdRes
  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
  @IdRes
  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
  @IdRes
  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
  @IdRes
  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
  @IdRes
  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
  @IdRes
  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
  @IdRes
  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
  @IdRes
  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
  @IdRes
  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
  /**
   * Likewise 20 through 29 sit between 2 and 3, and 30 and 31 sit between 3 and 4.
   */
  @IdRes
  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
  @IdRes
  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
  @IdRes
  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
  @IdRes
  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
  @IdRes
  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
  @IdRes
  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
  @IdRes
  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
  @IdRes
  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
  @IdRes
  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
  @IdRes
  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
  @IdRes
  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
  @IdRes
  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
  @IdRes
  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
  @IdRes
  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
  @IdRes
  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
  @IdRes
  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
  @IdRes
  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
  @IdRes
  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
  @IdRes
  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
  /**
   * Field names copy the resource names exactly, so snake_case such as action_bar and camelCase
   * such as alertTitle appear side by side.
   */
  @IdRes
  public static final int action_bar = R.id.action_bar;
  @IdRes
  public static final int action_bar_activity_content = R.id.action_bar_activity_content;
  @IdRes
  public static final int action_bar_container = R.id.action_bar_container;
  @IdRes
  public static final int action_bar_root = R.id.action_bar_root;
  @IdRes
  public static final int action_bar_spinner = R.id.action_bar_spinner;
  @IdRes
  public static final int action_bar_subtitle = R.id.action_bar_subtitle;
  @IdRes
  public static final int action_bar_title = R.id.action_bar_title;
  @IdRes
  public static final int action_container = R.id.action_container;
  @IdRes
  public static final int action_context_bar = R.id.action_context_bar;
  @IdRes
  public static final int action_divider = R.id.action_divider;
  @IdRes
  public static final int action_image = R.id.action_image;
  @IdRes
  public static final int action_menu_divider = R.id.action_menu_divider;
  @IdRes
  public static final int action_menu_presenter = R.id.action_menu_presenter;
  @IdRes
  public static final int action_mode_bar = R.id.action_mode_bar;
  @IdRes
  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
  @IdRes
  public static final int action_mode_close_button = R.id.action_mode_close_button;
  @IdRes
  public static final int action_text = R.id.action_text;
  @IdRes
  public static final int actions = R.id.actions;
  @IdRes
  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
  /**
   * add, multiply, screen and the src_ entries are int view ids here, not PorterDuff.Mode values,
   * even where the names match.
   */
  @IdRes
  public static final int add = R.id.add;
  @IdRes
  public static final int alertTitle = R.id.alertTitle;
  @IdRes
  public static final int async = R.id.async;
  @IdRes
  public static final int blocking = R.id.blocking;
  /**
   * bottom, left, right, top, start and end are view ids, separate from RelativeLayout alignment
   * rules such as ALIGN_PARENT_RIGHT, which AutoScrollViewPager uses.
   */
  @IdRes
  public static final int bottom = R.id.bottom;
  @IdRes
  public static final int buttonPanel = R.id.buttonPanel;
  @IdRes
  public static final int checkbox = R.id.checkbox;
  @IdRes
  public static final int chronometer = R.id.chronometer;
  /**
   * Taken from boby.com.common.R, so this is a different int from android.R.id.content; the same
   * holds for home and title, which the platform also defines in android.R.id.
   */
  @IdRes
  public static final int content = R.id.content;
  @IdRes
  public static final int contentPanel = R.id.contentPanel;
  @IdRes
  public static final int custom = R.id.custom;
  @IdRes
  public static final int customPanel = R.id.customPanel;
  @IdRes
  public static final int decor_content_parent = R.id.decor_content_parent;
  @IdRes
  public static final int default_activity_button = R.id.default_activity_button;
  @IdRes
  public static final int dialog_button = R.id.dialog_button;
  @IdRes
  public static final int edit_query = R.id.edit_query;
  @IdRes
  public static final int end = R.id.end;
  @IdRes
  public static final int expand_activities_button = R.id.expand_activities_button;
  @IdRes
  public static final int expanded_menu = R.id.expanded_menu;
  @IdRes
  public static final int forever = R.id.forever;
  @IdRes
  public static final int group_divider = R.id.group_divider;
  @IdRes
  public static final int home = R.id.home;
  @IdRes
  public static final int icon = R.id.icon;
  @IdRes
  public static final int icon_group = R.id.icon_group;
  @IdRes
  public static final int image = R.id.image;
  @IdRes
  public static final int info = R.id.info;
  /**
   * italic and normal are view ids, not the Typeface.ITALIC or Typeface.NORMAL style constants.
   */
  @IdRes
  public static final int italic = R.id.italic;
  @IdRes
  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
  @IdRes
  public static final int left = R.id.left;
  @IdRes
  public static final int line1 = R.id.line1;
  @IdRes
  public static final int line3 = R.id.line3;
  @IdRes
  public static final int listMode = R.id.listMode;
  @IdRes
  public static final int list_item = R.id.list_item;
  @IdRes
  public static final int load_more_load_complete_view = R.id.load_more_load_complete_view;
  @IdRes
  public static final int load_more_load_end_view = R.id.load_more_load_end_view;
  @IdRes
  public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
  @IdRes
  public static final int load_more_loading_view = R.id.load_more_loading_view;
  @IdRes
  public static final int loading_progress = R.id.loading_progress;
  @IdRes
  public static final int loading_text = R.id.loading_text;
  @IdRes
  public static final int message = R.id.message;
  @IdRes
  public static final int multiply = R.id.multiply;
  /**
   * A view id, unrelated to the POSITION_NONE value that BaseViewPagerAdapter returns from
   * getItemPosition.
   */
  @IdRes
  public static final int none = R.id.none;
  @IdRes
  public static final int normal = R.id.normal;
  @IdRes
  public static final int notification_background = R.id.notification_background;
  @IdRes
  public static final int notification_main_column = R.id.notification_main_column;
  @IdRes
  public static final int notification_main_column_container = R.id.notification_main_column_container;
  @IdRes
  public static final int parentPanel = R.id.parentPanel;
  @IdRes
  public static final int progress_circular = R.id.progress_circular;
  @IdRes
  public static final int progress_horizontal = R.id.progress_horizontal;
  @IdRes
  public static final int radio = R.id.radio;
  @IdRes
  public static final int right = R.id.right;
  @IdRes
  public static final int right_icon = R.id.right_icon;
  @IdRes
  public static final int right_side = R.id.right_side;
  @IdRes
  public static final int screen = R.id.screen;
  @IdRes
  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
  @IdRes
  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
  @IdRes
  public static final int scrollView = R.id.scrollView;
  @IdRes
  public static final int search_badge = R.id.search_badge;
  @IdRes
  public static final int search_bar = R.id.search_bar;
  @IdRes
  public static final int search_button = R.id.search_button;
  @IdRes
  public static final int search_close_btn = R.id.search_close_btn;
  @IdRes
  public static final int search_edit_frame = R.id.search_edit_frame;
  @IdRes
  public static final int search_go_btn = R.id.search_go_btn;
  @IdRes
  public static final int search_mag_icon = R.id.search_mag_icon;
  @IdRes
  public static final int search_plate = R.id.search_plate;
  @IdRes
  public static final int search_src_text = R.id.search_src_text;
  @IdRes
  public static final int search_voice_btn = R.id.search_voice_btn;
  @IdRes
  public static final int select_dialog_listview = R.id.select_dialog_listview;
  @IdRes
  public static final int shortcut = R.id.shortcut;
  @IdRes
  public static final int spacer = R.id.spacer;
  @IdRes
  public static final int split_action_bar = R.id.split_action_bar;
  @IdRes
  public static final int src_atop = R.id.src_atop;
  @IdRes
  public static final int src_in = R.id.src_in;
  @IdRes
  public static final int src_over = R.id.src_over;
  @IdRes
  public static final int start = R.id.start;
  @IdRes
  public static final int submenuarrow = R.id.submenuarrow;
  @IdRes
  public static final int submit_area = R.id.submit_area;
  @IdRes
  public static final int tabMode = R.id.tabMode;
  /**
   * As with every entry here, the tag_ fields hold this module's R.id values, so reading them
   * through ViewIds or through R.id gives the same int.
   */
  @IdRes
  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
  @IdRes
  public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
  @IdRes
  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
  @IdRes
  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
  @IdRes
  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
  @IdRes
  public static final int tag_transition_group = R.id.tag_transition_group;
  @IdRes
  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
  @IdRes
  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
  @IdRes
  public static final int text = R.id.text;
  @IdRes
  public static final int text2 = R.id.text2;
  @IdRes
  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
  @IdRes
  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
  @IdRes
  public static final int time = R.id.time;
  @IdRes
  public static final int title = R.id.title;
  @IdRes
  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
  @IdRes
  public static final int title_template = R.id.title_template;
  @IdRes
  public static final int top = R.id.top;
  @IdRes
  public static final int topPanel = R.id.topPanel;
  @IdRes
  public static final int tv_prompt = R.id.tv_prompt;
  @IdRes
  public static final int uniform = R.id.uniform;
  @IdRes
  public static final int up = R.id.up;
  /**
   * Holds a view id, not ViewGroup.LayoutParams.WRAP_CONTENT, which AutoScrollViewPager passes as
   * a size to its LayoutParams.
   */
  @IdRes
  public static final int wrap_content = R.id.wrap_content;

  /**
   * Private and empty so no instance is ever made; with the class final, the fields are reached
   * only statically.
   */
  private ViewIds() {
  }
}
