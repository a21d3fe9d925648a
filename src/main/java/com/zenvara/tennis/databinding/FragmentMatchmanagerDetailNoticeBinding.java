/*
 * Declares view handles for the fragment_matchmanager_detail_notice layout plus a bindable
 * MatchNoticeVo model. Callers get an instance through inflate or bind, then pass in a model with
 * setModel, either directly or through setVariable on the concrete binding. getModel returns
 * whatever was last set, including null. The view fields are fixed at construction, while mModel
 * can change at any time.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MatchNoticeVo;

public abstract class FragmentMatchmanagerDetailNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balance;

  @NonNull
  public final CardView cvMatchNotice;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlMatchManagerNoticeContainer;

  @NonNull
  public final RecyclerView rlNoticeList;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvMatchCategory;

  @NonNull
  public final TextView tvMatchName;

  /**
   * Holds the last model passed to setModel and stays null until one is set. It is protected so
   * the subclass can assign it.
   */
  @Bindable
  protected MatchNoticeVo mModel;

  /**
   * Parameters are in alphabetical field order, balance first and tvMatchName last. The subclass
   * must pass its views in exactly that order.
   */
  protected FragmentMatchmanagerDetailNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout balance, CardView cvMatchNotice, ImageView ivShare,
      RelativeLayout rlMatchManagerNoticeContainer, RecyclerView rlNoticeList, ScrollView sl,
      Button submit, TextView tvMatchCategory, TextView tvMatchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.cvMatchNotice = cvMatchNotice;
    this.ivShare = ivShare;
    this.rlMatchManagerNoticeContainer = rlMatchManagerNoticeContainer;
    this.rlNoticeList = rlNoticeList;
    this.sl = sl;
    this.submit = submit;
    this.tvMatchCategory = tvMatchCategory;
    this.tvMatchName = tvMatchName;
  }

  /**
   * Implemented by the concrete binding and accepts null.
   */
  public abstract void setModel(@Nullable MatchNoticeVo model);

  @Nullable
  public MatchNoticeVo getModel() {
    return mModel;
  }

  /**
   * Supplies the default component; with attachToRoot true the inflated view is added to root at
   * once.
   */
  @NonNull
  public static FragmentMatchmanagerDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchmanagerDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchmanagerDetailNoticeBinding>inflateInternal(inflater, R.layout.fragment_matchmanager_detail_notice, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static FragmentMatchmanagerDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchmanagerDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchmanagerDetailNoticeBinding>inflateInternal(inflater, R.layout.fragment_matchmanager_detail_notice, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from this layout. The overload below casts the result to
   * this type.
   */
  public static FragmentMatchmanagerDetailNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchmanagerDetailNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMatchmanagerDetailNoticeBinding)bind(component, view, R.layout.fragment_matchmanager_detail_notice);
  }
}
