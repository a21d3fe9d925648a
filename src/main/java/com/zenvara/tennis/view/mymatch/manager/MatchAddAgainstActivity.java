/*
 * Lets a user pick the two opponents for a match schedule and then commit the pairing. Tapping an
 * avatar opens the player picker with code 241 for the left side or 242 for the right side.
 * onActivityResult stores the returned player in vosleft or vosRight and shows its photo and name.
 * Save runs only when both sides are set; after a confirmation it calls the presenter with the
 * schedule id and both player ids, and saveSuccess closes the screen. Bus messages with the same
 * codes only refresh the avatar and name; the picks that save uses come from onActivityResult.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.pressenter.MatchAddPressenter;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityManageAddAgainstBinding;
import com.zenvara.tennis.di.components.DaggerMatchAddPlayerComponent;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.dialog.ConfirmDialog;

import io.reactivex.functions.Consumer;

public class MatchAddAgainstActivity extends BaseBindingActivity implements MatchAddPlayerContract.View {

    private ActivityManageAddAgainstBinding binding;

    MatchAddPressenter matchAddPressenter;

    private boolean isLeft = true;

    /**
     * The selected left and right players. Each stays null until the picker returns a player, and
     * save needs both to be non-null.
     */
    MatchTeamResultVos vosleft, vosRight;

    /**
     * The schedule passed in under the "matchVos" extra. It supplies the match id for the picker
     * and the schedule id for save, so the extra must be present.
     */
    private MatchScheduleSearchVos matchVos;

    @Override
    protected void setupComponent() {
        DaggerMatchAddPlayerComponent.builder().
                matchAddPlayerPresenterModule(new MatchAddPlayerPresenterModule(this)).
                netComponent(getNetComponent()).
                build().
                inject(this);
    }

    @Override
    protected void setupData() {
        matchVos = (MatchScheduleSearchVos) getIntent().getSerializableExtra("matchVos");
        matchAddPressenter = new MatchAddPressenter(this);

    }


    @Override
    protected void setupView() {
        binding = (ActivityManageAddAgainstBinding) setContentBindingView(R.layout.activity_manage_add_against);
        binding.bar.tvTitle.setText(getTitle());

        binding.bar.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back asks for confirmation before leaving. Cancelling keeps the screen open with
                // both picks intact.
                ConfirmDialog dialog = new ConfirmDialog(mContext, "对阵尚未生成，确认离开吗？", "确认", "再想想", new ConfirmDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogConfim() {
                        finish();
                    }

                    @Override
                    public void OnCustomDialogCancel() {

                    }
                });
                dialog.show();

                }
        });
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.icLeft).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                isLeft = true;
                // 241 is both the request code checked in onActivityResult and the event id sent
                // to the picker and matched in onMsgEvent, so these places must agree.
                showSelectPlayerView(241);
            }
        });

        RxEvent.clicks(binding.icRight).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                isLeft = false;
                showSelectPlayerView(242);

            }
        });

        RxEvent.clicks(binding.save).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // If either side is missing, only a toast appears; no dialog opens and no request
                // is sent.
                if (vosleft != null && vosRight != null) {

                    ConfirmDialog dialog = new ConfirmDialog(mContext, "重要提示：对阵生成后将无法修改", "确认", "再想想", new ConfirmDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogConfim() {
                            // Runs only after the second confirmation. The result comes back
                            // through saveSuccess.
                            matchAddPressenter.save(getToken(), matchVos.getMatchScheduleId(), vosleft.getId(), vosRight.getId());

                        }

                        @Override
                        public void OnCustomDialogCancel() {

                        }
                    });

                    dialog.show();

                } else {
                    ESToastUtil.showToast(MatchAddAgainstActivity.this, "您尚未完成添加，无法生成对阵");
                }
            }
        });
    }


    @Override
    public void saveSuccess() {
        ESToastUtil.showToast(this, "对阵已生成");
        finish();
    }


    @Override
    public void onMsgEvent(BusMessage message) {

        LogUtils.e(getClass().getName(), "收到 event:" + message.getEvent());
        // The message data is cast to MatchTeamResultVos, so any other payload sent under 241 or
        // 242 throws a ClassCastException.
        if (241 == message.getEvent()) {
            MatchTeamResultVos vosSelect = (MatchTeamResultVos) message.getData();
            GlideUtils.setImgCricle(MatchAddAgainstActivity.this, vosSelect.getPhoto(), binding.icLeft);
            binding.nameLeft.setText(vosSelect.getPalyName());

        } else if (242 == message.getEvent()) {
            MatchTeamResultVos vosSelect = (MatchTeamResultVos) message.getData();
            GlideUtils.setImgCricle(MatchAddAgainstActivity.this, vosSelect.getPhoto(), binding.icRight);
            binding.nameRight.setText(vosSelect.getPalyName());
        }
    }



    private void showSelectPlayerView(int event) {
        Intent intent = new Intent(this, MatchSelectPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchVos.getMatchId());
        // Both current picks go to the picker; a side that has not been chosen yet is sent as
        // null.
        bundle.putSerializable("vosleft", vosleft);
        bundle.putSerializable("vosRight", vosRight);
        bundle.putInt("event", event);
        intent.putExtras(bundle);
        startActivityForResult(intent, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or empty return leaves both picks unchanged. This early return also skips
        // the call to super.
        if(data==null) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 241) {
            // Example: tapping the right avatar starts the picker with 242, so its result lands in
            // the second branch and fills vosRight. Any other request code is ignored.
            vosleft = (MatchTeamResultVos) data.getSerializableExtra("data");
            GlideUtils.setImgCricle(MatchAddAgainstActivity.this, vosleft.getPhoto(), binding.icLeft);
            binding.nameLeft.setText(vosleft.getPalyName());

        } else if (requestCode == 242) {
            vosRight = (MatchTeamResultVos) data.getSerializableExtra("data");
            GlideUtils.setImgCricle(MatchAddAgainstActivity.this, vosRight.getPhoto(), binding.icRight);
            binding.nameRight.setText(vosRight.getPalyName());
        }
    }
}
