/*
 * Bottom sheet that shows the comment list of one article. Once its view exists it reports a show
 * event and adds a CommentListFragment, built from the article and config, into flCommentGroup
 * through the child fragment manager. Because the child manager owns it, the list is removed
 * together with the sheet. Lifecycle and visibility callbacks are forwarded to FragmentTrackHelper
 * for page tracking.
 */
package cn.callerio.news.ui.littlevideo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.callerio.news.R
import cn.callerio.news.databinding.DialogLittleCommentBinding
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import cn.callerio.news.ui.homearticle.articledetail.CommentListFragment

import com.blankj.utilcode.util.FragmentUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class LittleCommentDialog(
    private val article: Article = Article(), private val configInfo: ArticleDetailConfigInfo = ArticleDetailConfigInfo()
) : BottomSheetDialogFragment() {

  companion object {
    private const val TAG = "LittleCommentDialog"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    // One that the system recreates has lost what its opener handed it, so it closes.
    if (savedInstanceState != null) dismissAllowingStateLoss()
  }

  /**
   * Set in onCreateView; touching it before then throws.
   */
  private lateinit var binding: DialogLittleCommentBinding

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = DialogLittleCommentBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    SensorsUtils.trackShowEventByPop("little_video_comment_detail_page", "小视频评论详情页", "")
    FragmentUtils.add(childFragmentManager, CommentListFragment.newInstance(article, configInfo), binding.flCommentGroup.id)
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  fun show(fragmentManager: FragmentManager) {
    // isAdded stops a second show of this instance, and the tag lookup stops a second sheet while
    // one is still registered under the tag.
    if (isAdded.not() && fragmentManager.findFragmentByTag(TAG) == null) {
      show(fragmentManager, LittleCommentDialog.TAG)
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
  }

  override fun onPause() {
    super.onPause()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  override fun onResume() {
    super.onResume()
    FragmentTrackHelper.trackFragmentResume(this)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }

}
