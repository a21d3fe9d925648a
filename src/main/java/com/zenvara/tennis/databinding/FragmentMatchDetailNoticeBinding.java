package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentMatchDetailNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMatch;

  @NonNull
  public final RecyclerView rlNoticeList;

  @NonNull
  public final TextView tvMatchCategory;

  @NonNull
  public final TextView tvMatchName;

  @Bindable
  protected MatchNoticeVo mModel;

  protected FragmentMatchDetailNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvMatch, RecyclerView rlNoticeList, TextView tvMatchCategory, TextView tvMatchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMatch = cvMatch;
    this.rlNoticeList = rlNoticeList;
    this.tvMatchCategory = tvMatchCategory;
    this.tvMatchName = tvMatchName;
  }

  public abstract void setModel(@Nullable MatchNoticeVo model);

  @Nullable
  public MatchNoticeVo getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMatchDetailNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchDetailNoticeBinding>inflateInternal(inflater, R.layout.fragment_match_detail_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchDetailNoticeBinding>inflateInternal(inflater, R.layout.fragment_match_detail_notice, null, false, component);
  }

  public static FragmentMatchDetailNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchDetailNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMatchDetailNoticeBinding)bind(component, view, R.layout.fragment_match_detail_notice);
  }
}
