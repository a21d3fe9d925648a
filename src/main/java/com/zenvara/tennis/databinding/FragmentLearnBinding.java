/*
 * Binds fragment_learn, whose root holds an included common_xrefresh_list layout and a TextView.
 * The included part is exposed as its own binding, content, so its views are reached through that
 * object. The constructor registers content as a contained binding before storing the TextView.
 * The static methods inflate or bind through the shared ViewDataBinding helpers with this layout's
 * id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentLearnBinding extends ViewDataBinding {
  /**
   * A nested binding for the included layout, not a view; its views are fields of
   * CommonXrefreshListBinding.
   */
  @NonNull
  public final CommonXrefreshListBinding content;

  @NonNull
  public final TextView previewRecord;

  protected FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonXrefreshListBinding content, TextView previewRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Registering content as contained ties it to this binding, so it can be re-bound and observed
    // together with the outer layout.
    setContainedBinding(this.content);
    this.previewRecord = previewRecord;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, null, false, component);
  }

  public static FragmentLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearnBinding)bind(component, view, R.layout.fragment_learn);
  }
}
