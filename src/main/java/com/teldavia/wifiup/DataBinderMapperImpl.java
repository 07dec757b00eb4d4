/*
 * Lets Android data binding find the binding class for each of the app's nine layouts. A layout
 * resource id is first mapped to a small local number. The root view's tag is then checked against
 * the expected text before the matching Impl is built. getLayoutId goes the other way, from tag to
 * resource id. convertBrIdToString turns BR ids back into names, and collectDependencies adds the
 * library module's mapper so its layouts resolve too.
 */
package com.teldavia.wifiup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.databinding.CommonAfterBindingImpl;
import com.teldavia.wifiup.databinding.CommonBeforeBindingImpl;
import com.teldavia.wifiup.databinding.CommonRunningBindingImpl;
import com.teldavia.wifiup.databinding.DialogVideoUnlockBindingImpl;
import com.teldavia.wifiup.databinding.FragmentCommonBindingImpl;
import com.teldavia.wifiup.databinding.FragmentHomeBindingImpl;
import com.teldavia.wifiup.databinding.FragmentMineBindingImpl;
import com.teldavia.wifiup.databinding.ItemWifiBindingImpl;
import com.teldavia.wifiup.databinding.LayoutItemSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binder mapper: maps each app layout with a binding to its Impl by layout id and root
 * tag. Layouts it does not know fall through to the lib mapper from collectDependencies.
 */
public class  DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the id is not an app layout.
   */
  private static final int LAYOUT_COMMONAFTER = 1;

  private static final int LAYOUT_COMMONBEFORE = 2;

  private static final int LAYOUT_COMMONRUNNING = 3;

  private static final int LAYOUT_DIALOGVIDEOUNLOCK = 4;

  private static final int LAYOUT_FRAGMENTCOMMON = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTMINE = 7;

  private static final int LAYOUT_ITEMWIFI = 8;

  private static final int LAYOUT_LAYOUTITEMSETTING = 9;

  /**
   * Capacity 9, one slot per app layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Maps each layout resource to its local number for the switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_after, LAYOUT_COMMONAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_before, LAYOUT_COMMONBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_running, LAYOUT_COMMONRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_unlock, LAYOUT_DIALOGVIDEOUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common, LAYOUT_FRAGMENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_setting, LAYOUT_LAYOUTITEMSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.item_wifi maps to 8; any other id, including the lib's layouts, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag "layout/<name>_0" names the layout file the view was inflated from.
      final Object tag = view.getTag();
      // Without a tag the layout cannot be confirmed, so this fails loudly instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows one pattern: an exact tag match builds the Impl, anything else
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONAFTER: {
          // Only this exact tag passes; a view whose tag names another layout throws below rather
          // than getting the wrong binding.
          if ("layout/common_after_0".equals(tag)) {
            return new CommonAfterBindingImpl(component, view);
          }
          // The message quotes the received tag, showing which layout was actually inflated.
          throw new IllegalArgumentException("The tag for common_after is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBEFORE: {
          if ("layout/common_before_0".equals(tag)) {
            return new CommonBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_before is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRUNNING: {
          if ("layout/common_running_0".equals(tag)) {
            return new CommonRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_running is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOUNLOCK: {
          if ("layout/dialog_video_unlock_0".equals(tag)) {
            return new DialogVideoUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMON: {
          if ("layout/fragment_common_0".equals(tag)) {
            return new FragmentCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFI: {
          if ("layout/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSETTING: {
          if ("layout/layout_item_setting_0".equals(tag)) {
            return new LayoutItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not an app layout; a known id either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No app layout has a <merge> root, so there is nothing to bind from several views.
    if(views == null || views.length == 0) {
      // Null or empty input gives null before any lookup.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same lookup as the single-view overload.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Even though the switch below has no cases, a known layout id with an untagged first view
        // still throws here.
        throw new RuntimeException("view must have a tag");
      }
      // The switch is empty, so every app layout falls through to the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same answer as an unknown tag.
      return 0;
    }
    // E.g. "layout/fragment_home_0" gives R.layout.fragment_home, while a lib layout's tag gives 0
    // here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids, e.g. 17 or any negative id, give null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1, for the single library mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The lib module's mapper, written with its full name because it shares this class name in
    // another package.
    result.add(new com.teldavia.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the name table is built only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * 17 slots, for BR ids 0 through 16; the names must stay in step with BR.
     */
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
   * Also a lazily loaded holder, filled on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 9 gives a 16-slot table whose resize point is 12, so the nine entries never trigger
     * a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each tag here must match the one tested in getDataBinder, or getLayoutId and getDataBinder
      // disagree.
      sKeys.put("layout/common_after_0", R.layout.common_after);
      sKeys.put("layout/common_before_0", R.layout.common_before);
      sKeys.put("layout/common_running_0", R.layout.common_running);
      sKeys.put("layout/dialog_video_unlock_0", R.layout.dialog_video_unlock);
      sKeys.put("layout/fragment_common_0", R.layout.fragment_common);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
      sKeys.put("layout/layout_item_setting_0", R.layout.layout_item_setting);
    }
  }
}
