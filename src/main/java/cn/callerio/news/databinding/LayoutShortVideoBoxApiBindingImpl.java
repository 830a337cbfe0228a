/*
 * Builds the binding for layout_short_video_box_api by mapping the root and four id-bearing
 * children into a five-slot array. It then hands the children to the parent constructor in that
 * constructor's parameter order. No variables or observed fields exist. mDirtyFlags, set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings under the instance
 * lock, is the only per-instance state.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutShortVideoBoxApiBindingImpl extends LayoutShortVideoBoxApiBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child id a slot index from 1 to 4; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.box_prompt_view, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.box_prompt, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.box_icon, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.box_message, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutShortVideoBoxApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutShortVideoBoxApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order, not by number: boxIcon from 3,
        // boxMessage from 4, boxPrompt from 2 and boxPromptView from 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root is not exposed publicly, so only this private field refers to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag mapBindings used is no longer needed, so it is cleared.
        this.mboundView0.setTag(null);
        // Ties root to this binding for later lookups from the view.
        setRootTag(root);
        // Called after all views are assigned, so the queued rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used because no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The views are only exposed, never written, so a pass just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
