package com.syvolio.main.entity;

/**
 * 首页列表Item类型
 */

public interface HomeListItemType {

    /**
     * Stored in HomeItemEntity.type; each value must stay distinct.
     */
    int teachingPlanAndMaterial = 1;//教案+素材
    int product = 2;//装备教具
    int operationStudy = 3;//运营数据
    int recruit = 4;//招募加载
    int training = 5;//活动赛事
    int course = 6;//训练指南
    int teachingPlanAndMaterialTH = 7;//教案+素材 特惠
}
