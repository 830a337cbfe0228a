/*
 * Builds the concrete binding for dialog_reward_gold_egg_preview. mapBindings scans the view tree
 * into a 13-slot array, with slot 0 the root FrameLayout and slots 1 to 12 the ids in
 * sViewsWithIds, and the private constructor casts those slots into the parent's fields. The
 * binding has no variables or observed fields, so the dirty-flag methods only track whether the
 * scheduled rebind has run.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogRewardGoldEggPreviewBindingImpl extends DialogRewardGoldEggPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the bindings array. R.id.marqueeView is slot 1 and R.id.iv_close is slot
    // 12, the highest, which is why the array has 13 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.marqueeView, 1);
    sViewsWithIds.put(R.id.background_image, 2);
    sViewsWithIds.put(R.id.text_red_group, 3);
    sViewsWithIds.put(R.id.red_pack_label, 4);
    sViewsWithIds.put(R.id.red_pack_text, 5);
    sViewsWithIds.put(R.id.text_coin_group, 6);
    sViewsWithIds.put(R.id.score_label, 7);
    sViewsWithIds.put(R.id.score_text, 8);
    sViewsWithIds.put(R.id.llayout_btn, 9);
    sViewsWithIds.put(R.id.img_video, 10);
    sViewsWithIds.put(R.id.text_btn, 11);
    sViewsWithIds.put(R.id.iv_close, 12);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogRewardGoldEggPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogRewardGoldEggPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, so slot 2 (background_image) comes first and slot
    // 1 (marqueeView) comes fifth.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.LinearLayout) bindings[9]
      , (com.gongwen.marqueen.MarqueeView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (cn.callerio.news.view.JdTextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (cn.callerio.news.view.JdTextView) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[3]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Runs under the instance lock, so a concurrent invalidateAll cannot interleave its write with
    // this reset.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
