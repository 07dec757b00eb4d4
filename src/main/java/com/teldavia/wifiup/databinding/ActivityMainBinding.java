// View binding for R.layout.activity_main, written by hand in the view-binding generator's style.
package com.teldavia.wifiup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldavia.wifiup.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the activity_main views. The layout's root is itself the FragmentTabHost, so getRoot and
 * tabhost return the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FragmentTabHost rootView;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final FragmentTabHost tabhost;

  private ActivityMainBinding(@NonNull FragmentTabHost rootView, @NonNull FrameLayout tabContent,
      @NonNull FragmentTabHost tabhost) {
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public FragmentTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent here
    // before binding, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every missing-view check break to one shared error path. id keeps the
    // last id looked up, so the message names the view that was absent.
    missingId: {
      id = R.id.tab_content;
      // Searches the root's direct children for tab_content.
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a FragmentTabHost fails
      // here with ClassCastException instead of the missing-view error.
      FragmentTabHost tabhost = (FragmentTabHost) rootView;

      return new ActivityMainBinding((FragmentTabHost) rootView, tabContent, tabhost);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
