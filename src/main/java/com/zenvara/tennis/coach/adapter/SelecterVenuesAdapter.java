/*
 * Fills an adapter-backed list with venue rows. Each row shows a logo loaded through GlideUtils
 * and a name. Tapping the row's order view hands that row's venue bean to a SelsecterLintener.
 * Rows are inflated once and reused through a holder kept in the view tag. Every bind reads the
 * venue at the row's position straight from the list passed to the constructor.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.listener.SelsecterLintener;

import java.util.List;

public class SelecterVenuesAdapter extends BaseAdapter {
    /**
     * Backing list that getCount and getView read directly, so the adapter sees the caller's list
     * rather than a copy taken at construction.
     */
    List<VenuesResultList.VenuesVosBean> list;
    private Context context;
    String sn;
    SelsecterLintener selsecterLintener;

    public SelecterVenuesAdapter(List<VenuesResultList.VenuesVosBean> list, Context context, String sn, SelsecterLintener selsecterLintener) {
        this.list = list;
        this.context = context;
        this.sn = sn;
        this.selsecterLintener = selsecterLintener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the venue bean; code that needs the bean reads the
        // list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Item item;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_selecter_venues, null);
            item = new Item();
            item.content = (LinearLayout) view.findViewById(R.id.content);
            item.img = (ImageView) view.findViewById(R.id.img);
            item.name = (TextView) view.findViewById(R.id.name);
            item.order = (TextView) view.findViewById(R.id.order);
            // The holder is cached in the tag so a reused view skips the findViewById lookups in
            // the else branch.
            view.setTag(item);
        } else {
            item = (Item) view.getTag();
        }
        VenuesResultList.VenuesVosBean matchVenueInfo = list.get(i);
        // A null entry is skipped, so the reused row keeps the logo, name and click listener it
        // last had.
        if (matchVenueInfo != null) {
            GlideUtils.setImg(context, matchVenueInfo.getLogo(), item.img);
            item.name.setText(matchVenueInfo.getName());
            // A new listener is set on every bind so the click carries the venue of the current
            // position even on a reused row; a null listener makes the tap do nothing.
            item.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selsecterLintener != null) selsecterLintener.selscter(matchVenueInfo);
                }
            });
        }
        return view;
    }


    /**
     * View holder for one inflated row, stored as the row view's tag.
     */
    class Item {
        private LinearLayout content;
        private ImageView img;
        private TextView name;
        private TextView order;


    }
}
