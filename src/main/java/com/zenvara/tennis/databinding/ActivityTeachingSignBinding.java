package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class ActivityTeachingSignBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button sign;

  protected ActivityTeachingSignBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, RecyclerView list, Button sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    setContainedBinding(this.bar);
    this.list = list;
    this.sign = sign;
  }

  @NonNull
  public static ActivityTeachingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeachingSignBinding>inflateInternal(inflater, R.layout.activity_teaching_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeachingSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeachingSignBinding>inflateInternal(inflater, R.layout.activity_teaching_sign, null, false, component);
  }

  public static ActivityTeachingSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeachingSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeachingSignBinding)bind(component, view, R.layout.activity_teaching_sign);
  }
}
