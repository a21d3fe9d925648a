/*
 * Order-preparation screen for a learn product. It reads the product id, play type, card type,
 * count and hour from the launching intent, asks the presenter for the venue product, then fills a
 * list adapter with pre-order rows and updates a price bar. Bus messages 201 and 202 write
 * quantity and remark into orderMap, which travels to the submit screen with the intent extras and
 * the product. Message 300 opens a course timetable dialog: templates load once through a second
 * presenter, and the dialog is reused afterwards. setupData relies on the binding and adapter
 * created in setupView.
 */
package com.zenvara.tennis.view.learn;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.PinBanOrderCommitActivity;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.activity.ZuBanOrderCommitActivity;
import com.zenvara.tennis.coach.bean.learnRecordBean;
import com.zenvara.tennis.coach.dialog.SeeKeChengOneHoursDialog;
import com.zenvara.tennis.coach.interator.SeeLearnRecordInterator;
import com.zenvara.tennis.coach.pressenter.SeeLearnRecprdPressener;
import com.zenvara.tennis.databinding.ActivityLearnOrderBinding;
import com.zenvara.tennis.di.components.DaggerLearnOrderPrepareComponent;
import com.zenvara.tennis.di.modules.LearnOrderPrepareModule;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LearnOrderPrepareActivity extends BaseBindingActivity implements LearnOrderPrepareContract.View, SeeLearnRecordInterator.View {

    @Inject
    LearnOrderPreparePresenter presenter;

    @Inject
    LearnOrderPrepareModelService modelService;
    SimpleModelAdapter adapter;

    ActivityLearnOrderBinding binding;

    private int playType;
    private int cardType;
    private String venuesId;
    /**
     * Accumulates the order fields (price, num, retAmount, remark and more) that are handed to the
     * submit screen wrapped in a SerializableMap.
     */
    private HashMap<String, Object> orderMap = new HashMap<>();

    /**
     * Set only by queryVenuesProductInfoSuccess; updateBalance multiplies its price by count.
     */
    VenuesProductInfoResultEntity.ProductvenuesvoBean product; //基础产品数据
    /**
     * Starts from the "count" extra (default 0) and is replaced by the value carried in message
     * 201.
     */
    private int count;
    String title;

    SeeLearnRecprdPressener pn;
    SeeKeChengOneHoursDialog hoursDialog;

    /**
     * Null until templates arrive; while null, message 300 starts a query instead of showing the
     * dialog.
     */
    List<learnRecordBean.CoursetemplatelistvosBean> vosList;

    /**
     * String extra that is parsed with Integer.parseInt whenever the timetable dialog is built.
     */
    String hour;

    /**
     * Builds the component from the application-wide net component and a module bound to this
     * activity as the view, then injects presenter and modelService.
     */
    @Override
    protected void setupComponent() {
        DaggerLearnOrderPrepareComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .learnOrderPrepareModule(new LearnOrderPrepareModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        venuesId = getIntent().getStringExtra("venuesProductId");
        // playType and cardType default to 1 when the extras are absent.
        playType = getIntent().getIntExtra("playType", 1);
        cardType = getIntent().getIntExtra("cardType", 1);
        count = getIntent().getIntExtra("count", 0);
        hour = getIntent().getStringExtra("hour");

        // Asynchronous; the product arrives later in queryVenuesProductInfoSuccess, which fills
        // the list and the price bar.
        presenter.queryVenuesProductInfo(venuesId, playType);

        // This activity acts as the SeeLearnRecordInterator view, so templates come back through
        // queryCourseTemplateSuccess.
        pn = new SeeLearnRecprdPressener(this);
        updateTitle();
        updateViewText();

    }

    private void updateTitle() {
    }

    @Override
    protected void setupView() {
        binding = (ActivityLearnOrderBinding) setContentBindingView(R.layout.activity_learn_order);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        // The adapter factory and the later getPreOrderEntities call both use this instance.
        modelService = new LearnOrderPrepareModelService();
        adapter = new SimpleModelAdapter(this, modelService.getFactory());
        binding.listview.setAdapter(adapter);

        // The updateViewText call in setupData sets tvTitle again with the play/card label.
        binding.bar.tvTitle.setText( getTitle());


    }

    @Override
    protected void setupEvent() {


        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LearnOrderPrepareActivity.this.finish();
                    }
                });


        // The done button leads to startSubmitActivity, which requires login first.
        RxEvent.clicks(binding.balance.done)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startSubmitActivity();
                    }
                });
    }

    /**
     * Message 201 carries a SimpleItemEntity whose "value" attribute is the new count, and it
     * recomputes the price bar and orderMap. Message 202 stores its payload as the remark. Message
     * 300 opens the timetable.
     */
    @Override
    public void onMsgEvent(BusMessage message) {
        if (message.getEvent() == 201) { //更新价格
            count = (int) ((SimpleItemEntity) message.getData()).getAttr("value");
            updateBalance();
        } else if (message.getEvent() == 202) { //保存预定备注
            orderMap.put("remark", message.getData());
        }else if (message.getEvent()==300){
            LogUtils.e(getClass().getName(),"300");
            if (vosList==null){

                // The first 300 only starts the query; queryCourseTemplateSuccess creates and
                // shows the dialog.
                pn.queryCourseTemplate(venuesId);

            }else {
                if (hoursDialog!=null){
                    // Skipping show() on a visible dialog avoids showing it twice.
                    if (!hoursDialog.isShowing()){
                        hoursDialog.show();
                    }

                }else {
                    hoursDialog = new SeeKeChengOneHoursDialog(LearnOrderPrepareActivity.this, title, vosList,Integer.parseInt(hour));
                    hoursDialog.show();
                }

            }
        }
    }

    /**
     * Play 1 with card 1 gives the ticket label and hides the extra view. Play 1 with card 2 gives
     * the card label. Play 2 gives the group label whatever the card type. Anything else leaves
     * both texts empty.
     */
    private void updateViewText() {
        String paymoneytext;
        String paytext;
        // Made visible first, so only the play 1 / card 1 branch ends with it hidden.
        binding.balance.extra.setVisibility(View.VISIBLE);
        if (playType == 1 && cardType == 1) {
            paytext = getString(R.string.join_ticket);
            paymoneytext = getString(R.string.buy_now);
            binding.balance.extra.setVisibility(View.INVISIBLE);
        } else if (playType == 1 && cardType == 2) {
            paytext = getString(R.string.join_card);
            paymoneytext = getString(R.string.buy_now);
        } else if (playType == 2) {
            paytext = getString(R.string.grop_class_learn);
            paymoneytext = getString(R.string.group_class_now);
        } else {
            paymoneytext = paytext = "";
        }
        binding.bar.tvTitle.setText(paytext);
        binding.balance.done.setText(paymoneytext);
    }

    private void startSubmitActivity() {
        // Without a token the user is sent to the login screen with needBack set, and nothing is
        // submitted.
        if (ESStrUtil.isEmpty(getToken())) {
            Intent intent = new Intent(this, SinginPwActivity.class);
            intent.putExtra("needBack", true);
            startActivity(intent);
            return;
        }

        Bundle bundle = new Bundle();
        // Copies every original extra, so the commit screen sees the same playType, cardType and
        // ids as this screen.
        bundle.putAll(getIntent().getExtras());
        bundle.putSerializable("orderMap", new SerializableMap(orderMap));
        bundle.putSerializable("venuesProduct", product);
        // Play 1 goes to the PinBan commit screen and play 2 to the ZuBan one; any other playType
        // opens nothing.
        if (playType == 1) {
            StartActivityUtil.toNextActivity(this, PinBanOrderCommitActivity.class, bundle);
        } else if (playType == 2) {
            StartActivityUtil.toNextActivity(this, ZuBanOrderCommitActivity.class, bundle);
        }
    }

    /**
     * Example: count 3 at price 40 gives 120; userDiscount is 0, so retDiscount is also 120. A
     * count of 0 gives 0, which is clamped, so the pay amount shown and stored becomes 1.
     */
    private void updateBalance() {
        double price = count * product.getPrice();
        double userDiscount = 0;
        double retDiscount = NumberUtil.sub(price + "", userDiscount + "");
        if (retDiscount <= 0) {
            retDiscount = 1;
        }
        String priceStr = NumberUtil.subZeroAndDot(price);
        String retDiscountStr = NumberUtil.subZeroAndDot(retDiscount);
        // retDiscountStr is passed as both the discounted and the pay price, so those two labels
        // always match.
        updateBalanceView(count, priceStr, retDiscountStr, retDiscountStr);

        // Stores the unit price, not the total. num is a string, while retAmount, cardType and
        // playType keep their numeric types.
        orderMap.put("price", product.getPrice());
        orderMap.put("num", count + "");
        orderMap.put("retAmount", retDiscount);
        orderMap.put("cardType", cardType);
        orderMap.put("productVenues.id", venuesId);
        orderMap.put("playType", playType);
        orderMap.put("couponDiscount", "0");
    }

    private void updateBalanceView(int count, String price, String retDiscount, String payPrice) {
        binding.balance.num.setText(getString(R.string.select_number, count));
        // The struck-through original price appears only when its text differs from the discounted
        // one, for example when a zero total was clamped to 1.
        if (price.equals(retDiscount)) {
            binding.balance.priceNormal.setVisibility(View.INVISIBLE);
        } else {
            binding.balance.priceNormal.setVisibility(View.VISIBLE);
        }
        binding.balance.priceNormal.setText(Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(price));
        // OR-ing keeps the existing paint flags and adds strike-through.
        binding.balance.priceNormal.getPaint().setFlags(binding.balance.priceNormal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        binding.balance.priceRetdiscount.setText(Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(retDiscount));
        binding.balance.payPrice.setText(Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(payPrice));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stores the product, builds the timetable dialog title from its type name and name, then
     * hands the model service a separate bundle copied from the intent extras.
     */
    @Override
    public void queryVenuesProductInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean product) {
        this.product = product;
        title = "课程表-"+product.getProductTypeName() + product.getName();
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        List<SimpleItemEntity> orderEntitys = modelService.getPreOrderEntities(product, playType, cardType, bundle);

        adapter.handleModelList(orderEntitys);
        // Must come after product is set, since updateBalance reads its price.
        updateBalance();
    }

    /**
     * Saves the list for later 300 messages; a dialog is created and shown here only if none
     * exists yet.
     */
    @Override
    public void queryCourseTemplateSuccess(List<learnRecordBean.CoursetemplatelistvosBean> vos) {
        vosList = vos;

        if (hoursDialog==null){
            hoursDialog = new SeeKeChengOneHoursDialog(LearnOrderPrepareActivity.this, title, vos,Integer.parseInt(hour));

            hoursDialog.show();
        }

    }

    /**
     * Replaced as a whole by each queryWeatherSuccess call.
     */
    List<DateWeather> dateweathers = new ArrayList<>();

    @Override
    public void queryWeatherSuccess(List<DateWeather> dateWeather) {
        dateweathers = dateWeather;
        LogUtils.e(getClass().getName(), "queryWeatherSuccess");
    }

}
