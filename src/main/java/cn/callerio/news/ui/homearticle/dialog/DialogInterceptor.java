package cn.callerio.news.ui.homearticle.dialog;

/**
 * One link of the home dialog chain: returns true when it showed (or took care of) its dialog,
 * which ends the chain for this round.
 */
public interface DialogInterceptor {
    boolean handleRequest();
}
