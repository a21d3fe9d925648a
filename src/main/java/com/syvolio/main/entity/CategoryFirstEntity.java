/*
 * Models a three-level category tree in which a first-level entry holds second-level entries and
 * each of those holds child entries that carry a selected flag. The second level builds its
 * display label from whichever children are selected. Both nested types are non-static inner
 * classes, so code that creates one directly needs an enclosing CategoryFirstEntity instance.
 */
package com.syvolio.main.entity;

import java.util.List;

/**
 * 一级分类
 */

public class CategoryFirstEntity {
    /**
     * This is the selection state of the first-level entry itself; it is separate from the flags
     * on the child entries.
     */
    private boolean isSelected =false;
    private String studyCategoryId;
    private String name;
    /**
     * This may be null until it is set; nothing in this class fills it.
     */
    private List<SecondCategoryEntity> studyCategorySecondVos;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStudyCategoryId() {
        return studyCategoryId;
    }

    public void setStudyCategoryId(String studyCategoryId) {
        this.studyCategoryId = studyCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SecondCategoryEntity> getStudyCategorySecondVos() {
        return studyCategorySecondVos;
    }

    public void setStudyCategorySecondVos(List<SecondCategoryEntity> studyCategorySecondVos) {
        this.studyCategorySecondVos = studyCategorySecondVos;
    }


    /**
     * 二级分类
     */
    public class SecondCategoryEntity {
        private String studyCategoryId;
        private String name;
        /**
         * This acts as scratch storage: getSelectName overwrites it on every call.
         */
        private String selectName ="";
        private List<ChildCategoryEntity> studyCategoryThirdVos;

        public String getStudyCategoryId() {
            return studyCategoryId;
        }

        public void setStudyCategoryId(String studyCategoryId) {
            this.studyCategoryId = studyCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The label is recomputed on every call from the current child flags, so any value stored
         * through setSelectName is lost on the next read. For example, with children A (selected),
         * B (not selected) and C (selected), the result is "A/C". A null or empty child list gives
         * "".
         */
        public String getSelectName() {
            selectName ="";
            if(studyCategoryThirdVos!=null&&studyCategoryThirdVos.size()>0){
                for (ChildCategoryEntity childCategoryEntity:studyCategoryThirdVos) {
                    // The private field of the child is read directly, which Java allows because
                    // both classes are nested in the same top-level class.
                    if(childCategoryEntity.isSelected){
                        // The first selected name starts the label, and each later one is added
                        // after a slash, so the label never begins with a slash.
                        if(selectName.equals("")){
                            selectName =childCategoryEntity.name;
                        }else{
                            selectName =selectName+"/"+ childCategoryEntity.name;
                        }

                    }
                }
            }else{
                selectName ="";
            }

            return selectName;
        }

        /**
         * A value set here is overwritten the next time getSelectName runs.
         */
        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }

        public List<ChildCategoryEntity> getStudyCategoryThirdVos() {
            return studyCategoryThirdVos;
        }

        public void setStudyCategoryThirdVos(List<ChildCategoryEntity> studyCategoryThirdVos) {
            this.studyCategoryThirdVos = studyCategoryThirdVos;
        }
    }

    /**
     * 子分类
     */
    public class ChildCategoryEntity {
        private String studyCategoryId;
        private String name;

        /**
         * This defaults to false, so a child only counts toward the parent label after it has been
         * marked selected.
         */
        private boolean isSelected;

        public String getStudyCategoryId() {
            return studyCategoryId;
        }

        public void setStudyCategoryId(String studyCategoryId) {
            this.studyCategoryId = studyCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
