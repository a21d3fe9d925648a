/*
 * Interfaces for deleting an address in which neither the model method nor the presenter method
 * takes an id. This differs from deleteAddress in AddOrDeleteAddressContract, so the
 * implementation must already know which address to delete.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface DeleteAddressContract {

    interface DeleteAddressCallback {
        void deleteAddressSuccess();

        void deleteAddressFailed(String msg);

        void onComplete();
    }

    interface DeleteAddressModel {
        void deleteAddress(DeleteAddressContract.DeleteAddressCallback callback);
    }

    interface DeleteAddressPresenter {
        void deleteAddress();
    }

    interface DeleteAddressView extends BaseView {
        void deleteAddressFailed(String msg);

        void deleteAddressSuccess();
    }
}
