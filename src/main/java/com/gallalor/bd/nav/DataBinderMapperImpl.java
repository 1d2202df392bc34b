/*
 * Maps this module's seven data-binding layouts to their binding classes. getDataBinder checks
 * that the given root carries the tag "layout/<name>_0" that the layout's root is written with,
 * then builds the matching Impl over it; a layout id that is not one of these gives null, so the
 * merged androidx.databinding.DataBinderMapperImpl can ask the next module. getLayoutId and
 * convertBrIdToString turn root tags and BR ids back into layout ids and names.
 */
package com.gallalor.bd.nav;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.databinding.FragmentAboutLayoutBindingImpl;
import com.gallalor.bd.nav.databinding.FragmentFeedCjLayoutBindingImpl;
import com.gallalor.bd.nav.databinding.FragmentFeedCsLayoutBindingImpl;
import com.gallalor.bd.nav.databinding.FragmentFeedDhLayoutBindingImpl;
import com.gallalor.bd.nav.databinding.FragmentFeedUsercenterLayoutBindingImpl;
import com.gallalor.bd.nav.databinding.FragmentFeedWalkNavBindingImpl;
import com.gallalor.bd.nav.databinding.FragmentSearchLayoutBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTABOUTLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTFEEDCJLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTFEEDCSLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTFEEDDHLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTFEEDUSERCENTERLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTFEEDWALKNAV = 6;

  private static final int LAYOUT_FRAGMENTSEARCHLAYOUT = 7;

  /**
   * R.layout id to a local number; an id missing here reads as 0, meaning "not this module's".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_layout, LAYOUT_FRAGMENTABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_cj_layout, LAYOUT_FRAGMENTFEEDCJLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_cs_layout, LAYOUT_FRAGMENTFEEDCSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_dh_layout, LAYOUT_FRAGMENTFEEDDHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_usercenter_layout, LAYOUT_FRAGMENTFEEDUSERCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_walk_nav, LAYOUT_FRAGMENTFEEDWALKNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_layout, LAYOUT_FRAGMENTSEARCHLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A root whose tag names another layout was inflated from something else; binding it would
      // put the wrong views in the slots, so that is an error rather than a null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTLAYOUT: {
          if ("layout/fragment_about_layout_0".equals(tag)) {
            return new FragmentAboutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDCJLAYOUT: {
          if ("layout/fragment_feed_cj_layout_0".equals(tag)) {
            return new FragmentFeedCjLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_cj_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDCSLAYOUT: {
          if ("layout/fragment_feed_cs_layout_0".equals(tag)) {
            return new FragmentFeedCsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_cs_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDDHLAYOUT: {
          if ("layout/fragment_feed_dh_layout_0".equals(tag)) {
            return new FragmentFeedDhLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_dh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDUSERCENTERLAYOUT: {
          if ("layout/fragment_feed_usercenter_layout_0".equals(tag)) {
            return new FragmentFeedUsercenterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_usercenter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDWALKNAV: {
          if ("layout/fragment_feed_walk_nav_0".equals(tag)) {
            return new FragmentFeedWalkNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_walk_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLAYOUT: {
          if ("layout/fragment_search_layout_0".equals(tag)) {
            return new FragmentSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root, so none inflates to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.click, "click");
      sKeys.put(BR.vm, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_about_layout_0", R.layout.fragment_about_layout);
      sKeys.put("layout/fragment_feed_cj_layout_0", R.layout.fragment_feed_cj_layout);
      sKeys.put("layout/fragment_feed_cs_layout_0", R.layout.fragment_feed_cs_layout);
      sKeys.put("layout/fragment_feed_dh_layout_0", R.layout.fragment_feed_dh_layout);
      sKeys.put("layout/fragment_feed_usercenter_layout_0", R.layout.fragment_feed_usercenter_layout);
      sKeys.put("layout/fragment_feed_walk_nav_0", R.layout.fragment_feed_walk_nav);
      sKeys.put("layout/fragment_search_layout_0", R.layout.fragment_search_layout);
    }
  }
}
