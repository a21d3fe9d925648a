/*
 * Recycler row for one discovery category tab. It shows the category icon and name, and reflects
 * the entity's checked flag in the label, the icon and the indicator colour. Clicking a checked
 * tab posts event 231. Clicking an unchecked tab checks it, asks the adapter to uncheck the
 * others, then posts event 230 with the entity.
 */
package com.zenvara.tennis.view.host.find;

import android.content.Context;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelFindTabBinding;
import com.zenvara.tennis.http.entity.FindTabCategory;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class FindTabModelView extends BaseRecycleModelView<FindTabCategory> {
    ModelFindTabBinding binding;

    public FindTabModelView(Context context) {
        super(context);
    }

    @Override

    protected void setupEvent() {
        RxEvent.clicks(this).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(model.isCheck()){
                    postEvent(231, model);
                }else{
                    model.setCheck(true);
                    // The entity is marked checked before the adapter call and before the event,
                    // so listeners of event 230 already see it selected.
                    adapter.notifyCheckOtherFalse(model);
                    postEvent(230, model);
                }
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelFindTabBinding) inflate(R.layout.model_find_tab);
    }

    @Override
    protected void bindData() {
        FindTabCategory item = model.getContent();
        // A -1 result skips setting the icon, so the icon view keeps its previous image.
        int findTabIc = DisplayUtil.getFindTabIc(item.getSquence());
        if (findTabIc != -1) {
            binding.ic.setImageResource(findTabIc);
        }
        // An empty name falls back to the fixed label 全国 (nationwide).
        binding.label.setText(ESStrUtil.isEmpty(item.getName()) ? "全国" : item.getName() );
        binding.label.setSelected(model.isCheck());
        binding.ic.setSelected(model.isCheck());
        // A checked tab gets the dark indicator and an unchecked one gets white. Every bind
        // therefore sets the colour again instead of leaving an old one.
        int indicatorColor = model.isCheck() ? R.color.textColorDark : R.color.white;
        binding.indicator.setBackgroundColor(getResources().getColor(indicatorColor));
    }
}
