/*
 * Hosts one top-level feed channel. When it has sub-channels, a horizontal channel strip drives a
 * ViewPager2 that cannot be swiped, with one page per sub-channel. Otherwise it adds a single
 * ArticleFeedItemFragment labelled "全部" under a fixed tag. The callback lets these children
 * control this fragment's pull-to-refresh layout and refresh hint. Pull-to-refresh and onOperate
 * are routed to the current page or to the single fragment. Arguments are read in onCreate, views
 * are bound in onViewCreated, and setup runs in onActivityCreated.
 */
package cn.callerio.news.ui.homearticle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.callerio.news.R;
import cn.callerio.news.basic.imageload.ImageLoaderHelper;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.listener.OnArticleFeedRefreshListener;
import cn.callerio.news.listener.OperatListener;
import cn.callerio.news.model.ChannelItem;
import cn.callerio.news.model.HomeBannerConfigBean;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.bean.content.SensorClickSecondChannelParam;
import cn.callerio.news.ui.homearticle.adapter.ArticleFeedChannelAdapter;
import cn.callerio.news.ui.homearticle.adapter.HomeFeedListPagerAdapter;
import cn.callerio.news.ui.homearticle.articledetail.BaseDetailFragment;
import cn.callerio.news.ui.homearticle.helper.RefreshDownHelper;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class ArticleFeedListFragment extends BaseDetailFragment implements OperatListener {

    private RecyclerView mRecyclerChannel;
    private ImageView bannerImage;
    private View mFlRefreshData;
    private TextView mTvRefreshContent;
    private ViewPager2 mViewPager;

    private RefreshLayout refreshLayout;

    private HomeFeedListPagerAdapter mPagerAdapter;
    private ArrayList<ChannelItem> catChannels; //子频道的数据
    /**
     * Set only in the no-sub-channel branch of initView, so it stays null when the pager is used.
     */
    private ArticleFeedItemFragment singleFragment;
    private int catId;
    private String catName;

    /**
     * channelItem must be non-null; a null or empty sub_category leads initView to the
     * single-fragment path.
     */
    public static ArticleFeedListFragment newInstance(ChannelItem channelItem) {
        ArticleFeedListFragment fragment = new ArticleFeedListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("channelItems", channelItem.sub_category);
        args.putInt("catId", channelItem.id);
        args.putString("catName", channelItem.name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Given to the pager adapter or the single fragment, so child pages can show the hint, end the
     * refresh or start one on the shared refreshLayout. refreshLayout is bound in onViewCreated,
     * before initView hands this callback to any child.
     */
    private OnArticleFeedRefreshListener callback = new OnArticleFeedRefreshListener() {


        /**
         * 刷新提示语
         */
        @Override
        public void onRefreshHint(String hint) {
            RefreshDownHelper.show(mFlRefreshData, mTvRefreshContent, hint);
        }

        @Override
        public void onRefreshFinish() {
            refreshLayout.finishRefresh();
        }

        @Override
        public void OnAutoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
            refreshLayout.autoRefresh(delayed, duration, dragRate, animationOnly);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, catId stays 0 and catName and catChannels stay null, so the
        // single-fragment path is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getInt("catId");
            catName = bundle.getString("catName");
            catChannels = bundle.getParcelableArrayList("channelItems");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_feed_channel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerChannel = view.findViewById(R.id.recycleChannel);
        mFlRefreshData = view.findViewById(R.id.fl_refresh_data_layout);
        mTvRefreshContent = view.findViewById(R.id.tv_refresh_content);
        mViewPager = view.findViewById(R.id.vp_article_feed);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        bannerImage = view.findViewById(R.id.home_feed_top_banner);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        // Rebuilt from the stored id and name to serve as the parent channel passed to every child
        // page or fragment.
        ChannelItem channelItem = new ChannelItem();
        channelItem.name = catName;
        channelItem.id = catId;
        initTopBannerView();
        if (catChannels != null && catChannels.size() > 0) {
            mRecyclerChannel.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mRecyclerChannel.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            // Tapping a sub-channel jumps the pager to the same index without animation and tracks
            // the sub-channel under the parent name.
            ArticleFeedChannelAdapter channelAdapter = new ArticleFeedChannelAdapter(getActivity(), mRecyclerChannel, catChannels, (channel, position) -> {
                mViewPager.setCurrentItem(position, false);
                SensorsUtils.track(new SensorClickSecondChannelParam("首页", position, String.valueOf(channel.id), channel.name, catName));
                return null;
            });
            mRecyclerChannel.setAdapter(channelAdapter);

            mPagerAdapter = new HomeFeedListPagerAdapter(this, catChannels, channelItem, callback);
            // With swiping off, pages change only through the channel strip, which keeps the strip
            // and the pager in step.
            mViewPager.setUserInputEnabled(false);//设置不可滑动
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setCurrentItem(0, false);
        } else {
            mRecyclerChannel.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            ChannelItem allSubChannel = new ChannelItem();
            allSubChannel.name = "全部";
            allSubChannel.id = 0;
            // Reuses a child already restored under this tag, so a second copy is not added. The
            // callback is attached again because it belongs to this fragment instance.
            singleFragment = (ArticleFeedItemFragment) getChildFragmentManager().findFragmentByTag(ArticleFeedItemFragment.class.getName());
            if (singleFragment != null) {
                singleFragment.setRefreshListener(callback);
                return;
            }
            singleFragment = ArticleFeedItemFragment.newInstance(channelItem, allSubChannel);
            singleFragment.setRefreshListener(callback);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_list_container, singleFragment, ArticleFeedItemFragment.class.getName());
            // Allows the add even after state is saved; the tag lookup above picks up any restored
            // instance next time.
            transaction.commitAllowingStateLoss();
        }
    }

    private void initTopBannerView() {
        YouthLogger.d(ArticleFeedListFragment.class.getSimpleName(), "catId:" + catId);
        HomeBannerConfigBean homeBannerConfigBean = AppConfigHelper.getNewsContentConfig().getChannel_promote_conf();
        // The promotion banner appears only when catId equals 20007 and the config provides a
        // banner; otherwise it stays hidden.
        if (catId == 20007 && homeBannerConfigBean != null) {
            bannerImage.setVisibility(View.VISIBLE);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavHelper.nav(getActivity(), homeBannerConfigBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Loads the banner image with a transparent placeholder while it downloads.
            ImageLoaderHelper.get().load(bannerImage, homeBannerConfigBean.img, R.drawable.transparent_bg, true);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Hides the refresh hint at the start of a refresh; children can show it again
                // through callback.onRefreshHint.
                mFlRefreshData.setVisibility(View.GONE);
                // The pager path takes precedence; mPagerAdapter is only created when sub-channels
                // exist, so otherwise the single fragment refreshes.
                if (mPagerAdapter != null && mViewPager != null) {
                    mPagerAdapter.notifyRefresh(mViewPager.getCurrentItem());
                } else if (singleFragment != null) {
                    singleFragment.onRefresh();
                }
            }
        });
    }

    @Override
    public void onOperate(int opType, Bundle data) {
        if (mPagerAdapter != null && mViewPager != null) {
            // Forwards the operation to the page at the current pager index, using the same
            // routing as refresh.
            mPagerAdapter.notifyDataByPosition(mViewPager.getCurrentItem(), opType, data);
        } else if (singleFragment != null) {
            singleFragment.onOperate(opType, data);
        }
    }

    @Override
    public void initStatusBar() {
    }
}
