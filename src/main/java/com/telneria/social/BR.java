/*
 * Integer ids for the bindable variables. The binding classes compare them in setVariable and pass
 * them to notifyPropertyChanged, so each id selects one setter. For example, setVariable(BR.item,
 * text) in SocialAddInsuredFooterBindingImpl matches 16 and calls setItem, while an id that none
 * of its branches checks makes it return false.
 */
package com.telneria.social;

/**
 * Binding variable ids, dense and in name order from 0. _all is 0, and it is the only id that
 * DataBinderMapperImpl's InnerBrLookup maps back to a name. Any other id gets no name from
 * convertBrIdToString there.
 */
public class BR {
  /**
   * As compile-time constants these values are copied into every class that reads them, so
   * changing one means rebuilding those classes too.
   */
  public static final int _all = 0;
  public static final int applyData = 1;
  public static final int calendar = 2;
  public static final int comment = 3;
  public static final int commonJump = 4;
  public static final int contactViewModel = 5;
  public static final int context = 6;
  public static final int currLenght = 7;
  public static final int currentIndex = 8;
  public static final int data = 9;
  public static final int flightIntro = 10;
  public static final int goodsProduct = 11;
  public static final int hotelInfo = 12;
  public static final int icon = 13;
  public static final int insuranceAreaItem = 14;
  public static final int isVisible = 15;
  public static final int item = 16;
  public static final int mViewModel = 17;
  public static final int message = 18;
  public static final int mineViewModel = 19;
  public static final int noData = 20;
  public static final int onBackPressListener = 21;
  public static final int onClick = 22;
  /**
   * Compared in the setVariable of each of the three activity bindings, so all three accept a
   * listener under this id.
   */
  public static final int onClickListener = 23;
  public static final int onClosePressListener = 24;
  public static final int path = 25;
  public static final int presenter = 26;
  public static final int shareItem = 27;
  public static final int shopInfo = 28;
  public static final int socialSecurityHomeModel = 29;
  public static final int title = 30;
  public static final int titleBar = 31;
  public static final int titleStyle = 32;
  public static final int userInfoViewModel = 33;
  public static final int userLoginModel = 34;
  public static final int video = 35;
  public static final int viewModel = 36;
  public static final int viewModule = 37;
  public static final int vm = 38;
  public static final int xWefareHomeDataBean = 39;
  public static final int xclHome = 40;
  public static final int xclMain = 41;
}
