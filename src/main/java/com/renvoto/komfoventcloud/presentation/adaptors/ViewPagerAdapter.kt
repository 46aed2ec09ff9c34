/*
 * Feeds a ViewPager2 a fixed list of fragments that are already built. The page count is the list
 * size, and each position returns the fragment at that index.
 */
package com.renvoto.komfoventcloud.presentation.adaptors

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(private val fragments: ArrayList<Fragment>, activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int { return fragments.size }

    override fun createFragment(position: Int): Fragment { return fragments[position] }
}
