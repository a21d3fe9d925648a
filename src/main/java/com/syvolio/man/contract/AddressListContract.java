/*
 * Interfaces for loading an address list with no parameters. The model reports through the
 * callback, and the view declares the same success and failure calls.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.AddressBean;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;

public interface AddressListContract {

    interface AddressListCallback {
        void loadAddressListSuccess(List<AddressBean> addressList);

        void loadAddressListFailed(String msg);

        void onComplete();
    }

    interface AddressListModel {
        /**
         * Takes only the callback, so whatever selects which list to load lies outside this
         * interface.
         */
        void loadAddressList(AddressListContract.AddressListCallback addressListCallback);
    }

    interface AddressListPresenter {
        void loadAddressList();
    }

    interface AddressListView extends BaseView {
        void loadAddressListFailed(String msg);

        void loadAddressListSuccess(List<AddressBean> addressList);
    }
}
