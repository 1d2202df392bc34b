/*
 * Maps this module's one data-binding layout, activity_main, to ActivityMainBindingImpl after
 * checking that the root carries the tag "layout/activity_main_0"; any other layout id gives null,
 * so the merged androidx.databinding.DataBinderMapperImpl can ask the next module. The module has
 * no binding variables, so the only BR name is "_all".
 */
package com.gallalor.splash;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.databinding.ActivityMainBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_main) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/activity_main_0".equals(tag)) {
        return new ActivityMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // activity_main has a single root, so it never inflates to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 is BR._all, the only bindable id of a module without variables.
    return localId == 0 ? "_all" : null;
  }
}
