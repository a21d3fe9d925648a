package com.zenvara.tennis.view.centernotification;

import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.NotifyListActivity;
import com.zenvara.tennis.coach.bean.UserNotifyCountBean;
import com.zenvara.tennis.databinding.FragmentNoticeBinding;
import com.zenvara.tennis.di.components.DaggerNoticeComponent;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 通知中心
 */

public class NoticeFragment extends BaseFragment implements NoticeContract.View {

    /**
     * Assigned by setupComponent(); it stays null until that runs, and onResume() dereferences it.
     */
    @Inject
    NoticePresenter presenter;

    FragmentNoticeBinding binding;

    @Override
    protected void setupComponent() {
        // Passes this fragment in as the view, so the presenter's callbacks come back to this
        // instance.
        DaggerNoticeComponent.builder()
                .netComponent(getNetComponent())
                .noticePresenterModule(new NoticePresenterModule(this)).build().inject(this);
    }

    @Override
    protected void setupEvent() {

        // Each row sends its own targetType code: booking 1, date 2, learn 3, match 4, system 5,
        // children 8. These codes differ from the numbering of the count fields.
        RxEvent.clicks(binding.itemBooking).subscribe(new Consumer<Object>() {
                                                          @Override
                                                          public void accept(Object o) throws Exception {
                                                              onItemClick(1);
                                                          }
                                                      }
        );

        RxEvent.clicks(
                binding.itemSystem).subscribe(new Consumer<Object>() {
                                                  @Override
                                                  public void accept(Object o) throws Exception {
                                                      onItemClick(5);
                                                  }
                                              }
        );
        RxEvent.clicks(
                binding.itemDate).subscribe(new Consumer<Object>() {
                                                @Override
                                                public void accept(Object o) throws Exception {
                                                    onItemClick(2);
                                                }
                                            }
        );
        RxEvent.clicks(
                binding.itemLearn).subscribe(new Consumer<Object>() {
                                                 @Override
                                                 public void accept(Object o) throws Exception {
                                                     onItemClick(3);
                                                 }
                                             }
        );
        RxEvent.clicks(
                binding.itemMatch).subscribe(new Consumer<Object>() {
                                                 @Override
                                                 public void accept(Object o) throws Exception {
                                                     onItemClick(4);
                                                 }
                                             }
        );
        RxEvent.clicks(
                binding.itemChildren).subscribe(new Consumer<Object>() {
                                                    @Override
                                                    public void accept(Object o) throws Exception {
                                                        onItemClick(8);
                                                    }
                                                }
        );

        ESViewUtil.scaleContentView(binding.llBg);
    }

    @Override
    protected View setupView() {
        // setupEvent() and queryNotifyCountSuccess() both dereference binding, so neither may run
        // before this assignment.
        binding = inflate(R.layout.fragment_notice);
        return binding.getRoot();
    }

    @Override
    protected void setupData() {

    }

    /**
     * Only targetType varies with the tapped row; type and category are always 1 from this screen.
     */
    public void onItemClick(int type) {
        Bundle b = new Bundle();
        b.putInt("targetType", type);
        b.putInt("type", 1);
        b.putInt("category", 1);
        StartActivityUtil.toNextActivity(getContext(), NotifyListActivity.class, b);
    }

    /**
     * data must not be null, because every field is read without a check. Count fields map to rows
     * as 1 system, 2 learn, 3 date, 4 booking, 5 match, 6 children.
     */
    @Override
    public void queryNotifyCountSuccess(UserNotifyCountBean.MessageusernotifycountvoBean data) {
        // Badge rule: zero or less hides the badge, 1 to 99 shows the number, and above 99 shows
        // "99+". For example, 150 first sets "150", which is then overwritten with "99+".
        if (data.getNum1() > 0) {
            binding.tvStstemCount.setText(data.getNum1() + "");
            binding.tvStstemCount.setVisibility(View.VISIBLE);

            if (data.getNum1() > 99) {
                binding.tvStstemCount.setText("99+");
                binding.tvStstemCount.setVisibility(View.VISIBLE);
            }

        } else {
            binding.tvStstemCount.setText(data.getNum1() + "");
            binding.tvStstemCount.setVisibility(View.GONE);
        }
        if (data.getNum2() > 0) {
            binding.tvLeanCount.setText(data.getNum2() + "");
            binding.tvLeanCount.setVisibility(View.VISIBLE);

            if (data.getNum2() > 99) {
                binding.tvLeanCount.setText("99+");
                binding.tvLeanCount.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvLeanCount.setText(data.getNum2() + "");
            binding.tvLeanCount.setVisibility(View.GONE);
        }

        if (data.getNum3() > 0) {
            binding.tvDateCount.setText(data.getNum3() + "");
            binding.tvDateCount.setVisibility(View.VISIBLE);

            if (data.getNum3() > 99) {
                binding.tvDateCount.setText("99+");
                binding.tvDateCount.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvDateCount.setText(data.getNum3() + "");
            binding.tvDateCount.setVisibility(View.GONE);
        }

        if (data.getNum4() > 0) {
            binding.tvBookingCount.setText(data.getNum4() + "");
            binding.tvBookingCount.setVisibility(View.VISIBLE);

            if (data.getNum4() > 99) {
                binding.tvBookingCount.setText("99+");
                binding.tvBookingCount.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvBookingCount.setText(data.getNum4() + "");
            binding.tvBookingCount.setVisibility(View.GONE);
        }

        if (data.getNum5() > 0) {
            binding.tvMatchCount.setText(data.getNum5() + "");
            binding.tvMatchCount.setVisibility(View.VISIBLE);

            if (data.getNum5() > 99) {
                binding.tvMatchCount.setText("99+");
                binding.tvMatchCount.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvMatchCount.setText(data.getNum5() + "");
            binding.tvMatchCount.setVisibility(View.GONE);
        }

        if (data.getNum6() > 0) {
            binding.tvChildrenCount.setText(data.getNum6() + "");
            binding.tvChildrenCount.setVisibility(View.VISIBLE);

            if (data.getNum6() > 99) {
                binding.tvChildrenCount.setText("99+");
                binding.tvChildrenCount.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvChildrenCount.setText(data.getNum6() + "");
            binding.tvChildrenCount.setVisibility(View.GONE);
        }

        // When a category's latest content is empty, the row shows the placeholder text instead of
        // staying blank.
        if (ESStrUtil.isEmpty(data.getContent1())) {
            binding.systemLatest.setText("暂无最新通知");
        } else {
            binding.systemLatest.setText(data.getContent1());
        }
        if (ESStrUtil.isEmpty(data.getContent2())) {
            binding.learnLatest.setText("暂无最新通知");
        } else {
            binding.learnLatest.setText(data.getContent2());
        }
        if (ESStrUtil.isEmpty(data.getContent3())) {
            binding.dateLatest.setText("暂无最新通知");
        } else {
            binding.dateLatest.setText(data.getContent3());
        }
        if (ESStrUtil.isEmpty(data.getContent4())) {
            binding.bookingLatest.setText("暂无最新通知");
        } else {
            binding.bookingLatest.setText(data.getContent4());
        }
        if (ESStrUtil.isEmpty(data.getContent5())) {
            binding.matchLatest.setText("暂无最新通知");
        } else {
            binding.matchLatest.setText(data.getContent5());
        }
        if (ESStrUtil.isEmpty(data.getContent6())) {
            binding.childrenLatest.setText("暂无最新通知");
        } else {
            binding.childrenLatest.setText(data.getContent6());
        }

        // substring(5, 16) keeps characters 5 through 15, so a "yyyy-MM-dd HH:mm:ss" value becomes
        // "MM-dd HH:mm". Any non-empty value must be at least 16 characters long, or substring
        // throws.
        if (ESStrUtil.isEmpty(data.getDateTime1())) {
            binding.tvSystemTime.setText("");
        } else {
            binding.tvSystemTime.setText(data.getDateTime1().substring(5, 16));
        }
        if (ESStrUtil.isEmpty(data.getDateTime2())) {
            binding.tvLeanTime.setText("");
        } else {
            binding.tvLeanTime.setText(data.getDateTime2().substring(5, 16));
        }
        if (ESStrUtil.isEmpty(data.getDateTime3())) {
            binding.tvDateTime.setText("");
        } else {
            binding.tvDateTime.setText(data.getDateTime3().substring(5, 16));
        }
        if (ESStrUtil.isEmpty(data.getDateTime4())) {
            binding.tvBookingTime.setText("");
        } else {
            binding.tvBookingTime.setText(data.getDateTime4().substring(5, 16));
        }
        if (ESStrUtil.isEmpty(data.getDateTime5())) {
            binding.tvMatchTime.setText("");
        } else {
            binding.tvMatchTime.setText(data.getDateTime5().substring(5, 16));
        }
        if (ESStrUtil.isEmpty(data.getDateTime6())) {
            binding.tvChildrenTime.setText("");
        } else {
            binding.tvChildrenTime.setText(data.getDateTime6().substring(5, 16));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the counts refresh each time the fragment is shown again. It
        // depends on presenter having been injected earlier.
        presenter.queryNotifyCount(getToken());
    }
}
