/*
 * Formats one wallet bill line: an icon chosen by type and deal type, the name with its time, the
 * serial number and a signed amount. Type 1 looks up a revenue icon and type 2 an expenses icon in
 * DisplayUtil.Statement, each keyed by dealType.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelWalletStatementBinding;
import com.zenvara.tennis.http.entity.WalletBillVos;
import com.zenvara.tennis.util.tool.FormatterUtil;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.DisplayUtil;

public class WalletStatementModelView extends BaseModelView<WalletBillVos> {


    public WalletStatementModelView(Context context) {
        super(context);
    }

    private ModelWalletStatementBinding binding;


    @Override
    protected void setupView() {
        binding = (ModelWalletStatementBinding) inflate(R.layout.model_wallet_statement);
    }

    @Override
    protected void bindData() {
        WalletBillVos model = this.model.getContent();
        // -1 means no icon. For a type other than 1 or 2 it stays -1, and setImageResource below
        // is skipped.
        int icon = -1;
        if (model.getType() == 1) {
            icon = DisplayUtil.Statement.getRevenueIcon(model.getDealType());
        } else if (model.getType() == 2) {
            icon = DisplayUtil.Statement.getExpensesIcon(model.getDealType());
        }

        // Name and add time share one line, separated by a single space.
        binding.title.setText(model.getName() + " " + model.getAddTime());
        binding.desc.setText(getContext().getString(R.string.serial_x, model.getSn()));
        binding.amount.setText(FormatterUtil.priceSymbol(Double.valueOf(model.getAmount())));
        // The sign follows type: "+" only for type 1 and "-" for every other value. The amount is
        // passed through subZeroAndDot as a string after the sign is chosen.
        if (model.getType() == 1) {
            binding.amount.setText("+" + NumberUtil.subZeroAndDot(model.getAmount() + ""));
        } else {
            binding.amount.setText("-" + NumberUtil.subZeroAndDot(model.getAmount() + ""));
        }
        if (icon != -1) {
            binding.ic.setImageResource(icon);
        }
    }


    @Override
    protected void setupEvent() {

    }


}
