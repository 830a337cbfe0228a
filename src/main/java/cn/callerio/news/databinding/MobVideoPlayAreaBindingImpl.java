/*
 * Concrete binding for R.layout.mob_video_play_area. One mapBindings pass collects the root and
 * nine id-tagged views into a 10-slot array, which the private constructor casts and forwards to
 * MobVideoPlayAreaBinding. The root goes into clVideoPlayAreaContainer, so no separate root field
 * is kept. With no variables or observables, the dirty flags only record whether the first empty
 * binding pass has run.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

@SuppressWarnings("unchecked")
public class MobVideoPlayAreaBindingImpl extends MobVideoPlayAreaBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 must stay unique and below the array size of 10; for example,
        // R.id.iv_video_play_area_delete is slot 8 and is read back as ivVideoPlayAreaDelete.
        sViewsWithIds.put(R.id.fl_video_play_area_material, 1);
        sViewsWithIds.put(R.id.cl_video_play_area_material, 2);
        sViewsWithIds.put(R.id.iv_video_play_area_picture, 3);
        sViewsWithIds.put(R.id.iv_video_play_area_platform, 4);
        sViewsWithIds.put(R.id.tv_video_play_area_title, 5);
        sViewsWithIds.put(R.id.tv_video_play_area_desc, 6);
        sViewsWithIds.put(R.id.tv_video_play_area_action, 7);
        sViewsWithIds.put(R.id.iv_video_play_area_delete, 8);
        sViewsWithIds.put(R.id.fl_video_play_area_template, 9);
    }

    /**
     * -1 marks every bit dirty until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public MobVideoPlayAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MobVideoPlayAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        // Clears the root's layout tag; setRootTag then ties this binding to the root view so it
        // can be looked up from it.
        this.clVideoPlayAreaContainer.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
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
            // Nonzero, including the initial -1, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
}
