/*
 * Binds a layout of 108 views that has no binding variables or expressions. The static table maps
 * 107 view ids to array slots, and mapBindings fills an array of 108 slots from the inflated view
 * tree, with the root at slot 0. The private constructor then casts each slot to its widget type
 * and hands it to the matching superclass field. The dirty flag starts with every bit set,
 * invalidateAll lowers it to 1 and requests a rebind, and executeBindings clears it to 0 without
 * touching any view. So hasPendingBindings is true from construction until that first pass, and
 * again after each invalidateAll. Every read and write of the flag happens under the instance
 * lock.
 */
package cn.callerio.news.databinding;

import android.view.View;

import cn.callerio.news.R;

/**
 * This class keeps only the root view reference and the dirty flag; every other view reference
 * lives in LayoutTaskcenter7daySignBinding and is passed in through its constructor.
 */
public class LayoutTaskcenter7daySignBindingImpl extends LayoutTaskcenter7daySignBinding {

    /**
     * Null means no included layouts get bindings of their own, so mapBindings resolves only plain
     * views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This table is read by mapBindings: each key is an R.id value and each value is the index in
     * the bindings array where that view is stored.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 107 with no gaps or repeats, which is why mapBindings is asked for
        // 108 slots. Adding a view means giving it slot 108, raising that count to 109 and passing
        // bindings[108] to the matching superclass parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id layout_sign_container lands in bindings[1] and is passed
        // to the superclass as a RoundConstraintLayout.
        sViewsWithIds.put(R.id.layout_sign_container, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.rcy_container, 3);
        sViewsWithIds.put(R.id.llayout_btn, 4);
        sViewsWithIds.put(R.id.withdraw_task_container, 5);
        sViewsWithIds.put(R.id.head_bg, 6);
        sViewsWithIds.put(R.id.back_remain_days, 7);
        // The three repeated cards each take seven consecutive slots in the order child_item,
        // icon, price, title, desc, button, button_light: card 1 starts at 8, card 2 at 15 and
        // card 3 at 22.
        sViewsWithIds.put(R.id.child_item1, 8);
        sViewsWithIds.put(R.id.icon1, 9);
        sViewsWithIds.put(R.id.price1, 10);
        sViewsWithIds.put(R.id.title1, 11);
        sViewsWithIds.put(R.id.desc1, 12);
        sViewsWithIds.put(R.id.button1, 13);
        sViewsWithIds.put(R.id.button_light1, 14);
        sViewsWithIds.put(R.id.child_item2, 15);
        sViewsWithIds.put(R.id.icon2, 16);
        sViewsWithIds.put(R.id.price2, 17);
        sViewsWithIds.put(R.id.title2, 18);
        sViewsWithIds.put(R.id.desc2, 19);
        sViewsWithIds.put(R.id.button2, 20);
        sViewsWithIds.put(R.id.button_light2, 21);
        sViewsWithIds.put(R.id.child_item3, 22);
        sViewsWithIds.put(R.id.icon3, 23);
        sViewsWithIds.put(R.id.price3, 24);
        sViewsWithIds.put(R.id.title3, 25);
        sViewsWithIds.put(R.id.desc3, 26);
        sViewsWithIds.put(R.id.button3, 27);
        sViewsWithIds.put(R.id.button_light3, 28);
        sViewsWithIds.put(R.id.withdraw_task_head_anchor, 29);
        sViewsWithIds.put(R.id.withdraw_task_head, 30);
        sViewsWithIds.put(R.id.withdraw_task_progress, 31);
        sViewsWithIds.put(R.id.dailyWithdrawContrain, 32);
        sViewsWithIds.put(R.id.taskVideoImage, 33);
        sViewsWithIds.put(R.id.taskVideoTitle, 34);
        sViewsWithIds.put(R.id.taskTitle, 35);
        sViewsWithIds.put(R.id.taskProgress, 36);
        sViewsWithIds.put(R.id.taskStateBtn, 37);
        sViewsWithIds.put(R.id.taskNewUserWithDraw, 38);
        sViewsWithIds.put(R.id.taskWithDrawImage, 39);
        sViewsWithIds.put(R.id.img_left, 40);
        sViewsWithIds.put(R.id.taskWithDrawMoneyText, 41);
        sViewsWithIds.put(R.id.taskWithDrawTopTitle, 42);
        sViewsWithIds.put(R.id.taskWithDrawTitle, 43);
        sViewsWithIds.put(R.id.taskWithDrawBtn, 44);
        sViewsWithIds.put(R.id.taskWithDraw, 45);
        sViewsWithIds.put(R.id.taskDrawImage, 46);
        sViewsWithIds.put(R.id.taskDrawImageTop, 47);
        sViewsWithIds.put(R.id.taskDrawImageTopBg, 48);
        sViewsWithIds.put(R.id.taskDrawImageTopText, 49);
        sViewsWithIds.put(R.id.taskDrawProgress, 50);
        sViewsWithIds.put(R.id.progress_icon, 51);
        sViewsWithIds.put(R.id.taskDrawProgressText, 52);
        sViewsWithIds.put(R.id.taskDrawImage2, 53);
        sViewsWithIds.put(R.id.taskDrawImage3, 54);
        sViewsWithIds.put(R.id.taskWithDrawTopImage, 55);
        sViewsWithIds.put(R.id.taskDrawProgressText2, 56);
        // The groups title_group1, title_group2 and title_group3 start at slots 57, 64 and 71, and
        // each is followed by its own drawTitle, tv_button, icon_type, score and taskDrawBtn
        // entries.
        sViewsWithIds.put(R.id.title_group1, 57);
        sViewsWithIds.put(R.id.drawTitle1, 58);
        sViewsWithIds.put(R.id.tv_button1, 59);
        sViewsWithIds.put(R.id.icon_type1, 60);
        sViewsWithIds.put(R.id.score1, 61);
        sViewsWithIds.put(R.id.taskDrawBtn1, 62);
        sViewsWithIds.put(R.id.title_line1, 63);
        sViewsWithIds.put(R.id.title_group2, 64);
        sViewsWithIds.put(R.id.drawTitle2, 65);
        sViewsWithIds.put(R.id.tv_button2, 66);
        sViewsWithIds.put(R.id.icon_type2, 67);
        sViewsWithIds.put(R.id.score2, 68);
        sViewsWithIds.put(R.id.taskDrawBtn2, 69);
        sViewsWithIds.put(R.id.title_line2, 70);
        sViewsWithIds.put(R.id.title_group3, 71);
        sViewsWithIds.put(R.id.drawTitle3, 72);
        sViewsWithIds.put(R.id.tv_button3, 73);
        sViewsWithIds.put(R.id.icon_type3, 74);
        sViewsWithIds.put(R.id.score3, 75);
        sViewsWithIds.put(R.id.taskDrawBtn3, 76);
        sViewsWithIds.put(R.id.dailyWithdrawContrain2, 77);
        sViewsWithIds.put(R.id.left_group, 78);
        sViewsWithIds.put(R.id.left_icon, 79);
        sViewsWithIds.put(R.id.left_title, 80);
        sViewsWithIds.put(R.id.left_desc, 81);
        sViewsWithIds.put(R.id.left_btn, 82);
        sViewsWithIds.put(R.id.right_group, 83);
        sViewsWithIds.put(R.id.right_icon, 84);
        sViewsWithIds.put(R.id.right_title, 85);
        sViewsWithIds.put(R.id.right_desc, 86);
        sViewsWithIds.put(R.id.right_btn, 87);
        sViewsWithIds.put(R.id.new_user_read_layout, 88);
        sViewsWithIds.put(R.id.new_user_read_header, 89);
        sViewsWithIds.put(R.id.new_user_read_title, 90);
        sViewsWithIds.put(R.id.new_user_read_progress, 91);
        sViewsWithIds.put(R.id.new_user_read_icon1, 92);
        sViewsWithIds.put(R.id.new_user_read_icon2, 93);
        sViewsWithIds.put(R.id.new_user_read_icon3, 94);
        sViewsWithIds.put(R.id.new_user_read_icon3_text, 95);
        sViewsWithIds.put(R.id.new_user_read_tips1, 96);
        sViewsWithIds.put(R.id.new_user_read_tips2, 97);
        sViewsWithIds.put(R.id.new_user_read_tips3, 98);
        sViewsWithIds.put(R.id.new_user_read_price1, 99);
        sViewsWithIds.put(R.id.new_user_read_price2, 100);
        sViewsWithIds.put(R.id.new_user_read_price3, 101);
        sViewsWithIds.put(R.id.ll_task_container, 102);
        sViewsWithIds.put(R.id.rv_task_group, 103);
        sViewsWithIds.put(R.id.rv_task, 104);
        sViewsWithIds.put(R.id.iv_head, 105);
        sViewsWithIds.put(R.id.btn_task_expand, 106);
        // Slot 107 is the highest index, which is why the array has 108 slots; the constructor
        // casts bindings[107] to Space.
        sViewsWithIds.put(R.id.reward_container_tips_area, 107);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and places the root at slot 0. It places each
     * view whose id appears in sViewsWithIds at its mapped slot, then hands the filled array to
     * the private constructor.
     */
    public LayoutTaskcenter7daySignBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array; it is private so the array always comes from mapBindings with the
     * matching size and table.
     */
    private LayoutTaskcenter7daySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass constructor parameters, not slot order.
        // Each cast must match both the widget declared in the layout and its parameter position,
        // and a wrong type throws ClassCastException here. For example, the first view argument is
        // bindings[7] (back_remain_days) cast to RoundTextView, followed by bindings[106]
        // (btn_task_expand) cast to TextView. The leading 0 says no observable fields are tracked,
        // which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[8]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[15]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[22]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.TextView) bindings[2]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[78]
            , (com.airbnb.lottie.LottieAnimationView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[102]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[89]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[92]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[93]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[94]
            , (cn.callerio.news.view.JdTextView) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (com.airbnb.lottie.LottieAnimationView) bindings[91]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (cn.callerio.news.view.BoldItalicTextView) bindings[90]
            , (cn.callerio.news.view.JdTextView) bindings[10]
            , (cn.callerio.news.view.JdTextView) bindings[17]
            , (cn.callerio.news.view.JdTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (cn.callerio.news.view.RecycleViewWithVp2) bindings[3]
            , (android.widget.Space) bindings[107]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[83]
            , (com.airbnb.lottie.LottieAnimationView) bindings[84]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.recyclerview.widget.RecyclerView) bindings[104]
            , (android.widget.FrameLayout) bindings[103]
            , (cn.callerio.news.view.JdTextView) bindings[61]
            , (cn.callerio.news.view.JdTextView) bindings[68]
            , (cn.callerio.news.view.JdTextView) bindings[75]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[76]
            , (android.widget.LinearLayout) bindings[46]
            , (com.airbnb.lottie.LottieAnimationView) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (cn.callerio.news.view.JdTextView) bindings[49]
            , (com.airbnb.lottie.LottieAnimationView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[38]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (cn.callerio.news.view.JdTextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[71]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[70]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[59]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[66]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[73]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.view.View) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            );
        // Slot 0 always holds the root itself, cast to the ConstraintLayout type the layout uses
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the data binding library can hand back this
        // same instance for that view later.
        setRootTag(root);
        // Must come last, once every field is set: it marks the binding dirty and schedules the
        // first pass, which for this layout only clears the flag.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and schedules a rebind; the flag is written under the same
     * lock that hasPendingBindings and executeBindings use.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never tests individual bits, so the single bit 0 is enough to
                // mean "work pending".
                mDirtyFlags = 0x1L;
        }
        // This runs after the synchronized block, so the lock is not held while the rebind is
        // scheduled. The call queues executeBindings for later instead of running it now.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, by reading the dirty flag under the instance lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero either because the all-ones starting value or an invalidateAll
            // has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value, including null, are ignored and true
     * is returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only resets the flag and
     * hasPendingBindings turns false. Views keep their inflated state until other code changes
     * them through the superclass fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
