/*
 * Base for layout-driven dialogs: the constructor sets the subclass's layout, makes the dialog
 * non-cancelable and runs initViews, then bindData. These overrides run from the super
 * constructor, before the subclass's own field initializers. show stretches the window to full
 * screen after showing and swallows any error from either step.
 */
package ex;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.meltara.speech.voicereadsdk.R;

public abstract class TemplateDialog extends BaseDialog2 {
    public final String tag;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
    public View.OnClickListener closeClickListener;

    public TemplateDialog(Context context, String logTag) {
        super(context, R.style.xlx_voice_dialog);
        tag = logTag;
        // getLayoutId is called here, so it must not rely on subclass fields.
        setContentView(getLayoutId());
        setCancelable(false);
        init();
    }

    public void init() {
        this.initViews();
        this.bindData();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void bindData();

    @Override
    public void show() {
        try {
            super.show();

            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(attributes);
        }catch (Throwable throwable) {
            //防止崩溃
        }
    }
}
