/*
 * Toggle cell for one course slot. bindData sizes the cell from the model's "width" and "height"
 * attributes and shows the icon from getToggleInitIcon, disabling the image when that icon is
 * d_yimanpng. A tap on the image flips the model's check flag, swaps between the initial icon and
 * the checked icon, and posts event 204. Both icons are chosen from the slot's num and nowNum.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnClassCourseBinding;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity.Courselistvos.CourseVos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

import io.reactivex.functions.Consumer;

public class LearnClassCourseToggleModelView extends BaseRecyclerItemModelView<CourseVos> {

    private ModelLearnClassCourseBinding binding;

    public LearnClassCourseToggleModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

        // Order matters: updateCheckStatus must run before updateToggleIcon, because the icon is
        // picked from the flag it has just flipped.
        RxEvent.clicks(binding.img).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                updateCheckStatus();
                updateToggleIcon();

                postEvent(204);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnClassCourseBinding) inflate(R.layout.model_learn_class_course);
    }

    @Override
    protected void bindData() {

        // Both attributes are cast straight to int, so each must be present as an Integer or this
        // line throws.
        int w = (int) model.getAttr("width");
        int h = (int) model.getAttr("height");
        setLayoutParams(new LinearLayout.LayoutParams(w,h));

        //设置一开始的图标
        int resId = getToggleInitIcon();
        binding.img.setImageResource(resId);
        binding.img.setEnabled(resId != R.drawable.d_yimanpng);
    }


    /**
     * 更新开关icon
     */
    private void updateToggleIcon(){

        // A checked model shows getToggleChangedIcon and an unchecked one goes back to
        // getToggleInitIcon, so two taps restore the starting icon.
        int resId = model.isCheck()?
                getToggleChangedIcon():
                getToggleInitIcon();
        
        binding.img.setImageResource(resId);

    }


    /**
     * 更新状态
     */
    private void updateCheckStatus(){

        //反义
        boolean bol =  !model.isCheck();
        model.setCheck(bol);
    }

    /**
     * 获取已选人数
     */
    private int getCheckedCount() {
        // Walks the adapter's whole list and counts the items whose check flag is set; an empty
        // list gives 0.
        int sum=0;
        for (int i = 0; i<getAdapter().getList().size(); i++) {
            SimpleItemEntity less = getAdapter().getList().get(i);
            if(less.isCheck()) sum++;
        }

        return sum;
    }

    /**
     * 获取开关初始化图标
     */
    private int getToggleInitIcon(){
        int resId;

        CourseVos courseVo = model.getContent();
        
        // A missing course, or num 0, shows d_yimanpng, which bindData also uses as the signal to
        // disable the image.
        if(courseVo == null) return R.drawable.d_yimanpng;

        if(courseVo.getNum() == 0) {
            resId = R.drawable.d_yimanpng;
        }else{
            int remain_number = courseVo.getNowNum();
            int number = courseVo.getNum();

            // nowNum 0 to 2 map to d_kexuan_0ren through d_kexuan_2ren. nowNum 3 gives d_yimanpng
            // when num is 3 and d_kexuan_3ren otherwise, and any other value gives d_yimanpng. For
            // example, num 4 with nowNum 2 gives d_kexuan_2ren.
            switch (remain_number){
                case 0:
                    resId = R.drawable.d_kexuan_0ren;
                    break;

                case 1:
                    resId = R.drawable.d_kexuan_1ren;
                    break;

                case 2:
                    resId = R.drawable.d_kexuan_2ren;
                    break;

                case 3:
                    resId = number == 3 ? R.drawable.d_yimanpng : R.drawable.d_kexuan_3ren;
                    break;

                default:
                    resId = R.drawable.d_yimanpng;

            }
        }

        return resId;
    }


    /**
     * 获取选中后的开关图标
     */
    public int getToggleChangedIcon(){
        int resId;

        int number = model.getContent().getNum();
        int remain_number = model.getContent().getNowNum();

        // Each nowNum picks the checked-state icon: num 4 with nowNum 2 gives d_kexuan_3ren_p, and
        // num 3 with nowNum 2 gives pinban_man3. Unlike getToggleInitIcon there is no null check
        // here, so the content must be set.
        switch (remain_number){
            case 0:
                resId = R.drawable.d_kexuan_1ren_p;
                break;

            case 1:
                resId = R.drawable.d_kexuan_2ren_p;
                break;

            case 2:
                resId = number == 3 ? R.drawable.pinban_man3 : R.drawable.d_kexuan_3ren_p;
                break;

            case 3:
                resId = number == 3 ? R.drawable.d_yimanpng : R.drawable.pinban_man4;
                break;

            default:
                resId = R.drawable.d_yimanpng;

        }

        return resId;
    }

}
