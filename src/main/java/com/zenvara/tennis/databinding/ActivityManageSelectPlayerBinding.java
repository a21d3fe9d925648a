/*
 * Holds the views of activity_manage_select_player: a title, a ListView, a save button and the
 * included action bar binding. A subclass passes them to the protected constructor, which also
 * registers the bar as a contained binding. The static inflate and bind overloads reach
 * ViewDataBinding helpers with this layout id and use DataBindingUtil's default component when
 * none is given.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityManageSelectPlayerBinding extends androidx.databinding.ViewDataBinding {
    public final com.zenvara.tennis.databinding.CommonActionbarBinding bar;
    public final ListView list;
    public final Button save;
    public final TextView title;
  protected ActivityManageSelectPlayerBinding(Object _bindingComponent, View _root
      , int _localFieldCount, CommonActionbarBinding bar, ListView list
      , Button save, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Placed after the bar assignment because it links this.bar, so the bar's pending bindings and
    // lifecycle owner follow this binding.
    setContainedBinding(this.bar);
    this.list = list;
    this.save = save;
    this.title = title;
  }
  public static ActivityManageSelectPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageSelectPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityManageSelectPlayerBinding>inflateInternal(inflater, R.layout.activity_manage_select_player, root, attachToRoot, component);
  }
  public static ActivityManageSelectPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageSelectPlayerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityManageSelectPlayerBinding>inflateInternal(inflater, R.layout.activity_manage_select_player, null, false, component);
  }
  public static ActivityManageSelectPlayerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageSelectPlayerBinding bind(View view,
      Object component) {
    // The view must be the root of an activity_manage_select_player tree; the cast relies on
    // DataBindingUtil returning the binding for that layout.
    return (ActivityManageSelectPlayerBinding)bind(component, view, R.layout.activity_manage_select_player);
  }
}
