/*
 * Shows the permissions passed in as a JSON array string under the PermissionList extra. They
 * appear in a vertical RecyclerView backed by PermissionAdapter, and the header's back icon closes
 * the screen.
 */
package cn.callerio.news.mob.ui.activity.permission

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.callerio.news.R

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MobPermissionActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.youth_activity_permission)
        findViewById<ImageView>(R.id.iv_activity_header_back)?.setOnClickListener { finish() }

        val intentString = intent.getStringExtra("PermissionList")
        // With no list to show, the screen finishes at once rather than staying empty.
        if (intentString.isNullOrEmpty()) {
            finish()
            return
        }
        // The TypeToken carries the full generic type, so Gson builds PermissionListItem objects
        // instead of untyped maps.
        val permissionList = Gson().fromJson<ArrayList<VideoFeedsBean.PermissionListItem>>(
            intentString,
            object : TypeToken<ArrayList<VideoFeedsBean.PermissionListItem>>() {}.type
        )
        // apply returns the RecyclerView, so the adapter is set only when the view is found.
        findViewById<RecyclerView>(R.id.rv_permission_container)?.apply {
            layoutManager = LinearLayoutManager(this@MobPermissionActivity, RecyclerView.VERTICAL, false)
        }?.adapter = PermissionAdapter(permissionList)
    }
}
