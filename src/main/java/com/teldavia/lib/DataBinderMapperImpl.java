/*
 * Maps the root views of this module's data-bound layouts to their generated binding classes. A
 * layout resource id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag must then match the expected "layout/<name>_0" string before the binding is
 * built. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns BR
 * ids back into names. Unknown layouts give null or 0, and collectDependencies names two further
 * mappers.
 */
package com.teldavia.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldavia.lib.databinding.ActivityBaseWechatLoginBindingImpl;
import com.teldavia.lib.databinding.BaseDialogCommonConfirmBindingImpl;
import com.teldavia.lib.databinding.DialogClockUserBindingImpl;
import com.teldavia.lib.databinding.FragmentBaseAccountManageBindingImpl;
import com.teldavia.lib.databinding.FragmentBaseFeedbackBindingImpl;
import com.teldavia.lib.databinding.FragmentWebPageBindingImpl;
import com.teldavia.wifiup.databinding.LayoutItemSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class  DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because 0 is what SparseIntArray.get returns for a missing key, so 0
   * means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYBASEWECHATLOGIN = 1;

  private static final int LAYOUT_BASEDIALOGCOMMONCONFIRM = 2;

  private static final int LAYOUT_DIALOGCLOCKUSER = 3;

  private static final int LAYOUT_FRAGMENTBASEACCOUNTMANAGE = 4;

  private static final int LAYOUT_FRAGMENTBASEFEEDBACK = 5;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 6;

  private static final int LAYOUT_LAYOUTITEMSETTING = 7;

  /**
   * Keys are R.layout ids and values are the local codes above; the capacity of 7 matches the
   * seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_wechat_login, LAYOUT_ACTIVITYBASEWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_common_confirm, LAYOUT_BASEDIALOGCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_account_manage, LAYOUT_FRAGMENTBASEACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_feedback, LAYOUT_FRAGMENTBASEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_setting, LAYOUT_LAYOUTITEMSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEWECHATLOGIN: {
          // Only the exact _0 tag is accepted; because String.equals is used, a tag that is not a
          // String also fails and throws with the received value shown.
          if ("layout/activity_base_wechat_login_0".equals(tag)) {
            return new ActivityBaseWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGCOMMONCONFIRM: {
          if ("layout/base_dialog_common_confirm_0".equals(tag)) {
            return new BaseDialogCommonConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_common_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKUSER: {
          if ("layout/dialog_clock_user_0".equals(tag)) {
            return new DialogClockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEACCOUNTMANAGE: {
          if ("layout/fragment_base_account_manage_0".equals(tag)) {
            return new FragmentBaseAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEFEEDBACK: {
          if ("layout/fragment_base_feedback_0".equals(tag)) {
            return new FragmentBaseFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          // For example, a fragment_web_page root tagged "layout/fragment_web_page_0" yields a
          // FragmentWebPageBindingImpl.
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSETTING: {
          if ("layout/layout_item_setting_0".equals(tag)) {
            return new LayoutItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-root form, a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in the table is matched here, so a known id with a tagged first view still falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, meaning no layout id.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_clock_user_0" gives R.layout.dialog_clock_user, and
    // "layout/other_0" gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..16 are absent from the table and give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added: the library's base adapters mapper and the
    // com.teldavia.base mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldavia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder is initialized only when convertBrIdToString first reads it; key i holds the
   * name of the BR field whose value is i.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "descColor");
      sKeys.put(2, "detail");
      sKeys.put(3, "goneImage");
      sKeys.put(4, "goneRight");
      sKeys.put(5, "icon");
      sKeys.put(6, "info");
      sKeys.put(7, "isGone");
      sKeys.put(8, "lineColor");
      sKeys.put(9, "loadMoreState");
      sKeys.put(10, "onClickCloseDialog");
      sKeys.put(11, "onClickLookVideo");
      sKeys.put(12, "onItemClickListener");
      sKeys.put(13, "page");
      sKeys.put(14, "title");
      sKeys.put(15, "titleColor");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * This is the inverse of the tag check in getDataBinder: each tag string maps to its R.layout
   * id, and the table is built the first time getLayoutId gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_base_wechat_login_0", R.layout.activity_base_wechat_login);
      sKeys.put("layout/base_dialog_common_confirm_0", R.layout.base_dialog_common_confirm);
      sKeys.put("layout/dialog_clock_user_0", R.layout.dialog_clock_user);
      sKeys.put("layout/fragment_base_account_manage_0", R.layout.fragment_base_account_manage);
      sKeys.put("layout/fragment_base_feedback_0", R.layout.fragment_base_feedback);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
      sKeys.put("layout/layout_item_setting_0", R.layout.layout_item_setting);
    }
  }
}
