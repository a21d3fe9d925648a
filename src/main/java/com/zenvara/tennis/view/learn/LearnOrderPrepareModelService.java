/*
 * Builds the rows of the course pre-order screen from one venue product and registers the row
 * views that can draw them. getFactory returns a ModelFactory that knows five row view classes,
 * and getPreOrderEntities produces SimpleItemEntity rows, each tagged with one of those classes,
 * so a list adapter built from the factory can render them. The product's fields fill the text
 * rows, and the play type and card type choose which extra rows follow. The Bundle supplies the
 * "hour" and "venuesId" values for the schedule preview row.
 */
package com.zenvara.tennis.view.learn;

import android.os.Bundle;
import android.text.Html;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.CommonItemToggleNumberModelView;
import com.zenvara.tennis.view.model.CommonTextItemModelView;
import com.zenvara.tennis.view.model.LearnOrderNoteEditModelView;
import com.zenvara.tennis.view.model.LearnOrderNoteModelView;
import com.zenvara.tennis.view.model.LearnPreviewCourseScheduleModelView;

import java.util.List;

public class LearnOrderPrepareModelService {

    /**
     * Every view class set on a row in getPreOrderEntities is registered here; a row whose class
     * is missing from the factory would have no view to draw it.
     */
    public ModelFactory getFactory() {
        ModelFactory factory = new ModelFactory.Builder().addModel(CommonTextItemModelView.class)
                .addModel(CommonItemToggleNumberModelView.class)
                .addModel(LearnOrderNoteEditModelView.class)
                .addModel(LearnOrderNoteModelView.class)
                .addModel(LearnPreviewCourseScheduleModelView.class)
                .build();
        return factory;
    }

    /**
     * Returns the rows in display order. productvenuesvo must be non-null in every case, and
     * bundle is read only in the three typed branches. Course, venue and court rows always come
     * first; the branches below then add price, quantity, schedule and note rows.
     */
    public List<SimpleItemEntity> getPreOrderEntities(VenuesProductInfoResultEntity.ProductvenuesvoBean productvenuesvo, int playType, int cardType, Bundle bundle){
        List<SimpleItemEntity> mEntities = SimpleEntityCreator.create();

        // The course value joins type name and name with a slash: type "A" and name "B" give
        // "A/B". The schedule rows below join them without it, giving "AB".
        SimpleEntityCreator.create(productvenuesvo)
                .addAttr("title", "课程")
                .addAttr("value", productvenuesvo.getProductTypeName()+"/"+productvenuesvo.getName())
                .setModelView(CommonTextItemModelView.class)
                .attach(mEntities);

        SimpleEntityCreator.create(productvenuesvo)
                .addAttr("title", "场馆")
                .addAttr("value", productvenuesvo.getVenuesName())
                .setModelView(CommonTextItemModelView.class)
                .attach(mEntities);

        SimpleEntityCreator.create(productvenuesvo)
                .addAttr("title", "场地")
                .addAttr("value", productvenuesvo.getTypeName())
                .setModelView(CommonTextItemModelView.class)
                .attach(mEntities);

        // Play type 2 gets price, invite-friends counter, schedule preview and an editable note
        // row. Play type 1 splits on card type; any other play type or card type gets only the
        // three rows above.
        if(playType == 2){
            // The price text is a yen sign parsed from the HTML entity, then the price as
            // formatted by NumberUtil.subZeroAndDot, then the lesson length: with 60 minutes it
            // ends in "(60分钟/节)".
            SimpleEntityCreator.create(productvenuesvo)
                    .addAttr("title", "课时单价")
                    .addAttr("value", Html.fromHtml("&yen").toString()+ NumberUtil.subZeroAndDot(productvenuesvo.getPrice())+ "("+productvenuesvo.getMinutes()+"分钟/节)")
                    .setModelView(CommonTextItemModelView.class)
                    .attach(mEntities);

            // Counter row bounded by the product's min and max that starts at 0 and counts lessons
            // ("节课"); leftPadding 0 is passed to the view.
            SimpleEntityCreator.create(productvenuesvo)
                    .addAttr("title", "邀请好友购买课时")
                    .addAttr("min", productvenuesvo.getMin())
                    .addAttr("max", productvenuesvo.getMax())
                    .addAttr("value", 0)
                    .addAttr("unit", "节课")
                    .addAttr("leftPadding", 0)
                    .setModelView(CommonItemToggleNumberModelView.class)
                    .attach(mEntities);

            // Schedule preview row with an empty payload; everything it needs goes in attributes,
            // and playType is passed as a string, so 2 becomes "2".
            SimpleEntityCreator.create("")
                    .addAttr("title", productvenuesvo.getProductTypeName()+productvenuesvo.getName())
                    .addAttr("productId",productvenuesvo.getId())
                    .addAttr("hour", bundle.get("hour"))
                    .addAttr("venuesId",bundle.get("venuesId"))
                    .addAttr("playType",playType+"")
                    .setModelView(LearnPreviewCourseScheduleModelView.class)
                    .attach(mEntities);

            // Free-text note row with no attributes, shown only for play type 2.
            SimpleEntityCreator.create("")
                    .setModelView(LearnOrderNoteEditModelView.class)
                    .attach(mEntities);
        }else if(playType == 1&&cardType==2){
            SimpleEntityCreator.create(productvenuesvo)
                    .addAttr("title", "拼班卡单价")
                    .addAttr("value",Html.fromHtml("&yen").toString()+ NumberUtil.subZeroAndDot(productvenuesvo.getPrice())+ "("+productvenuesvo.getMinutes()+"分钟/节)")
                    .setModelView(CommonTextItemModelView.class)
                    .attach(mEntities);
            SimpleEntityCreator.create(productvenuesvo)
                    .addAttr("title", "选择数量")
                    .addAttr("min", productvenuesvo.getMin())
                    .addAttr("max", productvenuesvo.getMax())
                    .addAttr("value", 0)
                    .addAttr("unit", "张(节)")
                    .addAttr("leftPadding", 0)
                    .setModelView(CommonItemToggleNumberModelView.class)
                    .attach(mEntities);
            SimpleEntityCreator.create("")
                    .addAttr("title", productvenuesvo.getProductTypeName()+productvenuesvo.getName())
                    .addAttr("productId",productvenuesvo.getId())
                    .addAttr("hour", bundle.getString("hour"))
                    .addAttr("venuesId",bundle.get("venuesId"))
                    .addAttr("playType",playType+"")
                    .setModelView(LearnPreviewCourseScheduleModelView.class)
                    .attach(mEntities);
            // The payload here is a string resource id, not text; the note view receives that id.
            SimpleEntityCreator.create(R.string.learn_order_cardtype_2_note)
                    .setModelView(LearnOrderNoteModelView.class)
                    .attach(mEntities);
        }else if(playType == 1&&cardType==1){
            SimpleEntityCreator.create(productvenuesvo)
                    .addAttr("title", "单价")
                    .addAttr("value",Html.fromHtml("&yen").toString()+NumberUtil.subZeroAndDot(productvenuesvo.getPrice())+ "("+productvenuesvo.getMinutes()+"分钟/节)")
                    .setModelView(CommonTextItemModelView.class)
                    .attach(mEntities);
            SimpleEntityCreator.create("")
                    .addAttr("title", productvenuesvo.getProductTypeName()+productvenuesvo.getName())
                    .addAttr("productId",productvenuesvo.getId())
                    .addAttr("hour", bundle.get("hour"))
                    .addAttr("venuesId",bundle.get("venuesId"))
                    .addAttr("playType",playType+"")
                    .setModelView(LearnPreviewCourseScheduleModelView.class)
                    .attach(mEntities);
            SimpleEntityCreator.create(R.string.learn_order_cardtype_1_note)
                    .setModelView(LearnOrderNoteModelView.class)
                    .attach(mEntities);
        }

        // Holds three rows if no branch matched, otherwise six, seven or eight rows depending on
        // the branch.
        return mEntities;
    }

}
