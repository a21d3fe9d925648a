/*
 * Feeds a ViewPager with banner pages: each page is inflated from either a caller-set layout or
 * the default item layout. Its image is loaded with Glide using a rounded-corner default or
 * options supplied by the caller. A play icon is shown when the entry has a video. Taps on the
 * image are passed to the registered listener together with that page's BannerBean. setDatas
 * copies the caller's list into the adapter's own list, which drives the page count.
 */
package com.syvolio.man.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvara.tennis.R;
import com.syvolio.main.entity.bean.BannerBean;
import com.zenvara.tennis.coach.util.GlideRoundTransform;
import com.syvolio.man.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    /**
     * Never reassigned; setDatas refills it in place, so later changes to the caller's list do not
     * reach the pager.
     */
    private List<BannerBean> dataList = new ArrayList<>();
    private IBannerItemClickListener bannerItemClickListener;
    private Context mContext;
    private RequestOptions roundOptions;
    private int layID;

    RequestOptions options;

    public BannerAdapter(Context context) {
        mContext = context;

        // Rounds corners by 8 and shows the launcher icon both while loading and on failure.
        roundOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_launcher).error(R.mipmap.icon_launcher)
                .skipMemoryCache(false)
                .dontAnimate()
                .transform(new GlideRoundTransform(context, 8));
    }

    public void setOptions(RequestOptions options) {
        // Replaces the default options entirely, including the rounding transform.
        this.roundOptions = options;
    }

    /**
     * 0 (the default) selects the item_banner layout. Any other layout must contain the imageView
     * and iv_play ids that ViewHolder looks up.
     */
    public void setLayoutResID(int layID) {
        this.layID = layID;
    }

    /**
     * 设置点击事件
     *
     * @param bannerItemClickListener
     */
    public void setBannerItemClickListener(IBannerItemClickListener bannerItemClickListener) {
        this.bannerItemClickListener = bannerItemClickListener;
    }


    public void setDatas(List<BannerBean> list) {
        // A null or empty list clears the pages. Both branches notify, so the pager always
        // refreshes.
        if (list != null && list.size() > 0) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = null;
        if (layID != 0) {
            // Inflated without a parent; the layout params are supplied when the page is added to
            // the container.
            convertView = LayoutInflater.from(mContext).inflate(layID, null);
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        }
        ViewHolder holder = new ViewHolder(convertView);
        // A position past the list yields an unbound page instead of an index error.
        BannerBean data = position < dataList.size() ? dataList.get(position) : null;
        bindView(holder, data);
        container.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return convertView;
    }

    private void bindView(ViewHolder holder, final BannerBean data) {
        if (data == null)
            return;
        Glide.with(mContext).load(data.getImg()).apply(roundOptions).into(holder.welfareImage);
        holder.iv_play.setVisibility(data.getVideo().isEmpty() ? View.GONE : View.VISIBLE);
        holder.welfareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerItemClickListener != null) {
                    bannerItemClickListener.onItemClick(data);
                }
            }
        });

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new data
        // always shows.
        return POSITION_NONE;
    }


    class ViewHolder {
        NetImageView welfareImage;
        ImageView iv_play;

        ViewHolder(View view) {
            welfareImage = view.findViewById(R.id.imageView);
            iv_play = view.findViewById(R.id.iv_play);
        }

    }
}
