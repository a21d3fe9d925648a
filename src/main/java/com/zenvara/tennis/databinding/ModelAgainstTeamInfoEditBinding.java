package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelAgainstTeamInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView tvTeamName;

  protected ModelAgainstTeamInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, EditText name, TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static ModelAgainstTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelAgainstTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelAgainstTeamInfoEditBinding>inflateInternal(inflater, R.layout.model_against_team_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ModelAgainstTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelAgainstTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelAgainstTeamInfoEditBinding>inflateInternal(inflater, R.layout.model_against_team_info_edit, null, false, component);
  }

  public static ModelAgainstTeamInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelAgainstTeamInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelAgainstTeamInfoEditBinding)bind(component, view, R.layout.model_against_team_info_edit);
  }
}
