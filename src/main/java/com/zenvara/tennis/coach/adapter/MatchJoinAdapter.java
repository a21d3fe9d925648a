/*
 * Backs a list of match participants held in datalist, which callers grow and shrink through
 * AddData and reomveData; each of these is followed by notifyDataSetChanged. getView reuses an
 * Item holder stored in the row's tag. It fills the name, city, play name, circular photo and sex
 * icon, and wires the delete and photo taps to the AdapterInteface callbacks with the row
 * position. The delete icon follows showDelete, except on the first row, where it is always
 * hidden. getList returns the live datalist, so the list is not redrawn after changes made through
 * it unless the caller notifies.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.MatchUserVo;
import com.zenvara.tennis.view.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchJoinAdapter extends BaseAdapter {
    List<MatchUserVo> datalist = new ArrayList<MatchUserVo>();
    private Context context;
    /**
     * This flag is read on each getView. setShowDelete does not refresh the list by itself, so a
     * change appears on the next redraw, for example after AddData.
     */
    boolean showDelete = true;

    public MatchJoinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the MatchUserVo; callers that need the data use
        // getList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        Item item = null;
        // On the first inflation the Item is built and stored in the tag; recycled views take it
        // back from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.model_against_member_info, null);
            item = new Item();
            item.delete = (ImageView) convertView
                    .findViewById(R.id.delete);
            item.img = (ImageView) convertView
                    .findViewById(R.id.img);
            item.name = (TextView) convertView.findViewById(R.id.name);
            item.sex = (ImageView) convertView.findViewById(R.id.sex);
            item.city = (TextView) convertView.findViewById(R.id.city);
            item.nkname = (TextView) convertView.findViewById(R.id.nkname);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }
        MatchUserVo vo = datalist.get(position);
        item.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        item.city.setText(vo.getCityName());
        GlideUtils.setImgCricle(context, vo.getPhoto(), item.img);
        item.nkname.setText(vo.getPlayName());
        item.name.setText(vo.getNickname());
        item.sex.setImageResource(DisplayUtil.getSexIconBySex(vo.getMale()));
        // A new listener is set on each bind, so a recycled row reports its current position and
        // not the one it was created for.
        item.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no interface is registered, the taps do nothing.
                if (adapterInteface != null) {
                    adapterInteface.delete(position);
                }
            }
        });
        item.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (adapterInteface != null) {
                    adapterInteface.seeInfo(position);
                }
            }
        });
        // This runs after the showDelete visibility and overrides it. Row 0 never shows the delete
        // icon, while row 2 with showDelete true does.
        if (position == 0) {
            item.delete.setVisibility(View.GONE);
        }
        return convertView;
    }

    class Item {
        private TextView name;
        private ImageView img;
        private ImageView sex;
        private TextView city;
        private TextView nkname;
        private ImageView delete;
    }

    // 删除接口
    AdapterInteface adapterInteface;

    public void setAdapterInteface(AdapterInteface adapterInteface) {
        this.adapterInteface = adapterInteface;
    }

    public interface AdapterInteface {
        void delete(int position);

        void seeInfo(int position);
    }

    public void setShowDelete(boolean deleteIsVisibility) {
        this.showDelete = deleteIsVisibility;
    }

    public void AddData(MatchUserVo vo) {
        datalist.add(vo);
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so later rows shift down by one; the redraw rebinds their listeners with
     * the new positions.
     */
    public void reomveData(int position) {
        datalist.remove(position);
        notifyDataSetChanged();
    }

    public List<MatchUserVo> getList() {

        return datalist;
    }
}
