/*
 * Pages a list of entities into a ViewPager, creating one view per page from the ModelFactory by
 * the entity's model type. Each view is tagged with its entity when created and bound to that
 * entity when it becomes the primary page. When the pager re-checks positions after a data change,
 * the view is located again through that tag.
 */
package com.zenvara.tennis.view.common.listhelper.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zenvara.tennis.view.common.listhelper.BaseItemModelView;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages are created by the ModelFactory from each entity's model type.
 */
public class SimplePagerAdapter<T> extends PagerAdapter {
	private List<SimpleItemEntity<T>> list;
	private Context context;
	private ModelFactory modelFactory;
	public SimplePagerAdapter(Context context,ModelFactory modelFactory) {
		this.context = context;
		this.modelFactory=modelFactory;
		list = new ArrayList<SimpleItemEntity<T>>();
	}

	public void addList(List<SimpleItemEntity<T>> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setList(List<SimpleItemEntity<T>> list) {
        this.list = list;
    }


    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	BaseItemModelView modelView=modelFactory.createModel(getContext(), list.get(position).getModelType());
    	// getItemPosition later looks this tag up with indexOf, so it must equal an entry that is
    	// still in the list.
    	modelView.setTag(list.get(position));
        container.addView(modelView,0);
        return modelView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Views are bound only when a page becomes primary, not when they are created. The size
        // check skips binding once the list has been emptied.
        if (list.size() > 0) {
        	BaseItemModelView view = (BaseItemModelView) object;
            view.setModel(list.get(position));
            view.setViewPosition(position);
        }
    }
    
    /**
     * 重写这个方法，获得新数据的时候才会刷新
     */
    @Override
    public int getItemPosition(Object object) {
    	View view=(View)object;
    	// A page whose entity is still in the list keeps its view at the entity's current index. A
    	// removed entity gives -1 and therefore POSITION_NONE, so the pager destroys that page.
    	int position=list.indexOf(view.getTag());
    	if (position==-1) {
			return POSITION_NONE;
		}else {
			return position;
		}
    }

	public Context getContext() {
		return context;
	}
	
	public void clearList() {
		list.clear();
	}

	
	public void remove(int position) {
		list.remove(position);
	}
	public void remove(SimpleItemEntity<T> object) {
		list.remove(object);
	}
    
	public SimpleItemEntity<T>  getItem(int position) {
		// An empty list yields null, but any other out-of-range position still throws.
		if(list.size()==0){
			return null;
		}
		return list.get(position);
	}

}
