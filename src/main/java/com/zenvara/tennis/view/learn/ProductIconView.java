/*
 * Image view that chooses one order-product drawable from a play type, a card type and an owner
 * flag, all set through chained setters. The setters only store values; the image changes only
 * when load() is called after them.
 */
package com.zenvara.tennis.view.learn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvara.tennis.R;

/**
 * 商品图标
 */
public class ProductIconView extends AppCompatImageView{
    //图标
    private ImageView image;
    //产品类型
    private int playType;
    //类型
    private int cardType;
    private boolean owner;

    public ProductIconView(Context context) {
        super(context);
    }


    public ProductIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPlayType() {
        return playType;
    }

    public ProductIconView setPlayType(int playType) {
        this.playType = playType;
        return this;
    }

    /**
     * Deprecated for outside callers; load() still calls it to apply the chosen drawable, and it
     * passes straight to the base view.
     */
    @Deprecated
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }
    /**
     * 设置类型
     */
    public ProductIconView setType(int playType, int cardType) {
        this.playType = playType;
        this.cardType = cardType;
        return this;
    }

    public ProductIconView setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public ProductIconView setOwner(boolean owner) {
        this.owner = owner;
        return this;
    }

    /**
     * A result of -1 leaves the current image unchanged; for example, playType 0 sets nothing.
     */
    public void load(){
        int id = this.getProductImg();
        if (id !=-1){
            this.setImageResource(id);
        }
    }

    /**
     * The checks run in order, so playType 2 wins whatever the card type is, and owner picks
     * between the group_class and join_class images. With playType 1, cardType 2 gives the
     * join_card image, cardType 1 the join_ticket image, and any other card type the plain join
     * image.
     */
    private int getProductImg(){
        if (this.playType == 2){
            return owner ? R.drawable.order_product_group_class : R.drawable.order_product_join_class;
        }else if (this.playType == 1 && this.cardType == 2){
            return R.drawable.order_product_join_card;
        }else if (this.playType == 1 && this.cardType == 1){
            return R.drawable.order_product_join_ticket;
        }else if (this.playType == 1){
            return R.drawable.order_product_join;
        }else {
            return -1;
        }
    }

}
