/*
 * Concrete binding for dialog_short_video_reward_get. A single walk of the tree fills an 11-slot
 * array with the root and ten id-bearing views, and the constructor casts those slots into the
 * parent's fields and tags the root with this binding. With no variables or expressions in the
 * layout, invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty
 * flag.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogShortVideoRewardGetBindingImpl extends DialogShortVideoRewardGetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table: content_group at 2 becomes contentGroup, and text_money
        // at 8 becomes the TickerView field. Index 0 stays reserved for the root.
        sViewsWithIds.put(R.id.cst_content, 1);
        sViewsWithIds.put(R.id.content_group, 2);
        sViewsWithIds.put(R.id.img_title, 3);
        sViewsWithIds.put(R.id.img_light, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.img_box, 6);
        sViewsWithIds.put(R.id.llayout_moeny, 7);
        sViewsWithIds.put(R.id.text_money, 8);
        sViewsWithIds.put(R.id.text_btn, 9);
        sViewsWithIds.put(R.id.img_dismiss, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogShortVideoRewardGetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten mapped ids plus the root. The count must be at least the largest slot
        // number plus one, or the casts below fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogShortVideoRewardGetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is checked at run time, so if the layout gives text_money a view that is not a
        // TickerView, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.robinhood.ticker.TickerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it; setRootTag then stores the
        // binding under its own key.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
