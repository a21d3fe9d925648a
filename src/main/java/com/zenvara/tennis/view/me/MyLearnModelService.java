/*
 * Turns a loaded learning-list result into list row entities and supplies the factory that knows
 * their row views. getProductEntities picks one of four builders by list type and category. Each
 * builder checks the result's runtime class and wraps every order VO in an entity bound to the
 * join or group row view. When the class does not match, the builder returns an empty list.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.InviteOrderSearchVos;
import com.zenvara.tennis.http.entity.MyLearnGroupResult;
import com.zenvara.tennis.http.entity.MyLearnJoinResult;
import com.zenvara.tennis.http.entity.SplicingOrderSearchVos;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.MyLearnProductGroupModelView;
import com.zenvara.tennis.view.model.MyLearnProductJoinModelView;

import java.util.List;

public class MyLearnModelService {
    /**
     * Registers both row view classes that the entities below point at, so the list can build
     * either kind of row.
     */
    public ModelFactory getFactory() {
        return new ModelFactory.Builder()
                .addModel(MyLearnProductGroupModelView.class)
                .addModel(MyLearnProductJoinModelView.class)
                .build();
    }

    /**
     * Type 2 builds group rows and type 1 builds join rows, and category 1 or 2 chooses the ladder
     * or aerobics builder. Any other type or category returns the empty list created first, so
     * type 1 with category 3 yields no rows.
     */
    public List<SimpleItemEntity> getProductEntities(Object result, int myLearnType, int myLearnCategory) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        //参团
        if (myLearnType == 2) {
            if (myLearnCategory == 1) {
                entities = getGroupLadderEntities(result);
            } else if (myLearnCategory == 2) {
                entities = getGroupAerobicsEntities(result);
            }
            //报名
        } else if (myLearnType == 1) {
            if (myLearnCategory == 1) {
                entities = getJoinLadderEntities(result);

            } else if (myLearnCategory == 2) {
                entities = getJoinAerobicsEntities(result);
            }
        }
        return entities;
    }

    /**
     * 健身报名
     *
     * @param result 数据
     */
    private List<SimpleItemEntity> getJoinAerobicsEntities(Object result) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // A result of the other class, such as a group result, gives an empty list instead of a
        // ClassCastException.
        if (result instanceof MyLearnJoinResult) {
            MyLearnJoinResult bean = (MyLearnJoinResult) result;
            List<SplicingOrderSearchVos> vos = bean.getSplicingOrderSearchVos();

            // The VO list must be non-null, because a for-each over null throws
            // NullPointerException.
            for (SplicingOrderSearchVos vo : vos) {
                SimpleEntityCreator.create(vo)
                        .setModelView(MyLearnProductJoinModelView.class)
                        .attach(entities);
            }
        }
        return entities;
    }

    /**
     * 天梯报名
     *
     * @param result 数据
     */
    private List<SimpleItemEntity> getJoinLadderEntities(Object result) {
        // Builds the same rows as the aerobics join builder; only the category that selects it
        // differs.
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        if (result instanceof MyLearnJoinResult) {
            MyLearnJoinResult bean = (MyLearnJoinResult) result;
            List<SplicingOrderSearchVos> vos = bean.getSplicingOrderSearchVos();

            for (SplicingOrderSearchVos vo : vos) {
                SimpleEntityCreator.create(vo)
                        .setModelView(MyLearnProductJoinModelView.class)
                        .attach(entities);
            }
        }
        return entities;
    }

    /**
     * 健身参团
     *
     * @param result 数据
     */
    private List<SimpleItemEntity> getGroupAerobicsEntities(Object result) {
        // Needs a MyLearnGroupResult. Each invite VO becomes a row that uses the group row view.
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        if (result instanceof MyLearnGroupResult) {
            MyLearnGroupResult bean = (MyLearnGroupResult) result;
            List<InviteOrderSearchVos> vos = bean.getInviteOrderSearchVos();
            for (InviteOrderSearchVos vo : vos) {
                SimpleEntityCreator.create(vo)
                        .setModelView(MyLearnProductGroupModelView.class)
                        .attach(entities);
            }
        }
        return entities;
    }

    /**
     * 天梯参团
     *
     * @param result 数据
     */
    private List<SimpleItemEntity> getGroupLadderEntities(Object result) {
        // Identical to the aerobics group builder; only the category decides which one runs.
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        if (result instanceof MyLearnGroupResult) {
            MyLearnGroupResult bean = (MyLearnGroupResult) result;

            List<InviteOrderSearchVos> vos = bean.getInviteOrderSearchVos();

            for (InviteOrderSearchVos vo : vos) {
                SimpleEntityCreator.create(vo)
                        .setModelView(MyLearnProductGroupModelView.class)
                        .attach(entities);
            }
        }
        return entities;
    }

}
