/*
 * Holds the short-video screen's box data and user info for the UI. The box data is not owned
 * here: it is the shared LiveData in TaskCenterHelper, refreshed through that helper. User info is
 * fetched from the API, stored in the login model and then posted to observers.
 */
package cn.callerio.news.ui.shortvideo2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.callerio.news.MyApp
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper

class ShortVideoViewModel : ViewModel() {
    private val _unLoginUserInfo = MutableLiveData<UserInfo>()
    val boxData: MutableLiveData<ShortVideoBox>
        get() = TaskCenterHelper.boxData

    fun requestBoxData() {
        TaskCenterHelper.requestBoxData()
    }

    val unLoginUserInfo: LiveData<UserInfo>
        get() = _unLoginUserInfo

    fun requestUnLoginUserInfo() {
        // A logged-in user sends null, and a user who is not logged in sends "1".
        val newType = if (MyApp.isLogin()) null else "1"
        ApiService.getInstance().getUserInfo(newType).youthSubscribe(success = {
            with(it.items!!) {
                // Both statuses are zeroed on the item before it is saved to the login model and
                // posted.
                wx_status = 0
                phone_status = 0
               ZqModel.getLoginModel().updateUser((it.items)!!)
               // postValue is used so the update can be posted from whatever thread runs the
               // callback.
               _unLoginUserInfo.postValue(this)
            }
        })
    }
}
