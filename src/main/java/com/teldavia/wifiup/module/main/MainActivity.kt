/*
 * Main screen with a FragmentTabHost that holds two tabs, built from the tabs list. onCreate sets
 * up the host, adds one inflated indicator per tab, styles the current tab, and only then installs
 * the change listener that restyles the tabs and shows an interstitial ad. updateTabs looks up
 * indicator views by index, so the order of the tabs list must match the addTab order.
 */
package com.teldavia.wifiup.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldavia.base.util.IntentStarter
import com.teldavia.wifiup.R
import com.teldavia.wifiup.data.constants.AdConstants
import com.teldavia.wifiup.databinding.ActivityMainBinding
import com.teldavia.wifiup.module.base.MYBaseMainActivity
import com.teldavia.wifiup.module.home.HomeFragment
import com.teldavia.wifiup.module.mine.MineFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 主页：首页 / 我的 两个 tab
 */
class MainActivity : MYBaseMainActivity<ActivityMainBinding, MainViewModel>() {

    companion object {
        /**
         * any is whatever IntentStarter.create accepts as the caller; the test shows that from the
         * application context the intent gets FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startActivity(MainActivity::class.java)
        }

        private const val TAB_HOME = "home"
        private const val TAB_MINE = "mine"
    }

    /**
     * Koin resolves the view model lazily, on first access.
     */
    override val mViewModel: MainViewModel by viewModel()

    /** The two tabs in order: tag, title, normal and selected icon, fragment. */
    private val tabs = listOf(
        Tab(TAB_HOME, R.string.tab_home, R.drawable.tab_home_nor, R.drawable.tab_home_sel, HomeFragment::class.java),
        Tab(TAB_MINE, R.string.tab_mine, R.drawable.tab_mine_nor, R.drawable.tab_mine_sel, MineFragment::class.java)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabHost = mViewBinding.tabhost
        // setup must run before addTab; tab_content is the container that receives each tab's
        // fragment.
        tabHost.setup(this, supportFragmentManager, R.id.tab_content)
        tabs.forEach {
            // attachToRoot false, because addTab attaches the indicator to the tab widget itself.
            val indicator = LayoutInflater.from(this).inflate(R.layout.layout_tab_item, tabHost.tabWidget, false)
            indicator.findViewById<TextView>(R.id.tvTabText).setText(it.title)
            // The fragment gets null arguments, so HomeFragment and MineFragment start with no
            // data.
            tabHost.addTab(tabHost.newTabSpec(it.tag).setIndicator(indicator), it.fragment, null)
        }
        // After the first addTab the current tab is the home tab, so home starts with its selected
        // icon and colour.
        updateTabs(tabHost.currentTabTag)
        // Set after the tabs are added, so only a user switch shows the interstitial.
        tabHost.setOnTabChangedListener { tag ->
            updateTabs(tag)
            // The ad id follows the new tag, so any tag other than TAB_HOME gets the mine id, and
            // the empty lambda ignores the ad's callback.
            showInterstitialAd(if (tag == TAB_HOME) AdConstants.INTERS_AD_HOME else AdConstants.INTERS_AD_MINE) {}
        }
    }

    /** Selected tab gets its _sel icon and primary text colour, the others _nor and grey. */
    private fun updateTabs(currentTag: String?) {
        tabs.forEachIndexed { index, tab ->
            val view: View = mViewBinding.tabhost.tabWidget.getChildTabViewAt(index) ?: return@forEachIndexed
            // Example: when the current tag is "mine", index 0 gets tab_home_nor with color_999
            // and index 1 gets tab_mine_sel with color_primary.
            val selected = tab.tag == currentTag
            view.findViewById<ImageView>(R.id.ivTabIcon).setImageResource(if (selected) tab.selIcon else tab.norIcon)
            view.findViewById<TextView>(R.id.tvTabText).setTextColor(
                ContextCompat.getColor(this, if (selected) R.color.color_primary else R.color.color_999)
            )
        }
    }

    /**
     * title and both icons are resource ids, and fragment is the class that the tab host creates
     * on first selection.
     */
    private class Tab(val tag: String, val title: Int, val norIcon: Int, val selIcon: Int, val fragment: Class<*>)
}
