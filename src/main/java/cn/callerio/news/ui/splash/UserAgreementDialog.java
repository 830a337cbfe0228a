/*
 * Shows the agreement text with its two titles turned into links to web pages, plus two buttons
 * that each dismiss the dialog before running the caller's action. Either runnable may be null.
 * The static showDialog builds the dialog and shows it unless the activity is finishing.
 */
package cn.callerio.news.ui.splash;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.callerio.news.R;
import cn.callerio.news.network.URLConfig;
import cn.callerio.news.service.webview.WebViewPureFragment;
import com.component.common.core.control.preference.preference.PrefernceUtils;

/**
 * First-launch user agreement. "Agree" runs the caller's agree action, which goes on with the
 * launch, then records the acceptance (read by LauncherHelper.isPassUserAgreement), so later
 * launches go straight on; "disagree" runs the caller's disagree action. Not cancelable.
 */
public class UserAgreementDialog extends Dialog {

    private final Runnable agree;
    private final Runnable disagree;

    /**
     * The dialog is returned even when nothing was shown, so callers get the same object either
     * way.
     */
    public static UserAgreementDialog showDialog(Activity activity, Runnable agree, Runnable disagree) {
        UserAgreementDialog dialog = new UserAgreementDialog(activity, agree, disagree);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public UserAgreementDialog(@NonNull Activity activity, Runnable agree, Runnable disagree) {
        super(activity, R.style.dialog_Theme);
        this.agree = agree;
        this.disagree = disagree;
        // Back presses and outside taps are both off, so only the two buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the lookups below must follow it.
        setContentView(R.layout.dialog_user_agreement);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView content = findViewById(R.id.tv_agreement_content);
        content.setText(buildContent());
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_agreement_agree).setOnClickListener(v -> {
            dismiss();
            if (agree != null) agree.run();
            PrefernceUtils.setBoolean(0, true);
        });
        findViewById(R.id.tv_agreement_disagree).setOnClickListener(v -> {
            dismiss();
            if (disagree != null) disagree.run();
        });
    }

    private CharSequence buildContent() {
        String text = getContext().getString(R.string.user_agreement_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each title is linked only at its first place in the text; a title missing from the
        // string stays plain.
        link(builder, text, "《用户协议》", URLConfig.USER_PROTOCOL);
        link(builder, text, "《隐私政策》", URLConfig.YIN_SE);
        return builder;
    }

    private void link(SpannableStringBuilder builder, String text, String word, final String url) {
        // The builder holds the same characters as text, so an index into text marks the same span
        // in the builder.
        int start = text.indexOf(word);
        if (start < 0) return;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page title is the word without its outer brackets: 《用户协议》 gives 用户协议.
                WebViewPureFragment.start(getContext(), word.substring(1, word.length() - 1), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links take a fixed colour and no underline, overriding the text's own style.
                ds.setColor(0xFFF5402B);
                ds.setUnderlineText(false);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
