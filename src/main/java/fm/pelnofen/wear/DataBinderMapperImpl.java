/*
 * Connects this module's layout resources to their generated data-binding classes for the androidx
 * data binding runtime. A static SparseIntArray turns each R.layout id into a local number from 1
 * to 43. getDataBinder switches on that number and builds the matching binding class, but only if
 * the root view's tag equals that layout's "layout/<name>_0" string; otherwise it throws.
 * InnerLayoutIdLookup maps in the other direction, from tag string to R.layout id, and
 * InnerBrLookup maps binding-variable ids to their names. collectDependencies returns two more
 * mappers, so the runtime can resolve layouts and ids that this class does not know.
 */
package fm.pelnofen.wear;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.databinding.ActivityBookListBindingImpl;
import fm.pelnofen.wear.databinding.ActivityFavorBindingImpl;
import fm.pelnofen.wear.databinding.ActivityHistoryBindingImpl;
import fm.pelnofen.wear.databinding.ActivityHomeBindingImpl;
import fm.pelnofen.wear.databinding.ActivityIntroLevelBindingImpl;
import fm.pelnofen.wear.databinding.ActivityIntroPointBindingImpl;
import fm.pelnofen.wear.databinding.ActivityLoginBindingImpl;
import fm.pelnofen.wear.databinding.ActivityLogoutBindingImpl;
import fm.pelnofen.wear.databinding.ActivityOpenVipBindingImpl;
import fm.pelnofen.wear.databinding.ActivityPetBindingImpl;
import fm.pelnofen.wear.databinding.ActivityPlayBindingImpl;
import fm.pelnofen.wear.databinding.ActivityPlayListBindingImpl;
import fm.pelnofen.wear.databinding.ActivitySearchBindingImpl;
import fm.pelnofen.wear.databinding.ActivitySignInBindingImpl;
import fm.pelnofen.wear.databinding.ActivityUserBindingImpl;
import fm.pelnofen.wear.databinding.ActivityVipAlertBindingImpl;
import fm.pelnofen.wear.databinding.CommStatusBarBindingImpl;
import fm.pelnofen.wear.databinding.CommStatusBarTransBindingImpl;
import fm.pelnofen.wear.databinding.FragmentAdoptingPetBindingImpl;
import fm.pelnofen.wear.databinding.FragmentAuthXtcBindingImpl;
import fm.pelnofen.wear.databinding.FragmentUpgradePetTipBindingImpl;
import fm.pelnofen.wear.databinding.HeaderIntroLevelBindingImpl;
import fm.pelnofen.wear.databinding.IncludeBubbleBindingImpl;
import fm.pelnofen.wear.databinding.ItemAlbumBindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeBannerItemBindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeButtonBar2BindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeButtonBarBindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeGridItemBindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeIconItemBindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeListItemBindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeTitleBarBindingImpl;
import fm.pelnofen.wear.databinding.ItemHomeTopicItemBindingImpl;
import fm.pelnofen.wear.databinding.ItemLevelBindingImpl;
import fm.pelnofen.wear.databinding.ItemLevelFooterSpaceBindingImpl;
import fm.pelnofen.wear.databinding.ItemLevelHeaderBindingImpl;
import fm.pelnofen.wear.databinding.ItemNomoreBindingImpl;
import fm.pelnofen.wear.databinding.ItemPlayListBindingImpl;
import fm.pelnofen.wear.databinding.ItemSearchHeaderBindingImpl;
import fm.pelnofen.wear.databinding.ItemSign0BindingImpl;
import fm.pelnofen.wear.databinding.ItemSign1BindingImpl;
import fm.pelnofen.wear.databinding.ItemSign2BindingImpl;
import fm.pelnofen.wear.databinding.WidgetMainStatusViewBindingImpl;
import fm.pelnofen.wear.databinding.WidgetPageStatusViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and read-only once its initializer has run, so any number of instances share
 * the same tables and behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads any value above 0 as "known layout". A new layout needs a new unused
   * positive constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag entry
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBOOKLIST = 1;

  private static final int LAYOUT_ACTIVITYFAVOR = 2;

  private static final int LAYOUT_ACTIVITYHISTORY = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYINTROLEVEL = 5;

  private static final int LAYOUT_ACTIVITYINTROPOINT = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYLOGOUT = 8;

  private static final int LAYOUT_ACTIVITYOPENVIP = 9;

  private static final int LAYOUT_ACTIVITYPET = 10;

  private static final int LAYOUT_ACTIVITYPLAY = 11;

  private static final int LAYOUT_ACTIVITYPLAYLIST = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSIGNIN = 14;

  private static final int LAYOUT_ACTIVITYUSER = 15;

  private static final int LAYOUT_ACTIVITYVIPALERT = 16;

  /**
   * The two status-bar layouts get separate ids and separate binding classes, so each is checked
   * against its own tag.
   */
  private static final int LAYOUT_COMMSTATUSBAR = 17;

  private static final int LAYOUT_COMMSTATUSBARTRANS = 18;

  private static final int LAYOUT_FRAGMENTADOPTINGPET = 19;

  private static final int LAYOUT_FRAGMENTAUTHXTC = 20;

  private static final int LAYOUT_FRAGMENTUPGRADEPETTIP = 21;

  private static final int LAYOUT_HEADERINTROLEVEL = 22;

  private static final int LAYOUT_INCLUDEBUBBLE = 23;

  private static final int LAYOUT_ITEMALBUM = 24;

  private static final int LAYOUT_ITEMHOMEBANNERITEM = 25;

  private static final int LAYOUT_ITEMHOMEBUTTONBAR = 26;

  /**
   * item_home_button_bar2 has its own id, one above item_home_button_bar, and is matched only by
   * the tag that ends in "bar2_0".
   */
  private static final int LAYOUT_ITEMHOMEBUTTONBAR2 = 27;

  private static final int LAYOUT_ITEMHOMEGRIDITEM = 28;

  private static final int LAYOUT_ITEMHOMEICONITEM = 29;

  private static final int LAYOUT_ITEMHOMELISTITEM = 30;

  private static final int LAYOUT_ITEMHOMETITLEBAR = 31;

  private static final int LAYOUT_ITEMHOMETOPICITEM = 32;

  private static final int LAYOUT_ITEMLEVEL = 33;

  private static final int LAYOUT_ITEMLEVELFOOTERSPACE = 34;

  private static final int LAYOUT_ITEMLEVELHEADER = 35;

  private static final int LAYOUT_ITEMNOMORE = 36;

  private static final int LAYOUT_ITEMPLAYLIST = 37;

  private static final int LAYOUT_ITEMSEARCHHEADER = 38;

  /**
   * The three sign item layouts take consecutive ids 39, 40 and 41, and each has its own binding
   * class.
   */
  private static final int LAYOUT_ITEMSIGN0 = 39;

  private static final int LAYOUT_ITEMSIGN1 = 40;

  private static final int LAYOUT_ITEMSIGN2 = 41;

  private static final int LAYOUT_WIDGETMAINSTATUSVIEW = 42;

  private static final int LAYOUT_WIDGETPAGESTATUSVIEW = 43;

  /**
   * The initial capacity of 43 equals the number of layouts put in below, so filling the table
   * needs no resize. get on an id that is not here returns 0, the "not ours" value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each R.layout id is put once and paired with its own constant, so the order of these puts
    // has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_list, LAYOUT_ACTIVITYBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favor, LAYOUT_ACTIVITYFAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_level, LAYOUT_ACTIVITYINTROLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_point, LAYOUT_ACTIVITYINTROPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_vip, LAYOUT_ACTIVITYOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet, LAYOUT_ACTIVITYPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_list, LAYOUT_ACTIVITYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_alert, LAYOUT_ACTIVITYVIPALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_status_bar, LAYOUT_COMMSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_status_bar_trans, LAYOUT_COMMSTATUSBARTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adopting_pet, LAYOUT_FRAGMENTADOPTINGPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_xtc, LAYOUT_FRAGMENTAUTHXTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_pet_tip, LAYOUT_FRAGMENTUPGRADEPETTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_intro_level, LAYOUT_HEADERINTROLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_bubble, LAYOUT_INCLUDEBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_item, LAYOUT_ITEMHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_button_bar, LAYOUT_ITEMHOMEBUTTONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_button_bar2, LAYOUT_ITEMHOMEBUTTONBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_grid_item, LAYOUT_ITEMHOMEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_icon_item, LAYOUT_ITEMHOMEICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_list_item, LAYOUT_ITEMHOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_title_bar, LAYOUT_ITEMHOMETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_topic_item, LAYOUT_ITEMHOMETOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_footer_space, LAYOUT_ITEMLEVELFOOTERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_header, LAYOUT_ITEMLEVELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nomore, LAYOUT_ITEMNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_header, LAYOUT_ITEMSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_0, LAYOUT_ITEMSIGN0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_1, LAYOUT_ITEMSIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_2, LAYOUT_ITEMSIGN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_main_status_view, LAYOUT_WIDGETMAINSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_page_status_view, LAYOUT_WIDGETPAGESTATUSVIEW);
  }

  /**
   * Builds the binding for a single-root layout. There are three outcomes: a new binding if the
   * layout belongs to this module and its tag matches, an exception if the layout belongs here but
   * the tag is missing or wrong, and null if the layout id is unknown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from another module gives 0 here, skips the whole block and ends at return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so views from other
      // modules are never checked or rejected here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so it fails at
      // once with a RuntimeException and does not fall through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through to the next, and
      // every constant from 1 to 43 has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKLIST: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // any other text, gives false and leads to the IllegalArgumentException below. Example:
          // for R.layout.activity_book_list the lookup gives 1, and a tag of
          // "layout/activity_book_list_0" produces an ActivityBookListBindingImpl.
          if ("layout/activity_book_list_0".equals(tag)) {
            return new ActivityBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVOR: {
          if ("layout/activity_favor_0".equals(tag)) {
            return new ActivityFavorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROLEVEL: {
          if ("layout/activity_intro_level_0".equals(tag)) {
            return new ActivityIntroLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROPOINT: {
          if ("layout/activity_intro_point_0".equals(tag)) {
            return new ActivityIntroPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENVIP: {
          if ("layout/activity_open_vip_0".equals(tag)) {
            return new ActivityOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPET: {
          if ("layout/activity_pet_0".equals(tag)) {
            return new ActivityPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLIST: {
          if ("layout/activity_play_list_0".equals(tag)) {
            return new ActivityPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPALERT: {
          if ("layout/activity_vip_alert_0".equals(tag)) {
            return new ActivityVipAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_alert is invalid. Received: " + tag);
        }
        // Same pattern as above: local id 17 is accepted only with the tag
        // "layout/comm_status_bar_0".
        case  LAYOUT_COMMSTATUSBAR: {
          if ("layout/comm_status_bar_0".equals(tag)) {
            return new CommStatusBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_status_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMSTATUSBARTRANS: {
          if ("layout/comm_status_bar_trans_0".equals(tag)) {
            return new CommStatusBarTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_status_bar_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADOPTINGPET: {
          if ("layout/fragment_adopting_pet_0".equals(tag)) {
            return new FragmentAdoptingPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adopting_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHXTC: {
          if ("layout/fragment_auth_xtc_0".equals(tag)) {
            return new FragmentAuthXtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_xtc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADEPETTIP: {
          if ("layout/fragment_upgrade_pet_tip_0".equals(tag)) {
            return new FragmentUpgradePetTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_pet_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERINTROLEVEL: {
          if ("layout/header_intro_level_0".equals(tag)) {
            return new HeaderIntroLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_intro_level is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBUBBLE: {
          if ("layout/include_bubble_0".equals(tag)) {
            return new IncludeBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          // Example: R.layout.item_album gives local id 24, and the view's tag must be exactly
          // "layout/item_album_0" for an ItemAlbumBindingImpl to be created.
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNERITEM: {
          if ("layout/item_home_banner_item_0".equals(tag)) {
            return new ItemHomeBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBUTTONBAR: {
          if ("layout/item_home_button_bar_0".equals(tag)) {
            return new ItemHomeButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_button_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBUTTONBAR2: {
          // The tag "layout/item_home_button_bar2_0" differs from case 26's tag only by the "2",
          // so each of the two layouts accepts only its own tag.
          if ("layout/item_home_button_bar2_0".equals(tag)) {
            return new ItemHomeButtonBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_button_bar2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGRIDITEM: {
          if ("layout/item_home_grid_item_0".equals(tag)) {
            return new ItemHomeGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEICONITEM: {
          if ("layout/item_home_icon_item_0".equals(tag)) {
            return new ItemHomeIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_icon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELISTITEM: {
          if ("layout/item_home_list_item_0".equals(tag)) {
            return new ItemHomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETITLEBAR: {
          if ("layout/item_home_title_bar_0".equals(tag)) {
            return new ItemHomeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPICITEM: {
          if ("layout/item_home_topic_item_0".equals(tag)) {
            return new ItemHomeTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVEL: {
          if ("layout/item_level_0".equals(tag)) {
            return new ItemLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELFOOTERSPACE: {
          if ("layout/item_level_footer_space_0".equals(tag)) {
            return new ItemLevelFooterSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_footer_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELHEADER: {
          if ("layout/item_level_header_0".equals(tag)) {
            return new ItemLevelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOMORE: {
          if ("layout/item_nomore_0".equals(tag)) {
            return new ItemNomoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nomore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_play_list_0".equals(tag)) {
            return new ItemPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHEADER: {
          if ("layout/item_search_header_0".equals(tag)) {
            return new ItemSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGN0: {
          // The layout name already ends in "_0", so its tag gets a second "_0":
          // "layout/item_sign_0_0". Sign layouts 1 and 2 follow the same rule.
          if ("layout/item_sign_0_0".equals(tag)) {
            return new ItemSign0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGN1: {
          if ("layout/item_sign_1_0".equals(tag)) {
            return new ItemSign1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGN2: {
          if ("layout/item_sign_2_0".equals(tag)) {
            return new ItemSign2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETMAINSTATUSVIEW: {
          if ("layout/widget_main_status_view_0".equals(tag)) {
            return new WidgetMainStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_main_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPAGESTATUSVIEW: {
          // Last case, local id 43. Its tag string must also match the key used for
          // widget_page_status_view in InnerLayoutIdLookup.
          if ("layout/widget_page_status_view_0".equals(tag)) {
            return new WidgetPageStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_page_status_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Null tells the caller this mapper has no binding for
    // the id.
    return null;
  }

  /**
   * Multi-root overload. It returns null at every exit; it throws only when the layout is known
   * here and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check no branch creates a binding, so even a known layout with a valid tag
    // gets null.
    return null;
  }

  /**
   * Turns a root-view tag string back into an R.layout id, using the same "layout/<name>_0" keys
   * that getDataBinder compares against. Both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for null keeps the result consistent with an unknown tag: both give 0.
    if (tag == null) {
      return 0;
    }
    // The map returns an Integer, which is null for an unknown tag, so it is checked before
    // unboxing to avoid a NullPointerException. Example: "layout/item_level_0" gives
    // R.layout.item_level, while "layout/item_level" (no suffix) gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the binding-variable name for a numeric id from InnerBrLookup. SparseArray.get returns
   * null for an id not in the table, and that null is returned as is. Example: 28 gives "vm" and
   * 36 gives "desc".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, so the table is filled before
    // this get reads it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two new mapper instances on every call, so callers can't change a
   * shared list through the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper comes first in the list, and the module mapper below comes
    // second.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The package pelnofen.fm.wear.framwork is used exactly as spelled, because it must match that
    // module's own mapper class.
    result.add(new pelnofen.fm.wear.framwork.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. Java loads a nested class on first use, so
   * this table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The keys are the consecutive ints 0 to 36, each with one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 maps to "_all", and ids 1 to 36 map to the variable names below.
      sKeys.put(0, "_all");
      sKeys.put(1, "textLevel");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "adoptingDesc");
      sKeys.put(4, "range");
      sKeys.put(5, "bookListVM");
      sKeys.put(6, "login");
      sKeys.put(7, "pageStatus");
      sKeys.put(8, "onClickBtn");
      sKeys.put(9, "textBtn");
      sKeys.put(10, "upgradeClickListener");
      sKeys.put(11, "playVM");
      sKeys.put(12, "model");
      sKeys.put(13, "tagPet");
      sKeys.put(14, "seq");
      sKeys.put(15, "clickListener");
      // The name is stored exactly as written; convertBrIdToString returns it for id 16 unchanged.
      sKeys.put(16, "FlavorsKt");
      sKeys.put(17, "animY");
      sKeys.put(18, "vipVM");
      sKeys.put(19, "level");
      sKeys.put(20, "userVM");
      sKeys.put(21, "daysSignIn");
      sKeys.put(22, "hasPendingPoints");
      sKeys.put(23, "animX");
      sKeys.put(24, "authVM");
      sKeys.put(25, "tipsX");
      sKeys.put(26, "itemVM");
      sKeys.put(27, "tipsY");
      sKeys.put(28, "vm");
      sKeys.put(29, "signIn");
      sKeys.put(30, "tipsVisible");
      sKeys.put(31, "days");
      sKeys.put(32, "viewModel");
      sKeys.put(33, "textSignInDays");
      sKeys.put(34, "playListVM");
      sKeys.put(35, "adopted");
      sKeys.put(36, "desc");
    }
  }

  /**
   * Holds the reverse of getDataBinder's tag checks, from tag string to R.layout id, and is read
   * only by getLayoutId. It is built the first time getLayoutId looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 43 entries, one per layout. Every key must be identical to the tag literal in the
     * matching switch case, or getLayoutId and getDataBinder will disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the same R.layout
      // constant used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_book_list_0", R.layout.activity_book_list);
      sKeys.put("layout/activity_favor_0", R.layout.activity_favor);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_intro_level_0", R.layout.activity_intro_level);
      sKeys.put("layout/activity_intro_point_0", R.layout.activity_intro_point);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_open_vip_0", R.layout.activity_open_vip);
      sKeys.put("layout/activity_pet_0", R.layout.activity_pet);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_play_list_0", R.layout.activity_play_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_vip_alert_0", R.layout.activity_vip_alert);
      sKeys.put("layout/comm_status_bar_0", R.layout.comm_status_bar);
      sKeys.put("layout/comm_status_bar_trans_0", R.layout.comm_status_bar_trans);
      sKeys.put("layout/fragment_adopting_pet_0", R.layout.fragment_adopting_pet);
      sKeys.put("layout/fragment_auth_xtc_0", R.layout.fragment_auth_xtc);
      sKeys.put("layout/fragment_upgrade_pet_tip_0", R.layout.fragment_upgrade_pet_tip);
      sKeys.put("layout/header_intro_level_0", R.layout.header_intro_level);
      sKeys.put("layout/include_bubble_0", R.layout.include_bubble);
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_home_banner_item_0", R.layout.item_home_banner_item);
      sKeys.put("layout/item_home_button_bar_0", R.layout.item_home_button_bar);
      sKeys.put("layout/item_home_button_bar2_0", R.layout.item_home_button_bar2);
      sKeys.put("layout/item_home_grid_item_0", R.layout.item_home_grid_item);
      sKeys.put("layout/item_home_icon_item_0", R.layout.item_home_icon_item);
      sKeys.put("layout/item_home_list_item_0", R.layout.item_home_list_item);
      sKeys.put("layout/item_home_title_bar_0", R.layout.item_home_title_bar);
      sKeys.put("layout/item_home_topic_item_0", R.layout.item_home_topic_item);
      sKeys.put("layout/item_level_0", R.layout.item_level);
      sKeys.put("layout/item_level_footer_space_0", R.layout.item_level_footer_space);
      sKeys.put("layout/item_level_header_0", R.layout.item_level_header);
      sKeys.put("layout/item_nomore_0", R.layout.item_nomore);
      sKeys.put("layout/item_play_list_0", R.layout.item_play_list);
      sKeys.put("layout/item_search_header_0", R.layout.item_search_header);
      // As in the switch, the already-numbered sign layouts carry the extra "_0" suffix, so
      // "layout/item_sign_0_0" maps to R.layout.item_sign_0.
      sKeys.put("layout/item_sign_0_0", R.layout.item_sign_0);
      sKeys.put("layout/item_sign_1_0", R.layout.item_sign_1);
      sKeys.put("layout/item_sign_2_0", R.layout.item_sign_2);
      sKeys.put("layout/widget_main_status_view_0", R.layout.widget_main_status_view);
      // Last entry; the set of tags here is the same as the set accepted by the switch cases.
      sKeys.put("layout/widget_page_status_view_0", R.layout.widget_page_status_view);
    }
  }
}
