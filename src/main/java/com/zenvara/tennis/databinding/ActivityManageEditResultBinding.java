/*
 * Exposes the views of activity_manage_edit_result as public final fields: two score EditTexts,
 * left and right player panels, a NoScrollListView with its title and container, note and more
 * sections, a save button and the included action bar. The protected constructor receives each
 * view from a subclass and registers the bar as a contained binding so its rebinds and lifecycle
 * follow this one. The static inflate and bind overloads resolve the layout id through
 * ViewDataBinding helpers, and the overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.widget.NoScrollListView;

public abstract class ActivityManageEditResultBinding extends androidx.databinding.ViewDataBinding {
    public final EditText aScore;
    public final EditText bScore;
    public final com.zenvara.tennis.databinding.CommonActionbarBinding bar;
    public final TextView edit;
    public final ImageView icLeft;
    public final ImageView icRight;
    public final ImageView icStateLeft;
    public final ImageView icStateRight;
    public final LinearLayout left;
    public final NoScrollListView list;
    /**
     * llEditBg is the layout's root view, so it is present whenever this binding exists.
     */
    public final LinearLayout llEditBg;
    public final LinearLayout llist;
    public final LinearLayout llnote;
    public final LinearLayout more;
    public final TextView nameLeft;
    public final TextView nameRight;
    public final TextView note;
    public final LinearLayout right;
    public final Button save;
    public final TextView score;
    public final LinearLayout title;
  protected ActivityManageEditResultBinding(Object _bindingComponent, View _root
      , int _localFieldCount, EditText aScore, EditText bScore
      , CommonActionbarBinding bar, TextView edit, ImageView icLeft, ImageView icRight
      , ImageView icStateLeft, ImageView icStateRight, LinearLayout left, NoScrollListView list
      , LinearLayout llEditBg, LinearLayout llist, LinearLayout llnote, LinearLayout more
      , TextView nameLeft, TextView nameRight, TextView note, LinearLayout right
      , Button save, TextView score, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aScore = aScore;
    this.bScore = bScore;
    this.bar = bar;
    // Must run after this.bar is assigned; it links the included bar so that pending bindings and
    // the lifecycle owner reach it.
    setContainedBinding(this.bar);
    this.edit = edit;
    this.icLeft = icLeft;
    this.icRight = icRight;
    this.icStateLeft = icStateLeft;
    this.icStateRight = icStateRight;
    this.left = left;
    this.list = list;
    this.llEditBg = llEditBg;
    this.llist = llist;
    this.llnote = llnote;
    this.more = more;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.note = note;
    this.right = right;
    this.save = save;
    this.score = score;
    this.title = title;
  }
  public static ActivityManageEditResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageEditResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityManageEditResultBinding>inflateInternal(inflater, R.layout.activity_manage_edit_result, root, attachToRoot, component);
  }
  public static ActivityManageEditResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageEditResultBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated tree is returned unattached and its root layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityManageEditResultBinding>inflateInternal(inflater, R.layout.activity_manage_edit_result, null, false, component);
  }
  public static ActivityManageEditResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageEditResultBinding bind(View view,
      Object component) {
    // The view must come from activity_manage_edit_result; the cast relies on DataBindingUtil
    // returning the binding for that layout id.
    return (ActivityManageEditResultBinding)bind(component, view, R.layout.activity_manage_edit_result);
  }
}
