/*
 * Builds the concrete binding for dialog_return_user_c_read_layout. mapBindings walks the view
 * tree once and fills a 15-slot array: slot 0 is the root ConstraintLayout and slots 1 to 14 are
 * the views listed in sViewsWithIds. The private constructor casts those slots to the view types
 * the parent class expects and then marks the binding dirty. The binding holds no variables or
 * observable fields, so executeBindings only clears mDirtyFlags.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogReturnUserCReadLayoutBindingImpl extends DialogReturnUserCReadLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. For example, R.id.text_moeny is slot 8,
    // which the constructor casts to JdTextView and passes as textMoeny.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_bg, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.bg_center, 3);
    sViewsWithIds.put(R.id.text_top_group, 4);
    sViewsWithIds.put(R.id.text_top, 5);
    sViewsWithIds.put(R.id.img_close, 6);
    sViewsWithIds.put(R.id.price_group, 7);
    sViewsWithIds.put(R.id.text_moeny, 8);
    sViewsWithIds.put(R.id.progress_group, 9);
    sViewsWithIds.put(R.id.tips, 10);
    sViewsWithIds.put(R.id.button, 11);
    sViewsWithIds.put(R.id.text_btn, 12);
    sViewsWithIds.put(R.id.bottom_line, 13);
    sViewsWithIds.put(R.id.iv_head, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogReturnUserCReadLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 covers the root at slot 0 plus the highest mapped slot, 14; adding an id with a
    // higher slot needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private DialogReturnUserCReadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: bgCenter is slot
    // 3 and is passed before content, which is slot 2.
    super(bindingComponent, root, 0
      , (cn.callerio.news.basic.widget.roundview.RoundFrameLayout) bindings[3]
      , (android.widget.Space) bindings[13]
      , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[11]
      , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.LinearLayout) bindings[7]
      , (com.airbnb.lottie.LottieAnimationView) bindings[9]
      , (android.widget.TextView) bindings[12]
      , (cn.callerio.news.view.JdTextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[10]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil can find the binding from the
    // view later.
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
