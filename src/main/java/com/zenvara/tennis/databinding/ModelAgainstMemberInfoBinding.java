/*
 * Gives typed access to the six views with ids in the model_against_member_info layout: three text
 * views and three image views, each held in a final field. The inflate overloads build the view
 * tree and its binding in one step. The bind overloads attach a binding to a tree that is already
 * inflated. Every overload ends in a ViewDataBinding helper that receives the same layout id, and
 * that id decides which concrete binding is created.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelAgainstMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nkname;

  @NonNull
  public final ImageView sex;

  protected ModelAgainstMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView city, ImageView delete, ImageView img, TextView name, TextView nkname, ImageView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.delete = delete;
    this.img = img;
    this.name = name;
    this.nkname = nkname;
    this.sex = sex;
  }

  @NonNull
  public static ModelAgainstMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelAgainstMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters, and it may be null.
    return ViewDataBinding.<ModelAgainstMemberInfoBinding>inflateInternal(inflater, R.layout.model_against_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelAgainstMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelAgainstMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ModelAgainstMemberInfoBinding>inflateInternal(inflater, R.layout.model_against_member_info, null, false, component);
  }

  public static ModelAgainstMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelAgainstMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated model_against_member_info tree. The base helper's
    // result is cast to this type.
    return (ModelAgainstMemberInfoBinding)bind(component, view, R.layout.model_against_member_info);
  }
}
