/*
 * Wraps the fragment's web-view layout so each view is reachable as a typed field. The static
 * tables tell mapBindings which of 41 slots each view lands in, and the constructor casts every
 * slot into the parent binding's fields. One included layout is kept as a child binding. A single
 * dirty-flag word, guarded by this object's monitor, records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it and then runs the
 * child's bindings. Change reports, invalidation, pending checks and the lifecycle owner all pass
 * through to that child.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentX5WebviewBindingImpl extends FragmentX5WebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 41 matches the slot count later passed to mapBindings; of those slots only slot
        // 1 is given includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Inside the view in slot 1, the include tagged timed_record_layout is inflated as its own
        // binding and stored in slot 2, which the constructor casts to TimedRecordLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"timed_record_layout"},
            new int[] {2},
            new int[] {cn.callerio.news.R.layout.timed_record_layout});
        // Maps resource ids to slots for views found by id; slots 0 and 1 are absent because those
        // two views are found by their binding tags, and slot 2 is filled by the include. For
        // example iv_back goes to slot 4, which the constructor casts to GrayImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.rl_title, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_back, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_close, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_title, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.fv_frame, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.webview_container, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.redpack_progress, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.reg_req_code_gif_view, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.article_record_hint_layout, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.article_record_hint_text, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.ci_main, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.rl_yi_you, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.view_divider, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.rl_game, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_refresh, 17);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_close, 18);
        sViewsWithIds.put(cn.callerio.news.R.id.rl_game2, 19);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_refresh2, 20);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_close2, 21);
        sViewsWithIds.put(cn.callerio.news.R.id.fl_ad, 22);
        sViewsWithIds.put(cn.callerio.news.R.id.fl_ad_top, 23);
        sViewsWithIds.put(cn.callerio.news.R.id.fl_ad_landscape_top, 24);
        sViewsWithIds.put(cn.callerio.news.R.id.flAdLandscapeBottom, 25);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoRoot, 26);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoTitle, 27);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoContainer, 28);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoContent, 29);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoResult, 30);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoLoading, 31);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoReplay, 32);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoCountDown, 33);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoIcon, 34);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoPrompt, 35);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoDivider, 36);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoClose, 37);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoLottie, 38);
        sViewsWithIds.put(cn.callerio.news.R.id.teachingVideoAction, 39);
        // Slot 40 is the highest index used, so the 41-slot array passed to mapBindings has just
        // enough room for it.
        sViewsWithIds.put(cn.callerio.news.R.id.count_down_view, 40);
    }

    /**
     * Walks root once to fill the slot array, then hands the array to the private constructor;
     * root must be the inflated root of this layout for its tags and ids to line up with the
     * tables.
     */
    public FragmentX5WebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentX5WebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included binding registered
        // below as field 0. Each slot is cast to the type the parent field expects, so a layout
        // change that swaps a view's class makes the matching cast fail here at construction.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (cn.callerio.news.ui.taskcenter.view.NewcomerCountDownView) bindings[40]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (cn.callerio.news.view.FrameView) bindings[7]
            , (cn.callerio.news.view.GrayImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[16]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[19]
            , (cn.callerio.news.basic.widget.DivideRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.ProgressBar) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (cn.callerio.news.view.CustomVideoView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (cn.callerio.news.databinding.TimedRecordLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these two views.
        this.nonVideoLayout.setTag(null);
        this.rlViewContainer.setTag(null);
        // Registers the include as local field 0, so its changes reach onFieldChange and it is
        // rebound as part of this binding.
        setContainedBinding(this.timedRecordLayout);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Java runs field initializers before this body, so the all-ones initial flag word is
        // replaced here by the flag invalidateAll sets, and the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the catch-all bit; a pending 0x1 from the child is
                // overwritten, which changes nothing because executeBindings clears the whole word
                // without reading single bits.
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also refreshes the included layout.
        timedRecordLayout.invalidateAll();
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers take, so a flag set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's own pending work counts here too, since executeBindings is what drives it.
        if (timedRecordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled: both arguments are ignored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        timedRecordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTimedRecordLayout((cn.callerio.news.databinding.TimedRecordLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimedRecordLayout(cn.callerio.news.databinding.TimedRecordLayoutBinding TimedRecordLayout, int fieldId) {
        // Field id 0 means all properties of the child changed; only that case sets flag 0x1, and
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child is bound, so a change arriving during this pass
            // marks the binding dirty again instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        // Treat timedRecordLayout as @NonNull
        executeBindingsOn(timedRecordLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timedRecordLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
