/*
 * Typed view holder for activity_my_match: an included action bar binding plus two buttons and two
 * LinearLayouts. The inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and
 * bind wraps an existing view. DataBindingUtil.getDefaultComponent() is filled in when no
 * component is given. A subclass supplies the views in constructor order.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityMyMatchBinding extends ViewDataBinding {
  public final CommonActionbarBinding bar;

  public final Button btnPlayInfo1;

  public final Button btnPlayInfo2;

  public final LinearLayout llKawei;

  public final LinearLayout llTongfen;

  protected ActivityMyMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, Button btnPlayInfo1, Button btnPlayInfo2, LinearLayout llKawei,
      LinearLayout llTongfen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // bar is a nested binding; registering it lets this binding invalidate and execute it as part
    // of its own pass.
    setContainedBinding(this.bar);
    this.btnPlayInfo1 = btnPlayInfo1;
    this.btnPlayInfo2 = btnPlayInfo2;
    this.llKawei = llKawei;
    this.llTongfen = llTongfen;
  }

  public static ActivityMyMatchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMatchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMyMatchBinding>inflateInternal(inflater, R.layout.activity_my_match, root, attachToRoot, component);
  }

  public static ActivityMyMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMatchBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and never attaches, so the caller places the returned root.
    return ViewDataBinding.<ActivityMyMatchBinding>inflateInternal(inflater, R.layout.activity_my_match, null, false, component);
  }

  public static ActivityMyMatchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMatchBinding bind(View view, Object component) {
    // The view must come from activity_my_match, because the result is cast straight to this type.
    return (ActivityMyMatchBinding)bind(component, view, R.layout.activity_my_match);
  }
}
