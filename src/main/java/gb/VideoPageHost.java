package gb;

import android.os.Bundle;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.click.PageController;
import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * A page built around an ad video: it loads its texts (pageData) and hears when the video ends.
 */
public abstract class VideoPageHost extends BaseActivity2 implements PagePresenter.Host {

    public static class PageData {
        public PageConfig pageConfig = new PageConfig();
    }

    public SingleAdDetailResult adDetail;
    public final RewardState rewardState = new RewardState();
    public final PageData pageData = new PageData();
    public PageController pageController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        pageController = new PageController(this);
        pageController.load(adDetail);
    }

    /** The video ended, watched through or skipped (see rewardState). */
    public abstract void onVideoEnd();
}
