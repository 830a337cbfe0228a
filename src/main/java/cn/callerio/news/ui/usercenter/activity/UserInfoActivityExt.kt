package cn.callerio.news.ui.usercenter.activity

import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.ui.usercenter.view.OnConfirmListener
import cn.callerio.news.ui.usercenter.view.UserInfoBirthdayPickerView
import cn.callerio.news.ui.usercenter.view.UserInfoCityPickerView
import cn.callerio.news.ui.usercenter.view.UserInfoSexPickerView
import cn.callerio.news.utils.ToastUtils
import io.reactivex.observers.DisposableObserver

// The edits of the user info page: each one sends the changed field and shows the new user.

/** Stores the answered user, redraws the page and tells the other screens. */
internal fun updataInfoObserver(message: String?, activity: UserInfoActivity): DisposableObserver<BaseResponseModel<UserInfo>> =
    object : DisposableObserver<BaseResponseModel<UserInfo>>() {
        override fun onNext(response: BaseResponseModel<UserInfo>) {
            val user = response.items ?: return
            ZqModel.getLoginModel().updateUser(user)
            activity.initUserInfo(user)
            RxStickyBus.getInstance().post(InitUserDataEvent())
            ToastUtils.toast(message ?: "修改成功")
        }

        override fun onError(e: Throwable) {
            ToastUtils.toast(e.message ?: "修改失败，请稍后再试")
        }

        override fun onComplete() {}
    }

internal fun createDescConfirmListener(activity: UserInfoActivity) = OnConfirmListener { _, text ->
    activity.reqeustUpdataInfo(desc = text?.toString()?.trim() ?: "", message = "简介已修改")
    false
}

/** Nicknames need 2 to 7 characters; a shorter one keeps the popup open. */
internal fun createNameConfirmListener(activity: UserInfoActivity) = OnConfirmListener { _, text ->
    val name = text?.toString()?.trim().orEmpty()
    if (name.length < 2) {
        ToastUtils.toast("昵称至少2个字")
        return@OnConfirmListener true
    }
    activity.reqeustUpdataInfo(nickName = name, message = "昵称已修改")
    false
}

internal fun createSexSelectListener(activity: UserInfoActivity) = object : UserInfoSexPickerView.OnSexSelectListener {
    override fun onSexSelect(sex: String, sexIndex: Int) {
        activity.reqeustUpdataInfo(sex = sexIndex, message = "性别已修改")
    }
}

internal fun createBirthdayPickerView(activity: UserInfoActivity) = UserInfoBirthdayPickerView { calendar ->
    activity.reqeustUpdataInfo(birthdayTime = calendar.timeInMillis, message = "生日已修改")
}

internal fun createCitySelectListener(activity: UserInfoActivity) = UserInfoCityPickerView.OnCitySelectListener { province, city ->
    activity.reqeustUpdataInfo(address = if (province == city) province else "$province $city", message = "地区已修改")
}

/** What runs once the camera permission is granted: the camera opens for a new avatar. */
internal fun onCameraPermissionGranted(activity: UserInfoActivity) = Runnable {
    activity.mTakeGalleryOrCamera?.gotoCamera()
}
