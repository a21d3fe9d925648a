/*
 * Runs the withdrawal screen, where the user enters an amount limited by the balance passed in the
 * "Money" intent extra. Every text change is cut to two decimal places and re-checks the confirm
 * button, which is disabled at zero or above the balance. Confirm opens
 * WalletWithdrawFragmentDialog with the amount. Event-bus messages later either show a result
 * dialog or close the screen.
 */
package com.zenvara.tennis.view.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.BarUtils;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityWalletWithdrawBinding;
import com.zenvara.tennis.di.components.DaggerWalletWithdrawComponent;
import com.zenvara.tennis.di.modules.WalletWithdrawPresenterModule;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.WalletResult;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.FormatterUtil;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.dialog.MessageDialog;
import com.zenvara.tennis.view.wallet.fragment.WalletWithdrawFragmentDialog;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletWithdrawActivity extends BaseBindingActivity implements WalletWithdrawContract.View {

    private WalletResult wallet;


    @Inject
    WalletWithdrawPresenter presenter;
    ActivityWalletWithdrawBinding binding;
    /**
     * Withdrawable limit read from the "Money" extra, used both as the upper bound in
     * updateConfirmView and as the value the "all" button fills in.
     */
    double retAmount;

    @Override
    protected void setupComponent() {
        // Builds the component from the net component and a module that holds this activity as the
        // view, then injects presenter, which is null before this runs.
        DaggerWalletWithdrawComponent.builder().netComponent(getNetComponent()).walletWithdrawPresenterModule(new WalletWithdrawPresenterModule(this)).build().inject(this);
    }

    @Override
    protected void setupData() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(this, true);

        // Double.parseDouble throws if the "Money" extra is missing or not numeric, so the caller
        // must supply a numeric string. This method also uses binding, so setupView must already
        // have run.
        retAmount = Double.parseDouble(getIntent().getStringExtra("Money"));
        updateConfirmView();
        // For retAmount 100, "" + retAmount is "100.0" before NumberUtil.subZeroAndDot, and a
        // leading space is added inside the format argument.
        binding.ret.setText(getString(R.string.ret_n_yuan, " " + NumberUtil.subZeroAndDot("" + retAmount)));
    }

    @Override
    protected void setupView() {
        // binding is assigned only here, and setupData and setupEvent both dereference it.
        binding = setContentBindingView(R.layout.activity_wallet_withdraw);
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        binding.bar.tvTitle.setText(R.string.withdraw);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        binding.amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each emitted text is filtered and then ends in updateConfirmView, including on the
        // early-return path, so the confirm state follows every edit.
        RxEvent.textChanges(binding.amount).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                String amountText = charSequence.toString();
                // A leading dot is replaced by "0.", with the cursor placed after the dot.
                if (amountText.startsWith(".")) {
                    binding.amount.setText("0.");
                    binding.amount.setSelection(2);
                }
                // keep at most two digits after the decimal point
                if (amountText.contains(".")) {
                    int posDot = amountText.indexOf(".");
                    // For "12.34", posDot is 2 and the length 5 is within 2 + 3, so the text is
                    // kept; "12.345" has length 6 and is cut below to "12.34" with the cursor
                    // moved to its end.
                    if (amountText.length() <= posDot + 3) {
                        updateConfirmView();
                        return;
                    }
                    amountText = amountText.substring(0, posDot + 3);
                    binding.amount.setText(amountText);
                    binding.amount.setSelection(amountText.length());
                }
                updateConfirmView();
            }
        });


        // Clear and all both go through updateAmount, which writes the value formatted by
        // FormatterUtil.price.
        RxEvent.clicks(binding.clear).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                updateAmount(0);
            }
        });

        RxEvent.clicks(binding.all).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                updateAmount(retAmount);
            }
        });

        RxEvent.clicks(binding.confirm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showWithDrawView();
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage message) {
        // Event 216 must carry a Bundle as its data, cast directly, with the message under "msg";
        // event 215 closes the screen; other events are ignored.
        if (message.getEvent() == 216) {
            Bundle bundle = (Bundle) message.getData();
            showSuccessMsgView(bundle.getString("msg"));
        } else if (message.getEvent() == 215) {
            finish();
        }
    }

    private void showSuccessMsgView(String msg) {
        // The text is wrapped in a MessageDialog.Message and passed as a Serializable argument
        // under "msg".
        MessageDialog d = new MessageDialog();
        MessageDialog.Message message = new MessageDialog.Message();
        message.message = msg;
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg", message);
        d.setArguments(bundle);
        d.show(getSupportFragmentManager(), "MessageDialog");
    }

    private void showWithDrawView() {
        WalletWithdrawFragmentDialog d = new WalletWithdrawFragmentDialog();
        Bundle bundle = new Bundle();
        // getAmount() + "" gives Java's default double text, for example 12.5 becomes "12.5" and
        // 10 becomes "10.0"; the dialog receives it under "amount".
        bundle.putString("amount", getAmount() + "");
        d.setArguments(bundle);
        d.show(getSupportFragmentManager(), "WalletWithdraw");
    }

    private void updateConfirmView() {
        // Confirm is disabled when the amount equals 0 or exceeds retAmount. With retAmount 50,
        // "50" enables it, while "50.01" and "0" disable it.
        if (getAmount() == 0 || getAmount() > retAmount) {
            binding.confirm.setEnabled(false);
        } else {
            binding.confirm.setEnabled(true);
        }
    }

    private double getAmount() {
        // 0 is passed as the fallback to NumberUtil.covertToDouble; whenever that fallback comes
        // back, updateConfirmView treats the amount as zero.
        return NumberUtil.covertToDouble(binding.amount.getText().toString(), 0);
    }

    private void updateAmount(double amount) {
        binding.amount.setText(FormatterUtil.price(amount));
        // Moves the cursor to the end of the new text so typing continues after it.
        binding.amount.setSelection(binding.amount.getText().length());
    }


    @Override
    public void submintSuccess(Result result) {


    }
}
