/*
 * Shows a swipeable set of photos from one Photos object. newInstance stores it as a Parcelable in
 * the arguments, and onCreate reads it back under the same key. onViewCreated installs a
 * PagerAdapter whose page count is the size of photoList, or 0 when photos or the list is null.
 * Each page inflates its own view, loads its photo with Glide and sets a state label.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Photos
import kotlinx.android.synthetic.main.fragment_photo.*
import kotlinx.android.synthetic.main.fragment_show_photo.view.*

class PhotoFragment : Fragment() {
    private var photos: Photos? = null

    companion object {
        private const val PHOTOS = "photos.url"
        fun newInstance(photos: Photos? = null) =
                PhotoFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(PHOTOS, photos)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            photos = it.getParcelable("photos.url")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each inflated page view is returned as its own key, which is why isViewFromObject
        // compares the two directly and destroyItem casts the key back to a View to remove it.
        vpPhoto.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return photos?.photoList?.size ?: 0
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(context).inflate(R.layout.fragment_show_photo, container, false)
                Glide.with(view.context).load(photos?.photoList?.get(position)).into(view.ivPhoto)
                // The label is hidden when state is null or empty. Otherwise it is shown, with a
                // fixed label when issueState is 1 and with the state text for any other
                // issueState.
                view.tvState.visibility = if (photos?.state.isNullOrEmpty()) View.GONE else photos?.let {
                    if (it.issueState == 1) {
                        view.tvState.text = "待发布"
                    } else {
                        view.tvState.text = photos?.state

                    }
                    View.VISIBLE
                } ?: View.VISIBLE
                container.addView(view)
                return view
            }
        }
    }
}
