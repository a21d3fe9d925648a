/*
 * Renders one order row and turns taps into events or navigation. setupView must inflate the
 * binding before setupEvent and bindData run, since both read it. bindData fills the order number,
 * an icon picked by order type and the first item's details. updateButtonState then sets the state
 * label and which of the positive and navigate buttons show, keyed on venuesState and, for
 * venuesState 3, on state, type and cancelType. The click handlers branch on the same values, so a
 * tap posts an event only in the cases where updateButtonState made that button visible. Taps on
 * the product card or the actions area open the detail screen.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTvOrderBinding;
import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.me.MyBookingCoreInfoActivity;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

public class TVOrderModelView extends BaseModelView<SkuOrderCenterVo> {

    /**
     * Kept so updateButtonState can look up colors.
     */
    Context context;

    public TVOrderModelView(Context context) {
        super(context);
        this.context = context;
    }

    private ModelTvOrderBinding binding;

    @Override
    protected void setupEvent() {
        // The order is read from model when the button is tapped, not captured here, so each tap
        // acts on whatever order is bound at that moment.
        RxEvent.clicks(binding.positive).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SkuOrderCenterVo order = model.getContent();
                // venuesState 1 sends the whole order with 225 and 2 sends only its id with 226;
                // other states post nothing, which matches updateButtonState showing this button
                // only for 1 and 2.
                if (order.getVenuesState() == 1) {
                    postEvent(225, order);
                } else if (order.getVenuesState() == 2) {
                    //待确认
                    postEvent(226, order.getId());
                }
            }
        });
        RxEvent.clicks(binding.navigate).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SkuOrderCenterVo order = model.getContent();
                if (order.getVenuesState() == 3) {
                    // Only reachable when state is 3, the one case where updateButtonState shows
                    // this button; type 7 posts 227 and any other type 228, the same split that
                    // picks the two navigate labels.
                    if (order.getState() == 3 && order.getType() == 7) {
                        postEvent(227, order.getId());
                    }else {
                        postEvent(228, order.getId());
                    }

                }
            }
        });
        // The product card and the actions area both open the same detail screen.
        RxEvent.clicks(binding.product.getRoot()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showOrderDetailView();
            }
        });

        RxEvent.clicks(binding.actions).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showOrderDetailView();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelTvOrderBinding) inflate(R.layout.model_tv_order);
    }

    @Override
    protected void bindData() {
        SkuOrderCenterVo order = model.getContent();
        binding.sn.setText(getString(R.string.order_sn, order.getSn()));
        // Stays 0 for a type outside 1 to 7, and setBackgroundResource(0) then removes the
        // background, so no icon shows.
        int productImage = 0;
        switch (order.getType()) {
            case 1:
                productImage = R.drawable.ic_changguan_chuangdiding;
                break;
            case 2:
                productImage = R.drawable.ic_changguan_yueqiuyuding;
                break;
            case 3:
                productImage = R.drawable.ic_changguan_pinbanding;
                break;
            case 4:
                productImage = R.drawable.ic_changguan_zubanyuding;
                break;
            case 5:
                productImage = R.drawable.ic_changguan_bisai_ding;
                break;
            // Type 6 reuses the icon of type 1.
            case 6:
                productImage = R.drawable.ic_changguan_chuangdiding;
                break;
            case 7:
                productImage = R.drawable.ic_changguan_neibuding;
                break;
        }
        // The icon is drawn as img2's background, so img is hidden and the two never show
        // together.
        binding.product.img.setVisibility(View.GONE);
        binding.product.img2.setVisibility(View.VISIBLE);
        binding.product.img2.setBackgroundResource(productImage);
        binding.product.title.setText(order.getName());
        Skuorderitemvos temp = null;
        // Only the first item is shown; an empty item list leaves desc and desc2 without an update
        // in this bind.
        if(order.getSkuOrderItemVos().size() > 0) {
            temp = order.getSkuOrderItemVos().get(0);
        }
        if (temp != null) {

            // venuesState 1 shows only the sku type; other states append the SN after a space,
            // e.g. type "A" and SN "12" give "A 12".
            if (order.getVenuesState() == 1){
                binding.product.desc.setText(temp.getSkuType());
            }else {
                binding.product.desc.setText(temp.getSkuType() + " " + temp.getSkuSN());
            }
            binding.product.desc2.setText(temp.getSkuTime());
        }

        updateButtonState(order);
    }

    /**
     * The key "type" carries getState(), not getType(), and the whole order is passed as a
     * Serializable alongside its id and cancelType.
     */
    private void showOrderDetailView(){
        Bundle bundle = new Bundle();
        bundle.putString("OrderId", model.getContent().getId());
        bundle.putInt("type", model.getContent().getState());
        bundle.putInt("cancleType", model.getContent().getCancelType());
        bundle.putSerializable("skuOrderCenterVo", model.getContent());
        StartActivityUtil.toNextActivity(getContext(), MyBookingCoreInfoActivity.class, bundle);
    }

    /**
     * Makes actions visible first and lets each branch hide it again; a venuesState outside 1 to 3
     * leaves the label and both buttons as they were.
     */
    private void updateButtonState(SkuOrderCenterVo order) {
        binding.actions.setVisibility(View.VISIBLE);
        switch (order.getVenuesState()) {
            case 1:
                binding.state.setText("等待预订场地");
                binding.positive.setText("立即预订");
                binding.positive.setTextColor(context.getResources().getColor(R.color.white));
                binding.positive.setVisibility(View.VISIBLE);
                binding.navigate.setVisibility(View.GONE);
                break;
            case 2:
                binding.positive.setText("确认");
                binding.positive.setVisibility(View.VISIBLE);
                binding.positive.setTextColor(context.getResources().getColor(R.color.white));
                binding.navigate.setVisibility(View.GONE);
                binding.state.setText("通知场馆确认");
                break;
            //已处理
            case 3:
                // Both buttons start hidden, and only state 3 shows navigate again; a state not
                // handled below keeps actions visible with no button and an unchanged label.
                binding.positive.setVisibility(View.GONE);
                binding.navigate.setVisibility(View.GONE);
                if (order.getState() == 3) {
                    //已预订
                    //已确认
                    if(order.getType() != 7) {
                        binding.navigate.setText("恶劣天气取消");
                        binding.navigate.setVisibility(View.VISIBLE);
                    }else {
                        binding.navigate.setText("取消预订");
                        binding.navigate.setVisibility(View.VISIBLE);
                    }

                    // Type 6 and types outside 1 to 7 match neither branch and keep the previous
                    // state label.
                    if (order.getType() == 1 || order.getType() == 2 || order.getType() == 5 || order.getType() == 7) {
                        binding.state.setText("已预订");
                    } else if (order.getType() == 3 || order.getType() == 4) {
                        binding.state.setText("已确认");
                    }
                    binding.navigate.setTextColor(context.getResources().getColor(R.color.text_gray));
                } else if (order.getState() == 4) {
                    // States 4, 5, 6 and 1 hide the whole actions area, not just the two buttons.
                    binding.actions.setVisibility(View.GONE);
                    binding.positive.setVisibility(View.GONE);
                    binding.navigate.setVisibility(View.GONE);
                    // A cancelType outside 1 to 3 leaves the state label unchanged.
                    if (order.getCancelType() == 1) {//用户取消
                        binding.state.setText("用户已取消");
                    } else if (order.getCancelType() == 2) {//场馆取消
                        binding.state.setText("场馆已取消");
                    } else if (order.getCancelType() == 3) {//系统取消
                        binding.state.setText("系统取消");
                    }
                } else if (order.getState() == 5) {
                    binding.actions.setVisibility(View.GONE);
                    binding.positive.setVisibility(View.GONE);
                    binding.navigate.setVisibility(View.GONE);
                    binding.state.setText("已结束");
                } else if (order.getState() == 6) {
                    binding.actions.setVisibility(View.GONE);
                    binding.positive.setVisibility(View.GONE);
                    binding.navigate.setVisibility(View.GONE);
                    binding.state.setText("未成功");
                }else if (order.getState() == 1) {
                    binding.actions.setVisibility(View.GONE);
                    binding.positive.setVisibility(View.GONE);
                    binding.navigate.setVisibility(View.GONE);
                    binding.state.setText("待付款");
                }

                break;
        }
    }

}
