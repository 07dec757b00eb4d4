/*
 * Gives each data-binding variable name a fixed int id, used in setVariable and in change
 * notifications.
 */
package com.teldavia.wifiup;

/**
 * Binding-variable ids, numbered from 0 in alphabetical order of name. _all (0) stands for every
 * variable of a binding at once.
 */
public class  BR {
  /**
   * Notifying with _all makes a binding re-evaluate all its expressions.
   */
  public static final int _all = 0;

  public static final int descColor = 1;

  public static final int detail = 2;

  public static final int goneImage = 3;

  public static final int goneRight = 4;

  public static final int icon = 5;

  public static final int info = 6;

  public static final int isGone = 7;

  public static final int lineColor = 8;

  public static final int loadMoreState = 9;

  public static final int onClickCloseDialog = 10;

  public static final int onClickLookVideo = 11;

  public static final int onItemClickListener = 12;

  public static final int page = 13;

  public static final int title = 14;

  public static final int titleColor = 15;

  /**
   * These ids must match the names in DataBinderMapperImpl.InnerBrLookup, e.g. 16 and viewModel.
   */
  public static final int viewModel = 16;
}
