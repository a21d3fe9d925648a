/*
 * Form screen for proposing a match. Dagger injects the presenter in setupComponent through a
 * module that holds this activity as the view. setupView sets the default city and selections, and
 * setupEvent wires each control. submit checks the fields in a fixed order and hands a parameter
 * map to the presenter. Choices are kept as the selected state of the bound views and read back by
 * the get methods. The city lives in choosedCity and is replaced by the city picker's result.
 */
package com.zenvara.tennis.view.match;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.CityListNotAllActivity;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget;
import com.zenvara.tennis.databinding.ActivityMatchInstanceBinding;
import com.zenvara.tennis.di.components.DaggerMatchInstanceComponent;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MatchInstanceActivity extends BaseBindingActivity implements MatchInstanceContract.View {
    ActivityMatchInstanceBinding binding;
    /**
     * Request code for the city picker. onActivityResult uses it to tell that result apart from
     * others.
     */
    private static final int CHOOSE_CITY = 3000;

    @Inject
    MatchInstancePresenter presenter;
    /**
     * getAreaId reads this, so it must be set in setupView before submit can run. A picker result
     * replaces it.
     */
    AllCityList.CitysBean choosedCity = null;// 选择城市

    @Override
    protected void setupComponent() {
        DaggerMatchInstanceComponent.builder()
                .matchInstancePresenterModule(new MatchInstancePresenterModule(this))
                .netComponent(this.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupView() {
        binding = (ActivityMatchInstanceBinding) setContentBindingView(R.layout.activity_match_instance);
        binding.bar.tvTitle.setText(R.string.create_match);
        binding.bar.llBack.setVisibility(View.VISIBLE);

        // Starts from the city stored in shared preferences, so a user can submit without ever
        // opening the picker.
        choosedCity = new AllCityList.CitysBean();
        choosedCity.setId(SharedPrefUtil.getCurCityCode(this));
        choosedCity.setName(SharedPrefUtil.getCurCityName(this));
        binding.area.setText(choosedCity.getName());//初始化城市
        binding.ruleLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.ruleLink.getPaint().setAntiAlias(true);//抗锯齿

        binding.dateMonth1.setSelected(true);// 默认第一个月
        // Selects ten venues by default. From here on one venue option is always selected, because
        // every later call passes a non-null view.
        onVenuesChanged(binding.tvTen);//默认10块场地
        onDateChanged(true);
        // onCategoryChanged toggles rather than sets, so this flips the team category from
        // whatever state the layout gave it.
        onCategoryChanged(1);
        SoftKeyInputHidWidget.assistActivity(this);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                finish();
            }
        });

        RxEvent.clicks(binding.rowArea).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showCitySelectionView();
            }
        });

        // The four venue options behave as a single choice: onVenuesChanged clears all four, then
        // selects the clicked one.
        RxEvent.clicks(binding.tvTen).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onVenuesChanged(binding.tvTen);
            }
        });
        RxEvent.clicks(binding.tvThree).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onVenuesChanged(binding.tvThree);
            }
        });
        RxEvent.clicks(binding.tvLiu).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onVenuesChanged(binding.tvLiu);
            }
        });

        RxEvent.clicks(binding.tvMore).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onVenuesChanged(binding.tvMore);
            }
        });

        // The two date options are exclusive; onDateChanged selects one and clears the other.
        RxEvent.clicks(binding.dateMonth1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onDateChanged(true);
            }
        });
        RxEvent.clicks(binding.dateMonth3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onDateChanged(false);
            }
        });

        // The codes 3, 2 and 1 map to double, single and team in onCategoryChanged. Each click
        // toggles one category, so any mix can be selected at once.
        RxEvent.clicks(binding.categoryDouble).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onCategoryChanged(3);
            }
        });
        RxEvent.clicks(binding.categorySingle).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onCategoryChanged(2);
            }
        });
        RxEvent.clicks(binding.categoryTeam).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onCategoryChanged(1);
            }
        });

        RxEvent.clicks(binding.submit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                submit();
            }
        });

        // Submit is disabled only while check_n is the checked id of the rule group; any other id
        // enables it.
        RxEvent.checkedChanges(binding.rule).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer checkedId) throws Exception {
                if (checkedId == R.id.check_n) {
                    binding.submit.setEnabled(false);
                } else {
                    binding.submit.setEnabled(true);
                }
            }
        });

        // Opens the promoter rule page in a web activity with a fixed title and an empty right
        // label, at a path under the server base URL.
        binding.ruleLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MatchInstanceActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "赛事发起人规则");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/competitionPromoterRule.jsp");
                startActivity(intent);
            }
        });
    }

    /**
     * Flips the selected state of one category. Any value other than 2 or 3, not just 1, falls to
     * the default and toggles team.
     */
    private void onCategoryChanged(int i) {
        switch (i) {
            case 2:
                binding.categorySingle.setSelected(!binding.categorySingle.isSelected());
                break;
            case 3:
                binding.categoryDouble.setSelected(!binding.categoryDouble.isSelected());
                break;
            default:
                binding.categoryTeam.setSelected(!binding.categoryTeam.isSelected());
                break;
        }
    }

    /**
     * With no token, opens the login screen with needBack and sends nothing. Otherwise each field
     * is checked in a fixed order: area, initiator, title, date, venues, categories, limit,
     * contact name, phone. The first missing one shows a dialog and returns, so the presenter gets
     * only a complete map.
     */
    private void submit() {
        if (ESStrUtil.isEmpty(getToken())) {
            Intent intent = new Intent(this, SinginPwActivity.class);
            intent.putExtra("needBack", true);
            startActivity(intent);
        } else {
            Map<String, String> params = new HashMap<>();
            String area = getAreaId();
            if (ESStrUtil.isEmpty(area)) {
                showMessageDialog("请选择赛区");
                return;
            }
            params.put("matchApply.city.id", area);
            String initiator = binding.author.getText().toString();
            if (ESStrUtil.isEmpty(initiator)) {
                showMessageDialog("请输入发起人");
                return;
            }
            params.put("matchApply.name", initiator);
            String title = binding.matchName.getText().toString();
            if (ESStrUtil.isEmpty(title)) {
                showMessageDialog("请输入赛事名称");
                return;
            }
            params.put("matchApply.title", title);
            String date = getDateType();
            if (ESStrUtil.isEmpty(date)) {
                showMessageDialog("请选择创办日期");
                return;
            }
            params.put("matchApply.dateType", date);
            // Never empty here, because setupView selects a venue and every later change selects
            // another. That is why no check follows.
            String place = getMatchVenuesType();
            params.put("matchApply.numType", place);
            String categories = getCategories();
            if (ESStrUtil.isEmpty(categories)) {
                showMessageDialog("请选择比赛项目");
                return;
            }
            params.put("matchApply.projectType", categories);
            // Any limit below 16 leaves min empty and stops with a dialog. For example, 20 sends
            // "20", while 15 shows the message and returns.
            int limit = NumberUtil.covertToInt(binding.limit.getText().toString());
            String min = "";
            if (limit >= 16) {
                min += "" + limit;
            }
            if (ESStrUtil.isEmpty(min)) {
                showMessageDialog("最低报名人数限制不少于16人");
                return;
            }
            params.put("matchApply.minNum", min);
            String name = binding.name.getText().toString();
            if (ESStrUtil.isEmpty(name)) {
                showMessageDialog("请输入联系人姓名");
                return;
            }
            params.put("matchApply.consignee", name);
            String phone = binding.phone.getText().toString();
            if (ESStrUtil.isEmpty(phone)) {
                showMessageDialog("请输入联系人电话");
                return;
            }
            params.put("matchApply.phone", phone);
            // The online field is sent as typed, even when empty, with no check.
            params.put("matchApply.online", binding.online.getText().toString());
            presenter.submitMatch(params);
        }
    }

    /**
     * Leaves exactly one of the two date views selected, so getDateType returns "1" or "2" once
     * setupView has run.
     */
    private void onDateChanged(boolean first) {
        if (first) {
            binding.dateMonth1.setSelected(true);
            binding.dateMonth3.setSelected(false);
        } else {
            binding.dateMonth3.setSelected(true);
            binding.dateMonth1.setSelected(false);
        }
    }

    /**
     * Clears all four options before selecting one. A null argument leaves none selected.
     */
    private void onVenuesChanged(TextView textView) {
        binding.tvTen.setSelected(false);
        binding.tvThree.setSelected(false);
        binding.tvLiu.setSelected(false);
        binding.tvMore.setSelected(false);
        if (textView != null) {
            textView.setSelected(true);
        }
    }

    //跳转到城市选择
    private void showCitySelectionView() {
        // The picker's answer comes back in onActivityResult under CHOOSE_CITY.
        Intent intent = new Intent(mContext, CityListNotAllActivity.class);
        intent.putExtra("isNeedBack", true);
        startActivityForResult(intent, CHOOSE_CITY);
    }

    public String getAreaId() {
        LogUtils.e(this.getClass().getName(), "code:" + choosedCity.getId());
        LogUtils.e(this.getClass().getName(), "city:" + choosedCity.getName());
        return choosedCity.getId();
    }

    /**
     * Returns "1" for the first date option, "2" for the other, and "" when neither is selected.
     */
    public String getDateType() {
        if (binding.dateMonth1.isSelected()) {
            return "1";
        } else if (binding.dateMonth3.isSelected()) {
            return "2";
        }
        return "";
    }

    /**
     * Returns codes 1 to 4 in the order tvTen, tvThree, tvLiu, tvMore, or "" if none is selected.
     */
    public String getMatchVenuesType() {
        if (binding.tvTen.isSelected()) {
            return "1";
        } else if (binding.tvThree.isSelected()) {
            return "2";
        } else if (binding.tvLiu.isSelected()) {
            return "3";
        } else if (binding.tvMore.isSelected()) {
            return "4";
        } else {
            return "";
        }
    }

    /**
     * Joins the labels of the selected categories in the order team, single, double, each preceded
     * by a comma, then drops only the first comma. With team and double selected, ",TEAM,DOUBLE"
     * becomes "TEAM,DOUBLE"; with none selected the result is "". The views' text is sent, not the
     * numeric codes.
     */
    public String getCategories() {
        String categories = "";
        if (binding.categoryTeam.isSelected()) {
            categories += "," + binding.categoryTeam.getText().toString();
        }
        if (binding.categorySingle.isSelected()) {
            categories += "," + binding.categorySingle.getText().toString();
        }
        if (binding.categoryDouble.isSelected()) {
            categories += "," + binding.categoryDouble.getText().toString();
        }
        categories = categories.replaceFirst(",", "");
        return categories;
    }

    @Override
    public void submitMatchSuccess() {
        // Opens the success screen and finishes this form.
        StartActivityUtil.toNextActivityAndFinish(this, MatchSubmitSuccessActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no intent, the current city stays as it was.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_CITY) {
            // Expects a serializable CitysBean under "CityInfo". A null value keeps the previous
            // city and label.
            AllCityList.CitysBean citysBean = (AllCityList.CitysBean) data.getSerializableExtra("CityInfo");
            if (citysBean != null) {
                choosedCity = citysBean;
                // 更新城市选择
                binding.area.setText(citysBean.getName());
                LogUtils.e(this.getClass().getName(), "citysBean:" + citysBean.toString());
            }
        }
    }
}
