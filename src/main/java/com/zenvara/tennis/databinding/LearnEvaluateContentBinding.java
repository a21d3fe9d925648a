/*
 * Declares the evaluation content views: a LearnCoachBlankModelView, a RecyclerView, a submit
 * Button and two included title bindings of type ModelCommonTitleBinding. The constructor stores
 * them and registers each included binding as contained in this one. The static inflate and bind
 * methods create or attach the binding for R.layout.learn_evaluate_content, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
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
import com.zenvara.tennis.view.model.LearnCoachBlankModelView;

public abstract class LearnEvaluateContentBinding extends ViewDataBinding {
  @NonNull
  public final LearnCoachBlankModelView coach;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button submit;

  @NonNull
  public final ModelCommonTitleBinding titleCoach;

  @NonNull
  public final ModelCommonTitleBinding titleEvaluate;

  /**
   * titleCoach and titleEvaluate are bindings rather than views; their roots live inside this
   * layout.
   */
  protected LearnEvaluateContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LearnCoachBlankModelView coach, RecyclerView list, Button submit, ModelCommonTitleBinding titleCoach, ModelCommonTitleBinding titleEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coach = coach;
    this.list = list;
    this.submit = submit;
    this.titleCoach = titleCoach;
    // setContainedBinding makes this binding the containing one for titleCoach, so rebind requests
    // from the child go through this parent; the same is done for titleEvaluate just below.
    setContainedBinding(this.titleCoach);
    this.titleEvaluate = titleEvaluate;
    setContainedBinding(this.titleEvaluate);
  }

  @NonNull
  public static LearnEvaluateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnEvaluateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnEvaluateContentBinding>inflateInternal(inflater, R.layout.learn_evaluate_content, root, attachToRoot, component);
  }

  @NonNull
  public static LearnEvaluateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnEvaluateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller adds the root to a container.
    return ViewDataBinding.<LearnEvaluateContentBinding>inflateInternal(inflater, R.layout.learn_evaluate_content, null, false, component);
  }

  public static LearnEvaluateContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnEvaluateContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the view.
    return (LearnEvaluateContentBinding)bind(component, view, R.layout.learn_evaluate_content);
  }
}
