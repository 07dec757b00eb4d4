/*
 * Mine tab: it binds the fragment and its view model into the layout, fills in the version row,
 * and routes menu clicks by position.
 */
package com.teldavia.wifiup.module.mine

import android.os.Bundle
import android.view.View

import com.teldavia.base.ktx.toast
import com.teldavia.wifiup.R
import com.teldavia.wifiup.databinding.FragmentMineBinding
import com.teldavia.wifiup.module.base.MYBaseMineFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的：菜单列表和当前版本
 */
class MineFragment : MYBaseMineFragment<FragmentMineBinding, MineViewModel>() {

    override val mViewModel: MineViewModel by viewModel()

    private val menuTitles = intArrayOf(
        R.string.mine_menu_text_01, R.string.mine_menu_text_02,
        R.string.mine_menu_text_03, R.string.mine_menu_text_04
    )

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // page lets layout expressions call onClickMenu on this fragment.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        mViewBinding.lifecycleOwner = this
        mViewBinding.settingItemVersion.setTitle("当前版本")
        // When the version cannot be read, this row shows "v1.0.0".
        mViewBinding.settingItemVersion.setDetail("v" + versionName())
    }

    /** The package's versionName, or "1.0.0" when it can't be read. */
    private fun versionName(): String = runCatching {
        // A thrown lookup error becomes null through getOrNull, and a null versionName also falls
        // through to the default.
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }.getOrNull() ?: "1.0.0"

    /** Menu rows 0..3: 0 opens account management, the others show their title. */
    fun onClickMenu(position: Int) {
        // Positions outside 0..3, such as 4 or -1, make getOrNull return null, and nothing
        // happens.
        if (position == 0) onClickAccountManage()
        else menuTitles.getOrNull(position)?.let { toast(getString(it)) }
    }
}
