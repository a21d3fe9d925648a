/*
 * Dialog that previews a product's weekly course template as a seven-column grid of course cells,
 * with a weekday header and a column of time labels. setupComponent injects the presenter and
 * model service first, because setupView needs the model service for each adapter's factory;
 * setupView also measures the height of one cell. Each onResume asks the presenter to query by the
 * productId from the arguments, and the presenter calls back queryCourseTemplateSuccess, which
 * turns the result into grid and time entities. The measured height is shared so the time rows
 * match the course cells.
 */
package com.zenvara.tennis.view.learn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.databinding.DialogCourseSchedulePreviewBinding;
import com.zenvara.tennis.di.components.DaggerCourseSchedulePreviewComponent;
import com.zenvara.tennis.di.modules.CourseSchedulePreviewModule;
import com.zenvara.tennis.http.entity.Coursetemplatelistvos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class CourseSchedulePreviewDialog extends BaseFragmentDialog implements CourseSchedulePreviewContract.View {
    /*************************** Component ******************************/
    @Inject
    CourseSchedulePreviewPresenter presenter;
    @Inject
    CourseSchedulePreviewModelService modelService;
    /*************************** Component ******************************/
    DialogCourseSchedulePreviewBinding binding;
    private SimpleRecyclerModelAdapter courseAdapter;
    private SimpleRecyclerModelAdapter timeadapter;
    private SimpleRecyclerModelAdapter headerAdapter;

    private SimpleItemEntity[][] courseArrays = new SimpleItemEntity[7][14];
    /**
     * height holds the full pixel height of one course cell. setCourseListPadding sets it, and it
     * is passed on to every time row.
     */
    int width, height;

    //接口id
    private String productId;


    public CourseSchedulePreviewDialog() {
    }

    @Override
    protected View setupView() {
        binding = (DialogCourseSchedulePreviewBinding) inflate(R.layout.dialog_course_schedule_preview);
        binding.bar.tvTitle.setText(R.string.preview_course_template);

        binding.bar.llBack.setVisibility(View.INVISIBLE);
        //初始化adapter
        courseAdapter = new SimpleRecyclerModelAdapter(getContext(), modelService.getFactory());
        // Seven columns, one per weekday, matching the header grid; course entities fill the grid
        // row by row in list order.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        binding.listcourse.setLayoutManager(layoutManager);
        binding.listcourse.setAdapter(courseAdapter);
        //时间adapter
        timeadapter = new SimpleRecyclerModelAdapter(getContext(), modelService.getFactory());
        // Time labels sit in a separate vertical list beside the grid, one entry per time row.
        binding.listtime.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listtime.setAdapter(timeadapter);
        //适配列表上下paddingView
        setCourseListPadding();

        //星期表头adapter
        headerAdapter = new SimpleRecyclerModelAdapter(getContext(), modelService.getFactory());
        binding.listheader.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.listheader.setAdapter(headerAdapter);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        View back = binding.bar.llBack;
        RxEvent.clicks(back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    protected void setupData() {
        // Expects a Bundle with productId and title keys; without arguments, getArguments returns
        // null and this line throws. binding must already exist for the title to be set.
        productId = getArguments().getString("productId");
        binding.bar.tvTitle.setText(getArguments().getString("title"));
    }

    @Override
    protected void setupComponent() {
        // Builds the component from a module that wraps this dialog as the contract View and from
        // the app's network component, then fills presenter and modelService; both stay null until
        // this runs.
        DaggerCourseSchedulePreviewComponent
                .builder()
                .courseSchedulePreviewModule(new CourseSchedulePreviewModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupDialog() {
        getResources().getConfiguration();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Sizes the window to 90% of the display width and 80% of its height; on a 1080×1920
        // screen that gives 972×1536 pixels, with the int casts dropping any fractions.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), (int) (dm.heightPixels * 0.8));
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 适配顶部padding
     * list 顶部padding为单个课程高度的一半
     */
    private void setCourseListPadding() {
        // The drawable is decoded only to measure its pixel height.
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.learn_class_course_disable);
        height = b.getHeight();
        int padding = getResources().getDimensionPixelSize(R.dimen.course_padding);
        // Cell height is the image height plus padding on both sides; a 100 px image with 8 px
        // padding gives 116, so the grid's top padding is 58.
        height += padding * 2;
        binding.listcourse.setPadding(0, height / 2, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the dialog reloads the template and rebuilds the
        // header.
        doQuery();
        List<SimpleItemEntity> headerEntities = modelService.getHeaderEntities();
        headerAdapter.handleModelList(headerEntities);
    }

    private void doQuery() {
        presenter.queryCourseTemplate(productId);

    }

    @Override
    public void queryCourseTemplateSuccess(List<Coursetemplatelistvos> courseList) {
        // The presenter delivers this on the main thread; it relies on height already being
        // measured in setupView, because otherwise the time rows get a height of 0.
        List<SimpleItemEntity> courseTemplateEntities = modelService.getCourseTemplateEntities(courseList);
        courseAdapter.handleModelList(courseTemplateEntities);
        List<SimpleItemEntity> timeEntities = modelService.getTimeEntities(courseList, height);
        timeadapter.handleModelList(timeEntities);
    }
}
