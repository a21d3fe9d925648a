/*
 * Supplies the evaluation screen's list: a model factory that registers only
 * LearnEvaluatePostModelView, and six LearnEvaluatePost entities built from an appraisal record.
 * Entity i gets index i, the i-th title from the comment_desc string array and its count from
 * getComment(i+1). The activity later turns a checked index back into the matching
 * appraise.comment key, so the indexes set here must stay 0 to 5.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.http.entity.LearnAppraisevo;
import com.zenvara.tennis.http.entity.LearnEvaluatePost;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.model.LearnEvaluatePostModelView;

import java.util.List;

public class LearnEvaluateModelService
{
    /**
     * Each call builds a fresh factory; the activity calls it once, when it creates its adapter.
     */
    public RecyclerModelFactory getFactory()
    {
        return new RecyclerModelFactory.Builder()
                .addModel(LearnEvaluatePostModelView.class)
                .build();
    }

    public List<SimpleItemEntity> getEvaluateEntities(LearnAppraisevo vo)
    {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // The titles are read from application resources, so the array needs at least six entries;
        // with fewer, desc[5] throws ArrayIndexOutOfBoundsException.
        String[] desc = TennisApplication.getInstance().getResources().getStringArray(R.array.comment_desc);
        LearnEvaluatePost post1 = new LearnEvaluatePost();
        // Each post is attached to the list before its setters run, and list order follows the
        // attach calls, with index 0 first.
        SimpleEntityCreator.create(post1)
                .setModelView(LearnEvaluatePostModelView.class)
                .attach(entities);
        // Index 0 pairs with getComment1 here and with appraise.comment1 on submit; the other five
        // use the same offset, for example index 3 with getComment4.
        post1.setIndex(0).setTitle(desc[0]).setCount(vo.getComment1());
        LearnEvaluatePost post2 = new LearnEvaluatePost();
        SimpleEntityCreator.create(post2)
                .setModelView(LearnEvaluatePostModelView.class)
                .attach(entities);
        post2.setIndex(1).setTitle(desc[1]).setCount(vo.getComment2());
        LearnEvaluatePost post3 = new LearnEvaluatePost();
        SimpleEntityCreator.create(post3)
                .setModelView(LearnEvaluatePostModelView.class)
                .attach(entities);
        post3.setIndex(2).setTitle(desc[2]).setCount(vo.getComment3());
        LearnEvaluatePost post4 = new LearnEvaluatePost();
        SimpleEntityCreator.create(post4)
                .setModelView(LearnEvaluatePostModelView.class)
                .attach(entities);
        post4.setIndex(3).setTitle(desc[3]).setCount(vo.getComment4());
        LearnEvaluatePost post5 = new LearnEvaluatePost();
        SimpleEntityCreator.create(post5)
                .setModelView(LearnEvaluatePostModelView.class)
                .attach(entities);
        post5.setIndex(4).setTitle(desc[4]).setCount(vo.getComment5());
        LearnEvaluatePost post6 = new LearnEvaluatePost();
        SimpleEntityCreator.create(post6)
                .setModelView(LearnEvaluatePostModelView.class)
                .attach(entities);
        post6.setIndex(5).setTitle(desc[5]).setCount(vo.getComment6());
        return entities;
    }
}
