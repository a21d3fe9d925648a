/*
 * Recycler row for one discovery article. bindData copies the image, title, nickname, read number
 * and praise count into the inflated binding, and adds a category icon chosen from the article's
 * sequence number. setupView must run before bindData, because binding is only assigned there. A
 * click posts event 232 with the article and leaves the response to whoever listens.
 */
package com.zenvara.tennis.view.host.find;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelFindPostBinding;
import com.zenvara.tennis.http.entity.FindArticle;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class FindPostModeView extends BaseRecycleModelView<FindArticle> {

    private ModelFindPostBinding binding;

    public FindPostModeView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(this).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // model is read when the click happens, so the posted article is the one bound at
                // that moment, not the one bound at setup.
                postEvent(232, model.getContent());
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelFindPostBinding) inflate(R.layout.model_find_post);
    }

    @Override
    protected void bindData() {
        FindArticle item = model.getContent();
        getResources().getDimensionPixelSize(R.dimen.common_radius);
        GlideUtils.setImgCricle(getContext(), item.getImg(), binding.image, R.drawable.bg_venues_default, 4);
        binding.title.setText(item.getTitle());
        binding.group.setText(item.getNickname());
        binding.time.setText(item.getReadnumber());
        // The empty-string concatenation converts the praise count to text before setText.
        binding.count.setText("" + item.getPraisenumber());

        // A result of -1 means the sequence has no icon, and icType keeps whatever it showed
        // before. For example, sequence 7 leaves it unchanged.
        int find = getFindTabIc(item.getSquence());
        if (find != -1) {
            binding.icType.setImageResource(find);
        }
    }

    /**
     * Maps sequence 0 to 4 onto five selected-state icons. Any other value, negative or above 4,
     * returns -1.
     */
    public int getFindTabIc(int square) {
        int findTabIc = -1;
        switch (square) {
            case 0:
                findTabIc = R.drawable.find_city_selected;
                break;
            case 1:
                findTabIc = R.drawable.find_man_selected;
                break;
            case 2:
                findTabIc = R.drawable.find_match_selected;
                break;
            case 3:
                findTabIc = R.drawable.find_equ_selected;

                break;
            case 4:
                findTabIc = R.drawable.find_skill_selected;
                break;
        }
        return findTabIc;
    }
}
