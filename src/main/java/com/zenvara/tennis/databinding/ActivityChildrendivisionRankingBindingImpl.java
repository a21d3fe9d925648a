/*
 * Binds the children-division ranking layout to an object that holds direct references to its
 * views and to two included layouts, the action bar and the ranking header. The constructor
 * resolves each view by slot from the id tables, then invalidates so that a first rebind is
 * requested. A long of dirty bits, guarded by synchronizing on this, records what changed:
 * setMatchValue sets one bit, a change reported by either include sets another, and
 * executeBindings clears them all before running the includes' pending bindings.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvara.tennis.BR;
import com.zenvara.tennis.R;

public class ActivityChildrendivisionRankingBindingImpl extends ActivityChildrendivisionRankingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fourteen slots: slot 0 is the root LinearLayout, slots 1 and 2 are the two includes, and
    // slots 3 to 13 are the views in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Both includes sit under the root (slot 0). The action bar goes to slot 1 and the header to
    // slot 2, and each is inflated from its matching layout resource.
    sIncludes.setIncludes(0,
        new String[] {"common_actionbar", "header_zone_ranking_adult_children"},
        new int[] {1, 2},
        new int[] {R.layout.common_actionbar, R.layout.header_zone_ranking_adult_children});
    // Maps each view id to its slot. For example, the view with id icon is stored at slot 3 and is
    // later cast to CircleImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.llBg, 4);
    sViewsWithIds.put(R.id.llContent, 5);
    sViewsWithIds.put(R.id.llMine, 6);
    sViewsWithIds.put(R.id.lvList, 7);
    sViewsWithIds.put(R.id.name, 8);
    sViewsWithIds.put(R.id.num, 9);
    sViewsWithIds.put(R.id.refreshLayout, 10);
    sViewsWithIds.put(R.id.tvScore, 11);
    sViewsWithIds.put(R.id.tvTime, 12);
    sViewsWithIds.put(R.id.viewpoint, 13);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityChildrendivisionRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills the 14-slot array from the two tables above. The private
    // constructor then reads the views out of it by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityChildrendivisionRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields, which matches the two cases in onFieldChange.
    // The arguments follow the parent constructor's parameter order, not slot order.
    super(bindingComponent, root, 2
      , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
      , (com.zenvara.tennis.databinding.HeaderZoneRankingAdultChildrenBinding) bindings[2]
      , (com.zenvara.tennis.view.widget.CircleImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.ListView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (com.andview.refreshview.XRefreshView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.view.View) bindings[13]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag. setRootTag then stores this binding on the root, so a binding lookup
    // for this root returns this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with just bit 0x8 and schedules the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. Any bits already set are dropped, and only bit 0x8
      // remains until something else marks a change.
      mDirtyFlags = 0x8L;
    }
    bar.invalidateAll();
    headerZoneRankingChildren.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked first, under the lock. The includes are asked only when no own bit
      // is set, and one include with pending bindings is enough to return true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bar.hasPendingBindings()) {
      return true;
    }
    if (headerZoneRankingChildren.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the matchValue variable id is accepted. Any other id leaves the state unchanged and
    // returns false.
    if (BR.matchValue == variableId) {
      setMatchValue((com.zenvara.tennis.http.entity.GameValueFirstResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMatchValue(@Nullable com.zenvara.tennis.http.entity.GameValueFirstResult MatchValue) {
    this.mMatchValue = MatchValue;
    synchronized(this) {
      // Bit 0x4 marks matchValue as changed. It is set under the lock before the property change
      // is announced and the rebind is requested.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.matchValue);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives both includes the same owner, so they observe with this screen's lifecycle.
    bar.setLifecycleOwner(lifecycleOwner);
    headerZoneRankingChildren.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the action bar and 1 is the header, the two fields counted in the
    // constructor. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
      case 1 :
        return onChangeHeaderZoneRankingChildren((com.zenvara.tennis.databinding.HeaderZoneRankingAdultChildrenBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
    // Only a change to all properties (BR._all) of the included binding counts. It sets bit 0x1
    // and returns true; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderZoneRankingChildren(com.zenvara.tennis.databinding.HeaderZoneRankingAdultChildrenBinding HeaderZoneRankingChildren, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the includes run. A change that arrives while they execute
      // therefore sets a fresh bit and is handled by the next pass.
      mDirtyFlags = 0;
    }
    // Runs each include's pending bindings, the action bar first and then the header.
    executeBindingsOn(bar);
    executeBindingsOn(headerZoneRankingChildren);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bar
      flag 1 (0x2L): headerZoneRankingChildren
      flag 2 (0x4L): matchValue
      flag 3 (0x8L): null
  flag mapping end*/
}
