/*
 * Shows a coach's teaching profile: hand, backhand, racket, tennis age, qualifications, six
 * comment counts with a pie chart of them, a photo and venue names. setupComponent fills the
 * injected presenter. setupView inflates the binding and configures the chart. setupData asks the
 * presenter for details, and the presenter later calls CoachHostTeachingInfoResult, which fills
 * every widget and stores the result. Clicking the photo opens a full-screen TransferImage viewer
 * built from imageViewList and imageStrList, which setupEvent and the result callback fill.
 */
package com.zenvara.tennis.view.centercoach;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.seeimge.TouchViewMotion;
import com.zenvara.tennis.coach.view.seeimge.TransferImage;
import com.zenvara.tennis.databinding.FragmentCoachHostTeachingInfoBinding;
import com.zenvara.tennis.di.components.DaggerCoachHostTeachingInfoComponent;
import com.zenvara.tennis.http.entity.CoachHostCoachDetailVo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.dialog.ScaleImageDialogView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoachHostTeachingInfoFragment extends BaseFragment implements CoachHostTeachingInfoContract.View {


    @Inject
    CoachHostTeachingInfoPresenter presenter;
    private FragmentCoachHostTeachingInfoBinding binding;
    /**
     * Photo URLs for the full-screen viewer. It is empty until a result arrives, so the click
     * listener's size check keeps the viewer closed before then.
     */
    List<String> imageStrList = new ArrayList<>();
    /**
     * Source views matched by index to imageStrList. After setupEvent it holds only binding.img.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private TransferImage transferLayout;
    /**
     * Last result received; showScaleImageView reads its photo.
     */
    private CoachHostCoachDetailVo data;

    @Override
    protected void setupComponent() {
        // Builds the component from the shared network component plus a module that supplies this
        // fragment as the contract View. It then fills the @Inject presenter field.
        DaggerCoachHostTeachingInfoComponent.builder().netComponent(getNetComponent()).coachHostTeachingInfoPresenterModule(new CoachHostTeachingInfoPresenterModule(this)).build().inject(this);
    }

    @Override
    protected void setupData() {
        // The coach id is read from a static shared value, not from fragment arguments. Any
        // non-empty value other than "mine" selects the venue-coach query. An empty value or
        // "mine" instead loads the user's own detail by sending the login token.
        String coachId = LogUtils.VALUES;

        if (!ESStrUtil.isEmpty(coachId) && !coachId.equals("mine")) {

            presenter.queryVenueCoachDetailInfo(coachId);
        } else {
            presenter.queryCoachDetailInfo(getToken());
        }
    }

    @Override
    protected void setupEvent() {
        // Registers the photo view as index 0, matching the single URL imageStrList holds, so
        // indexOf(v) in the listener yields 0.
        imageViewList.add(binding.img);
        TouchViewMotion touchViewMotion = new TouchViewMotion();
        ShowViewHDListener showViewHDListener = new ShowViewHDListener();
        binding.img.setOnClickListener(showViewHDListener);
    }

    @Override
    protected View setupView() {
        // initPie runs here, before any data can arrive, so the chart is configured before
        // CoachHostTeachingInfoResult gives it data.
        binding = (FragmentCoachHostTeachingInfoBinding) inflate(R.layout.fragment_coach_host_teaching_info);
        initPie();
        return binding.getRoot();
    }

    /**
     * Opens a zoom dialog on the stored photo URL. It does nothing until a result with a non-empty
     * photo has been stored.
     */
    private void showScaleImageView() {
        if (data != null && !ESStrUtil.isEmpty(data.getPhoto())) {
            ScaleImageDialogView scaleImageDialogView = new ScaleImageDialogView();
            Bundle bundle = new Bundle();
            bundle.putString("image", data.getPhoto());
            scaleImageDialogView.setArguments(bundle);
            scaleImageDialogView.show(getActivity().getSupportFragmentManager(), "scaleImage");
        }
    }


    /**
     * 初始化饼图
     */
    private void initPie() {
        // Static chart: no touch, rotation, entry labels, percent values, centre text or
        // description, and a transparent hole at radius 40, so only coloured slices show.
        binding.pie.setTouchEnabled(false);
        binding.pie.setUsePercentValues(false);
        binding.pie.setDrawCenterText(false);
        binding.pie.setHoleColor(Color.TRANSPARENT);
        binding.pie.setHoleRadius(40f);
        binding.pie.setDrawHoleEnabled(true);
        binding.pie.setRotationEnabled(false);
        binding.pie.setRotationAngle(0);
        binding.pie.setDrawEntryLabels(false);
        binding.pie.setTransparentCircleRadius(0f);
        binding.pie.getDescription().setEnabled(false);
    }

    @Override
    public void CoachHostTeachingInfoResult(CoachHostCoachDetailVo result) {
        // Runs on each successful presenter response. DisplayUtil.Transform turns the hand,
        // backhand and racket values into display text.
        binding.useHand.setText(DisplayUtil.Transform.getHand(result.getHand()));
        data = result;
        binding.backhand.setText(DisplayUtil.Transform.getBackHand(data.getBackhand()));
        binding.racketBrand.setText(DisplayUtil.Transform.getRacket(result.getRacket()));
        binding.age.setText(getString(R.string.n_year, result.getTennisAge()));
        binding.aptitude.setText(result.getQualifications());
        // comment_desc needs at least six entries, because index i labels comment i+1.
        String[] array = getResources().getStringArray(R.array.comment_desc);
        // Concatenating an empty string turns each count into a String for setText.
        binding.cm1Count.setText(result.getComment1() + "");
        binding.cm1Desc.setText(array[0]);
        binding.cm2Count.setText(result.getComment2() + "");
        binding.cm2Desc.setText(array[1]);
        binding.cm3Count.setText(result.getComment3() + "");
        binding.cm3Desc.setText(array[2]);
        binding.cm4Count.setText(result.getComment4() + "");
        binding.cm4Desc.setText(array[3]);
        binding.cm5Count.setText(result.getComment5() + "");
        binding.cm5Desc.setText(array[4]);
        binding.cm6Count.setText(result.getComment6() + "");
        binding.cm6Desc.setText(array[5]);

        // The values list is handed to the data set first and filled afterwards, in the branch
        // below.
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        PieDataSet dataSet = new PieDataSet(values, "");
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // With a zero total, one grey slice of value 1 fills the ring. Otherwise there are six
        // slices, one per comment count, each with a fixed colour in cm1 to cm6 order. Example:
        // counts 3,0,1,0,0,2 give the first slice half the ring, the third a sixth and the last a
        // third.
        if (result.getTotalComment() == 0) {
            values.add(new PieEntry(1));
            colors.add(getResources().getColor(R.color.grey300));
        } else {
            values.add(new PieEntry(result.getComment1()));
            values.add(new PieEntry(result.getComment2()));
            values.add(new PieEntry(result.getComment3()));
            values.add(new PieEntry(result.getComment4()));
            values.add(new PieEntry(result.getComment5()));
            values.add(new PieEntry(result.getComment6()));
            colors.add(Color.parseColor("#ffba00"));
            colors.add(Color.parseColor("#0088ff"));
            colors.add(Color.parseColor("#ff9035"));
            colors.add(Color.parseColor("#ff4858"));
            colors.add(Color.parseColor("#00d700"));
            colors.add(Color.parseColor("#845cee"));
        }

        dataSet.setColors(colors);
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        // Leaves a gap of 4 between slices. Values and icons are hidden on both the set and the
        // data.
        dataSet.setSliceSpace(4f);

        // This local shadows the field data, which still holds the result.
        PieData data = new PieData();

        data.setDataSet(dataSet);
        data.setDrawValues(false);

        binding.pie.setData(data);
        binding.pie.getLegend().setEnabled(false);
        binding.pie.invalidate();
        // Plays a 1000 ms animation on both axes each time a result arrives.
        binding.pie.animateXY(1000, 1000);


        GlideUtils.setImg(getActivity(), result.getPhoto(), binding.img);

        // The list is replaced, not appended to, so repeated results keep one URL matching the one
        // view in imageViewList.
        imageStrList.clear();
        imageStrList.add(result.getPhoto());


        // Clears the previous venue rows, then adds one styled TextView per venue name. An empty
        // list leaves the area empty.
        binding.place.removeAllViewsInLayout();
        for (String s : result.getVenuesNames()) {
            TextView tv = new TextView(getContext(), null, 0, R.style.TextStyle_Large_Light);
            tv.setText(s);
            binding.place.addView(tv);
        }
    }


    private class ShowViewHDListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                if (imageStrList.size() > 0) {
                    // Starts the viewer at the clicked view's index in imageViewList. Any
                    // exception from building or showing the viewer is only printed.
                    transferLayout = new TransferImage.Builder(getActivity())
                            .setBackgroundColor(Color.BLACK)
                            .setMissPlaceHolder(R.drawable.touxiang_default)
                            .setOriginImageList(imageViewList)
                            .setImageUrlList(imageStrList)
                            .setOriginIndex(imageViewList.indexOf(v))
                            .setOffscreenPageLimit(0)
                            .create();
                    transferLayout.show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }


}
