/*
 * Maps the module's layout resource ids to their binding classes, so a view inflated from one of
 * these layouts gets the matching ViewDataBinding. getDataBinder turns a resource id into a dense
 * local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against one expected
 * string, and then builds the binding. getLayoutId goes the other way, from a tag string to a
 * resource id, using InnerLayoutIdLookup. convertBrIdToString turns a bindable property id into
 * its name through InnerBrLookup. collectDependencies returns the other mappers a caller can
 * consult for layouts this one does not know.
 */
package com.telneria.xwelfare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.databinding.FragmentXwelfareHomeBindingImpl;
import com.telneria.xwelfare.databinding.XweItemBusinessCircleBindingImpl;
import com.telneria.xwelfare.databinding.XweItemBusinessCircleMoreBindingImpl;
import com.telneria.xwelfare.databinding.XweItemBusinessCircleThreeBindingImpl;
import com.telneria.xwelfare.databinding.XweItemBusinessCircleTwoBindingImpl;
import com.telneria.xwelfare.databinding.XweItemCommemorationDayBindingImpl;
import com.telneria.xwelfare.databinding.XweItemCommemorationDayChildBindingImpl;
import com.telneria.xwelfare.databinding.XweItemGoodsProductBindingImpl;
import com.telneria.xwelfare.databinding.XweItemGoodsProductChildBindingImpl;
import com.telneria.xwelfare.databinding.XweItemGuessLikeBindingImpl;
import com.telneria.xwelfare.databinding.XweItemHolidayGreetingsBindingImpl;
import com.telneria.xwelfare.databinding.XweItemHolidaySeasonsBindingImpl;
import com.telneria.xwelfare.databinding.XweItemHomeApplyBindingImpl;
import com.telneria.xwelfare.databinding.XweItemHomeGiftExchangeBindingImpl;
import com.telneria.xwelfare.databinding.XweItemHomeVoteBindingImpl;
import com.telneria.xwelfare.databinding.XweItemHomeWishListBindingImpl;
import com.telneria.xwelfare.databinding.XweItemHomeWishListChildBindingImpl;
import com.telneria.xwelfare.databinding.XweItemKinshipCareBindingImpl;
import com.telneria.xwelfare.databinding.XweItemLocalLifeBindingImpl;
import com.telneria.xwelfare.databinding.XweItemNewGuidelinesBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareActivityMainBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareFragmentCalendarBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareFragmentMainBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareFragmentNewFortunesBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareHomeBirthdayBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareHomeCalendarBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareHomeGiftExchangeBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareHomeHolidaySeasonsBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemBirthdayBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemBirthdayGoodsproductBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemCalendarBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemCalendarParentBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemCalendarTimeBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemHolidayGreetingsBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemHolidaySeasonBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareItemHomeWeatherBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareLayoutHomeApplyBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareLayoutHomeBannerLocalBirthdayBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareLayoutHomeGoodsproductBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareLayoutHomeMessageBindingImpl;
import com.telneria.xwelfare.databinding.XwelfareLayoutHomeVoteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both lookup tables and the switch in getDataBinder must stay in step. Adding a layout means
 * adding a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string, and
 * the same tag string in InnerLayoutIdLookup. If any one is missing, lookups for that layout
 * return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 41, and 0 is never used. SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean "not one of this module's layouts". A new constant must be
   * positive and unique, or it will clash with that sentinel or with another case label.
   */
  public static final int LAYOUT_FRAGMENTXWELFAREHOME = 1;

  public static final int LAYOUT_XWEITEMBUSINESSCIRCLE = 2;

  public static final int LAYOUT_XWEITEMBUSINESSCIRCLEMORE = 3;

  public static final int LAYOUT_XWEITEMBUSINESSCIRCLETHREE = 4;

  public static final int LAYOUT_XWEITEMBUSINESSCIRCLETWO = 5;

  public static final int LAYOUT_XWEITEMCOMMEMORATIONDAY = 6;

  public static final int LAYOUT_XWEITEMCOMMEMORATIONDAYCHILD = 7;

  public static final int LAYOUT_XWEITEMGOODSPRODUCT = 8;

  public static final int LAYOUT_XWEITEMGOODSPRODUCTCHILD = 9;

  public static final int LAYOUT_XWEITEMGUESSLIKE = 10;

  public static final int LAYOUT_XWEITEMHOLIDAYGREETINGS = 11;

  public static final int LAYOUT_XWEITEMHOLIDAYSEASONS = 12;

  public static final int LAYOUT_XWEITEMHOMEAPPLY = 13;

  public static final int LAYOUT_XWEITEMHOMEGIFTEXCHANGE = 14;

  public static final int LAYOUT_XWEITEMHOMEVOTE = 15;

  public static final int LAYOUT_XWEITEMHOMEWISHLIST = 16;

  public static final int LAYOUT_XWEITEMHOMEWISHLISTCHILD = 17;

  public static final int LAYOUT_XWEITEMKINSHIPCARE = 18;

  public static final int LAYOUT_XWEITEMLOCALLIFE = 19;

  public static final int LAYOUT_XWEITEMNEWGUIDELINES = 20;

  public static final int LAYOUT_XWELFAREACTIVITYMAIN = 21;

  public static final int LAYOUT_XWELFAREFRAGMENTCALENDAR = 22;

  public static final int LAYOUT_XWELFAREFRAGMENTMAIN = 23;

  public static final int LAYOUT_XWELFAREFRAGMENTNEWFORTUNES = 24;

  public static final int LAYOUT_XWELFAREHOMEBIRTHDAY = 25;

  public static final int LAYOUT_XWELFAREHOMECALENDAR = 26;

  public static final int LAYOUT_XWELFAREHOMEGIFTEXCHANGE = 27;

  public static final int LAYOUT_XWELFAREHOMEHOLIDAYSEASONS = 28;

  public static final int LAYOUT_XWELFAREITEMBIRTHDAY = 29;

  public static final int LAYOUT_XWELFAREITEMBIRTHDAYGOODSPRODUCT = 30;

  public static final int LAYOUT_XWELFAREITEMCALENDAR = 31;

  public static final int LAYOUT_XWELFAREITEMCALENDARPARENT = 32;

  public static final int LAYOUT_XWELFAREITEMCALENDARTIME = 33;

  public static final int LAYOUT_XWELFAREITEMHOLIDAYGREETINGS = 34;

  public static final int LAYOUT_XWELFAREITEMHOLIDAYSEASON = 35;

  public static final int LAYOUT_XWELFAREITEMHOMEWEATHER = 36;

  public static final int LAYOUT_XWELFARELAYOUTHOMEAPPLY = 37;

  public static final int LAYOUT_XWELFARELAYOUTHOMEBANNERLOCALBIRTHDAY = 38;

  public static final int LAYOUT_XWELFARELAYOUTHOMEGOODSPRODUCT = 39;

  public static final int LAYOUT_XWELFARELAYOUTHOMEMESSAGE = 40;

  /**
   * This is the highest local id. It equals the capacity of 41 given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup, so a new layout would go past the initial capacity, which those
   * containers handle by growing.
   */
  public static final int LAYOUT_XWELFARELAYOUTHOMEVOTE = 41;

  /**
   * Keyed by the resource id from R.layout, with the dense local id as the value. The dense value
   * lets the switch in getDataBinder use compile-time constants, because R.layout values cannot
   * serve as case labels here. It is filled once in the static initializer below, before any
   * method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs one resource id with one local id. If two resource ids were equal, the later
    // put would replace the earlier one, and that earlier layout would fall through to a null
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xwelfare_home, LAYOUT_FRAGMENTXWELFAREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_business_circle, LAYOUT_XWEITEMBUSINESSCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_business_circle_more, LAYOUT_XWEITEMBUSINESSCIRCLEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_business_circle_three, LAYOUT_XWEITEMBUSINESSCIRCLETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_business_circle_two, LAYOUT_XWEITEMBUSINESSCIRCLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_commemoration_day, LAYOUT_XWEITEMCOMMEMORATIONDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_commemoration_day_child, LAYOUT_XWEITEMCOMMEMORATIONDAYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_goods_product, LAYOUT_XWEITEMGOODSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_goods_product_child, LAYOUT_XWEITEMGOODSPRODUCTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_guess_like, LAYOUT_XWEITEMGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_holiday_greetings, LAYOUT_XWEITEMHOLIDAYGREETINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_holiday_seasons, LAYOUT_XWEITEMHOLIDAYSEASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_home_apply, LAYOUT_XWEITEMHOMEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_home_gift_exchange, LAYOUT_XWEITEMHOMEGIFTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_home_vote, LAYOUT_XWEITEMHOMEVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_home_wish_list, LAYOUT_XWEITEMHOMEWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_home_wish_list_child, LAYOUT_XWEITEMHOMEWISHLISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_kinship_care, LAYOUT_XWEITEMKINSHIPCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_local_life, LAYOUT_XWEITEMLOCALLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwe_item_new_guidelines, LAYOUT_XWEITEMNEWGUIDELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_activity_main, LAYOUT_XWELFAREACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_fragment_calendar, LAYOUT_XWELFAREFRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_fragment_main, LAYOUT_XWELFAREFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_fragment_new_fortunes, LAYOUT_XWELFAREFRAGMENTNEWFORTUNES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_home_birthday, LAYOUT_XWELFAREHOMEBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_home_calendar, LAYOUT_XWELFAREHOMECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_home_gift_exchange, LAYOUT_XWELFAREHOMEGIFTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_home_holiday_seasons, LAYOUT_XWELFAREHOMEHOLIDAYSEASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_birthday, LAYOUT_XWELFAREITEMBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_birthday_goodsproduct, LAYOUT_XWELFAREITEMBIRTHDAYGOODSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_calendar, LAYOUT_XWELFAREITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_calendar_parent, LAYOUT_XWELFAREITEMCALENDARPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_calendar_time, LAYOUT_XWELFAREITEMCALENDARTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_holiday_greetings, LAYOUT_XWELFAREITEMHOLIDAYGREETINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_holiday_season, LAYOUT_XWELFAREITEMHOLIDAYSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_item_home_weather, LAYOUT_XWELFAREITEMHOMEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_layout_home_apply, LAYOUT_XWELFARELAYOUTHOMEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_layout_home_banner_local_birthday, LAYOUT_XWELFARELAYOUTHOMEBANNERLOCALBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_layout_home_goodsproduct, LAYOUT_XWELFARELAYOUTHOMEGOODSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_layout_home_message, LAYOUT_XWELFARELAYOUTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xwelfare_layout_home_vote, LAYOUT_XWELFARELAYOUTHOMEVOTE);
  }

  /**
   * Resolves the binding for a single root view. It returns null if layoutId is not one of this
   * module's 41 layouts. It throws if the view has no tag, or if the tag does not match the one
   * expected string for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module gives 0 here, because SparseIntArray returns 0 when the
    // key is missing. That 0 fails the check below and leads to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a foreign layout whose view has no tag still
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so the code
      // stops with an unchecked exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same form: compare the tag with one fixed string, then either construct
      // the binding or throw. No case falls through to the next, and no case returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTXWELFAREHOME: {
          // The comparison is exact and case-sensitive. For example, resource id
          // R.layout.fragment_xwelfare_home gives local id 1. A tag of
          // "layout/fragment_xwelfare_home_0" then builds FragmentXwelfareHomeBindingImpl, while
          // any other tag, such as one ending in "_1", throws below.
          if("layout/fragment_xwelfare_home_0".equals(tag)) {
            // The binding is built from the already inflated view and the optional component
            // passed in. No inflation happens in this class.
            return new FragmentXwelfareHomeBindingImpl(component, view);
          }
          // A tag that is not a String also ends here, because String.equals returns false for
          // other types. The message includes the received tag to help trace a view built from a
          // different layout.
          throw new IllegalArgumentException("The tag for fragment_xwelfare_home is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMBUSINESSCIRCLE: {
          if("layout/xwe_item_business_circle_0".equals(tag)) {
            return new XweItemBusinessCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_business_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMBUSINESSCIRCLEMORE: {
          if("layout/xwe_item_business_circle_more_0".equals(tag)) {
            return new XweItemBusinessCircleMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_business_circle_more is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMBUSINESSCIRCLETHREE: {
          if("layout/xwe_item_business_circle_three_0".equals(tag)) {
            return new XweItemBusinessCircleThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_business_circle_three is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMBUSINESSCIRCLETWO: {
          if("layout/xwe_item_business_circle_two_0".equals(tag)) {
            return new XweItemBusinessCircleTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_business_circle_two is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMCOMMEMORATIONDAY: {
          if("layout/xwe_item_commemoration_day_0".equals(tag)) {
            return new XweItemCommemorationDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_commemoration_day is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMCOMMEMORATIONDAYCHILD: {
          if("layout/xwe_item_commemoration_day_child_0".equals(tag)) {
            return new XweItemCommemorationDayChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_commemoration_day_child is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMGOODSPRODUCT: {
          if("layout/xwe_item_goods_product_0".equals(tag)) {
            return new XweItemGoodsProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_goods_product is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMGOODSPRODUCTCHILD: {
          if("layout/xwe_item_goods_product_child_0".equals(tag)) {
            return new XweItemGoodsProductChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_goods_product_child is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMGUESSLIKE: {
          if("layout/xwe_item_guess_like_0".equals(tag)) {
            return new XweItemGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMHOLIDAYGREETINGS: {
          if("layout/xwe_item_holiday_greetings_0".equals(tag)) {
            return new XweItemHolidayGreetingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_holiday_greetings is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMHOLIDAYSEASONS: {
          if("layout/xwe_item_holiday_seasons_0".equals(tag)) {
            return new XweItemHolidaySeasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_holiday_seasons is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMHOMEAPPLY: {
          if("layout/xwe_item_home_apply_0".equals(tag)) {
            return new XweItemHomeApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_home_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMHOMEGIFTEXCHANGE: {
          if("layout/xwe_item_home_gift_exchange_0".equals(tag)) {
            return new XweItemHomeGiftExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_home_gift_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMHOMEVOTE: {
          if("layout/xwe_item_home_vote_0".equals(tag)) {
            return new XweItemHomeVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_home_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMHOMEWISHLIST: {
          if("layout/xwe_item_home_wish_list_0".equals(tag)) {
            return new XweItemHomeWishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_home_wish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMHOMEWISHLISTCHILD: {
          if("layout/xwe_item_home_wish_list_child_0".equals(tag)) {
            return new XweItemHomeWishListChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_home_wish_list_child is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMKINSHIPCARE: {
          if("layout/xwe_item_kinship_care_0".equals(tag)) {
            return new XweItemKinshipCareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_kinship_care is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMLOCALLIFE: {
          if("layout/xwe_item_local_life_0".equals(tag)) {
            return new XweItemLocalLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_local_life is invalid. Received: " + tag);
        }
        case  LAYOUT_XWEITEMNEWGUIDELINES: {
          if("layout/xwe_item_new_guidelines_0".equals(tag)) {
            return new XweItemNewGuidelinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwe_item_new_guidelines is invalid. Received: " + tag);
        }
        // Only the single "_0" tag variant is accepted for this layout, like every other case in
        // this switch.
        case  LAYOUT_XWELFAREACTIVITYMAIN: {
          if("layout/xwelfare_activity_main_0".equals(tag)) {
            return new XwelfareActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREFRAGMENTCALENDAR: {
          if("layout/xwelfare_fragment_calendar_0".equals(tag)) {
            return new XwelfareFragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREFRAGMENTMAIN: {
          if("layout/xwelfare_fragment_main_0".equals(tag)) {
            return new XwelfareFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREFRAGMENTNEWFORTUNES: {
          if("layout/xwelfare_fragment_new_fortunes_0".equals(tag)) {
            return new XwelfareFragmentNewFortunesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_fragment_new_fortunes is invalid. Received: " + tag);
        }
        // A mismatched tag here, as in every case, throws IllegalArgumentException and does not
        // return null. A caller therefore cannot treat a bad tag as "unknown layout".
        case  LAYOUT_XWELFAREHOMEBIRTHDAY: {
          if("layout/xwelfare_home_birthday_0".equals(tag)) {
            return new XwelfareHomeBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_home_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREHOMECALENDAR: {
          if("layout/xwelfare_home_calendar_0".equals(tag)) {
            return new XwelfareHomeCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_home_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREHOMEGIFTEXCHANGE: {
          if("layout/xwelfare_home_gift_exchange_0".equals(tag)) {
            return new XwelfareHomeGiftExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_home_gift_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREHOMEHOLIDAYSEASONS: {
          if("layout/xwelfare_home_holiday_seasons_0".equals(tag)) {
            return new XwelfareHomeHolidaySeasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_home_holiday_seasons is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMBIRTHDAY: {
          if("layout/xwelfare_item_birthday_0".equals(tag)) {
            return new XwelfareItemBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMBIRTHDAYGOODSPRODUCT: {
          if("layout/xwelfare_item_birthday_goodsproduct_0".equals(tag)) {
            return new XwelfareItemBirthdayGoodsproductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_birthday_goodsproduct is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMCALENDAR: {
          if("layout/xwelfare_item_calendar_0".equals(tag)) {
            return new XwelfareItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMCALENDARPARENT: {
          if("layout/xwelfare_item_calendar_parent_0".equals(tag)) {
            return new XwelfareItemCalendarParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_calendar_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMCALENDARTIME: {
          if("layout/xwelfare_item_calendar_time_0".equals(tag)) {
            return new XwelfareItemCalendarTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_calendar_time is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMHOLIDAYGREETINGS: {
          if("layout/xwelfare_item_holiday_greetings_0".equals(tag)) {
            return new XwelfareItemHolidayGreetingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_holiday_greetings is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMHOLIDAYSEASON: {
          if("layout/xwelfare_item_holiday_season_0".equals(tag)) {
            return new XwelfareItemHolidaySeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_holiday_season is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFAREITEMHOMEWEATHER: {
          if("layout/xwelfare_item_home_weather_0".equals(tag)) {
            return new XwelfareItemHomeWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_item_home_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFARELAYOUTHOMEAPPLY: {
          if("layout/xwelfare_layout_home_apply_0".equals(tag)) {
            return new XwelfareLayoutHomeApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_layout_home_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFARELAYOUTHOMEBANNERLOCALBIRTHDAY: {
          if("layout/xwelfare_layout_home_banner_local_birthday_0".equals(tag)) {
            return new XwelfareLayoutHomeBannerLocalBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_layout_home_banner_local_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFARELAYOUTHOMEGOODSPRODUCT: {
          if("layout/xwelfare_layout_home_goodsproduct_0".equals(tag)) {
            return new XwelfareLayoutHomeGoodsproductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_layout_home_goodsproduct is invalid. Received: " + tag);
        }
        case  LAYOUT_XWELFARELAYOUTHOMEMESSAGE: {
          if("layout/xwelfare_layout_home_message_0".equals(tag)) {
            return new XwelfareLayoutHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_layout_home_message is invalid. Received: " + tag);
        }
        // This is the last case, matching local id 41. Any local id from 1 to 41 has a case, so
        // for known layouts control never gets past the switch.
        case  LAYOUT_XWELFARELAYOUTHOMEVOTE: {
          if("layout/xwelfare_layout_home_vote_0".equals(tag)) {
            return new XwelfareLayoutHomeVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xwelfare_layout_home_vote is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning the layout is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. The null result lets a caller that holds several mappers move on
    // to another one.
    return null;
  }

  /**
   * Handles layouts that produce several root views. For this module it always returns null. Its
   * only other effect is to throw when the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes first so that views[0] below is never read from a null or empty array,
    // which would throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method, and an unknown id again gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout resource id. It returns 0 when the tag
   * is null or not one of the 41 known tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would also return null for a null key here, so this early return gives the same 0
    // without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Keys include the "layout/" prefix and the "_0" suffix. For example,
    // "layout/xwe_item_home_vote_0" gives R.layout.xwe_item_home_vote, while "xwe_item_home_vote"
    // with no prefix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id from 0 to 22 into its name through InnerBrLookup. SparseArray.get
   * returns null for any id outside that set, and this method passes that null on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module's bindings build on, so a caller can search
   * them for layouts and property ids missing here. The initial capacity of 10 matches the number
   * of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // This mapper comes from the androidx data binding base adapters library. Each entry after it
    // is one more module's mapper, added in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
    result.add(new com.obrenex.slwebview.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of bindable property names keyed by id. Ids run densely from 0 to 22, which fills the
   * initial capacity of 23.
   */
  public static class InnerBrLookup {
    /**
     * A public static mutable array that every caller shares. It is filled once in the static
     * initializer and read by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is "_all", so a valid id of 0 still returns a name, unlike the 0 sentinel used for
      // layout ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "applyData");
      sKeys.put(2, "calendar");
      sKeys.put(3, "comment");
      sKeys.put(4, "commonJump");
      sKeys.put(5, "context");
      // Names are stored exactly as written, spelling included. They must match the variable names
      // used by the bindings, so correcting one here alone would break the match.
      sKeys.put(6, "currLenght");
      sKeys.put(7, "data");
      sKeys.put(8, "goodsProduct");
      sKeys.put(9, "icon");
      sKeys.put(10, "isVisible");
      sKeys.put(11, "message");
      sKeys.put(12, "noData");
      sKeys.put(13, "onBackPressListener");
      sKeys.put(14, "onClosePressListener");
      sKeys.put(15, "presenter");
      sKeys.put(16, "shareItem");
      sKeys.put(17, "shopInfo");
      sKeys.put(18, "title");
      sKeys.put(19, "titleBar");
      sKeys.put(20, "titleStyle");
      sKeys.put(21, "video");
      // This is the last and highest id, 22. A new property would need the next id, 23, and that
      // id must match whatever the bindings use for it.
      sKeys.put(22, "xWefareHomeDataBean");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder, from tag string to resource id. Each key here
   * must equal the string that the matching switch case compares against. Otherwise getLayoutId
   * and getDataBinder disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 41 layouts this module declares. Each key is unique, so a repeated key would
     * silently replace the earlier entry.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each tag has the form "layout/" plus the layout name plus "_0". The value is the same
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to local id 1.
      sKeys.put("layout/fragment_xwelfare_home_0", com.telneria.xwelfare.R.layout.fragment_xwelfare_home);
      sKeys.put("layout/xwe_item_business_circle_0", com.telneria.xwelfare.R.layout.xwe_item_business_circle);
      sKeys.put("layout/xwe_item_business_circle_more_0", com.telneria.xwelfare.R.layout.xwe_item_business_circle_more);
      sKeys.put("layout/xwe_item_business_circle_three_0", com.telneria.xwelfare.R.layout.xwe_item_business_circle_three);
      sKeys.put("layout/xwe_item_business_circle_two_0", com.telneria.xwelfare.R.layout.xwe_item_business_circle_two);
      sKeys.put("layout/xwe_item_commemoration_day_0", com.telneria.xwelfare.R.layout.xwe_item_commemoration_day);
      sKeys.put("layout/xwe_item_commemoration_day_child_0", com.telneria.xwelfare.R.layout.xwe_item_commemoration_day_child);
      sKeys.put("layout/xwe_item_goods_product_0", com.telneria.xwelfare.R.layout.xwe_item_goods_product);
      sKeys.put("layout/xwe_item_goods_product_child_0", com.telneria.xwelfare.R.layout.xwe_item_goods_product_child);
      sKeys.put("layout/xwe_item_guess_like_0", com.telneria.xwelfare.R.layout.xwe_item_guess_like);
      sKeys.put("layout/xwe_item_holiday_greetings_0", com.telneria.xwelfare.R.layout.xwe_item_holiday_greetings);
      sKeys.put("layout/xwe_item_holiday_seasons_0", com.telneria.xwelfare.R.layout.xwe_item_holiday_seasons);
      sKeys.put("layout/xwe_item_home_apply_0", com.telneria.xwelfare.R.layout.xwe_item_home_apply);
      sKeys.put("layout/xwe_item_home_gift_exchange_0", com.telneria.xwelfare.R.layout.xwe_item_home_gift_exchange);
      sKeys.put("layout/xwe_item_home_vote_0", com.telneria.xwelfare.R.layout.xwe_item_home_vote);
      sKeys.put("layout/xwe_item_home_wish_list_0", com.telneria.xwelfare.R.layout.xwe_item_home_wish_list);
      sKeys.put("layout/xwe_item_home_wish_list_child_0", com.telneria.xwelfare.R.layout.xwe_item_home_wish_list_child);
      sKeys.put("layout/xwe_item_kinship_care_0", com.telneria.xwelfare.R.layout.xwe_item_kinship_care);
      sKeys.put("layout/xwe_item_local_life_0", com.telneria.xwelfare.R.layout.xwe_item_local_life);
      sKeys.put("layout/xwe_item_new_guidelines_0", com.telneria.xwelfare.R.layout.xwe_item_new_guidelines);
      // Resource ids are written with the full package name here, though they point to the same R
      // class as the short R.layout references used earlier.
      sKeys.put("layout/xwelfare_activity_main_0", com.telneria.xwelfare.R.layout.xwelfare_activity_main);
      sKeys.put("layout/xwelfare_fragment_calendar_0", com.telneria.xwelfare.R.layout.xwelfare_fragment_calendar);
      sKeys.put("layout/xwelfare_fragment_main_0", com.telneria.xwelfare.R.layout.xwelfare_fragment_main);
      sKeys.put("layout/xwelfare_fragment_new_fortunes_0", com.telneria.xwelfare.R.layout.xwelfare_fragment_new_fortunes);
      sKeys.put("layout/xwelfare_home_birthday_0", com.telneria.xwelfare.R.layout.xwelfare_home_birthday);
      sKeys.put("layout/xwelfare_home_calendar_0", com.telneria.xwelfare.R.layout.xwelfare_home_calendar);
      sKeys.put("layout/xwelfare_home_gift_exchange_0", com.telneria.xwelfare.R.layout.xwelfare_home_gift_exchange);
      sKeys.put("layout/xwelfare_home_holiday_seasons_0", com.telneria.xwelfare.R.layout.xwelfare_home_holiday_seasons);
      sKeys.put("layout/xwelfare_item_birthday_0", com.telneria.xwelfare.R.layout.xwelfare_item_birthday);
      sKeys.put("layout/xwelfare_item_birthday_goodsproduct_0", com.telneria.xwelfare.R.layout.xwelfare_item_birthday_goodsproduct);
      sKeys.put("layout/xwelfare_item_calendar_0", com.telneria.xwelfare.R.layout.xwelfare_item_calendar);
      sKeys.put("layout/xwelfare_item_calendar_parent_0", com.telneria.xwelfare.R.layout.xwelfare_item_calendar_parent);
      sKeys.put("layout/xwelfare_item_calendar_time_0", com.telneria.xwelfare.R.layout.xwelfare_item_calendar_time);
      sKeys.put("layout/xwelfare_item_holiday_greetings_0", com.telneria.xwelfare.R.layout.xwelfare_item_holiday_greetings);
      sKeys.put("layout/xwelfare_item_holiday_season_0", com.telneria.xwelfare.R.layout.xwelfare_item_holiday_season);
      sKeys.put("layout/xwelfare_item_home_weather_0", com.telneria.xwelfare.R.layout.xwelfare_item_home_weather);
      sKeys.put("layout/xwelfare_layout_home_apply_0", com.telneria.xwelfare.R.layout.xwelfare_layout_home_apply);
      sKeys.put("layout/xwelfare_layout_home_banner_local_birthday_0", com.telneria.xwelfare.R.layout.xwelfare_layout_home_banner_local_birthday);
      sKeys.put("layout/xwelfare_layout_home_goodsproduct_0", com.telneria.xwelfare.R.layout.xwelfare_layout_home_goodsproduct);
      sKeys.put("layout/xwelfare_layout_home_message_0", com.telneria.xwelfare.R.layout.xwelfare_layout_home_message);
      // This is the last of the 41 entries, pairing with local id 41
      // (LAYOUT_XWELFARELAYOUTHOMEVOTE) and the final switch case.
      sKeys.put("layout/xwelfare_layout_home_vote_0", com.telneria.xwelfare.R.layout.xwelfare_layout_home_vote);
    }
  }
}
