/*
 * Typed binding for the fragment_second layout that gives callers three children as fields: a
 * TextView, a MagicIndicator and a ViewPager. A subclass looks those views up once and passes them
 * to the protected constructor, after which the fields are final. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_second, and bind wraps a view already inflated from that
 * layout. The overloads without a component use DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentSecondBinding extends ViewDataBinding {
  /**
   * Holds the TextView with id R.id.createMatch.
   */
  @NonNull
  public final TextView createMatch;

  /**
   * Holds the view with id R.id.indicator, a MagicIndicator from the hackware library.
   */
  @NonNull
  public final MagicIndicator indicator;

  /**
   * Holds the ViewPager with id R.id.pager.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Views arrive in field-name order, not in the order their ids are registered in the subclass's
   * slot table.
   */
  protected FragmentSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createMatch, MagicIndicator indicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createMatch = createMatch;
    this.indicator = indicator;
    this.pager = pager;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondBinding>inflateInternal(inflater, R.layout.fragment_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondBinding>inflateInternal(inflater, R.layout.fragment_second, null, false, component);
  }

  /**
   * view should be the root of a fragment_second hierarchy, because the lookup uses that layout
   * id.
   */
  public static FragmentSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding returned by the lookup to this type.
    return (FragmentSecondBinding)bind(component, view, R.layout.fragment_second);
  }
}
