/*
 * Implements the chat detail binding by finding each view once, passing the views to the parent
 * constructor and tracking one dirty bit. mapBindings fills 12 slots, with the root LinearLayout
 * in slot 0 and eleven ids in slots 1 to 11. After the fields are set, the constructor clears the
 * root tag, stores the binding on the root and calls invalidateAll to schedule a first pass. The
 * layout has no variables and no stubs, so executeBindings only clears the dirty flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.callerio.news.R;

public class ActivityChatGptDetailLayBindingImpl extends ActivityChatGptDetailLayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.chat_detail_botton, 3);
        sViewsWithIds.put(R.id.chat_detail_topic_title, 4);
        sViewsWithIds.put(R.id.chat_detail_topic_hint_lay, 5);
        sViewsWithIds.put(R.id.chat_detail_topic1, 6);
        sViewsWithIds.put(R.id.chat_detail_topic2, 7);
        sViewsWithIds.put(R.id.chat_detail_topic3, 8);
        sViewsWithIds.put(R.id.chat_detail_topic4, 9);
        sViewsWithIds.put(R.id.chat_detail_edit_text, 10);
        sViewsWithIds.put(R.id.chat_detail_send_button, 11);
    }

    public ActivityChatGptDetailLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChatGptDetailLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] becomes the public rootView field, so no separate private root
        // field is needed; a mismatched view type under any id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[11]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[6]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[7]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[8]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.callerio.news.view.MultipleStatusView) bindings[1]
            );
        // Clears the layout tag mapBindings used to recognise the root.
        this.rootView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has; hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
        // Any variable id is accepted and ignored, and the call still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else to apply: the layout has no expressions and no nested bindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll call narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
