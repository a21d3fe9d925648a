/*
 * Groups the four interfaces of one model-view-presenter unit for adding, updating and deleting an
 * address. The model methods take a callback that reports each outcome. The presenter methods take
 * only the request. The view declares a matching success and failure method for each of the three
 * operations.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface AddOrDeleteAddressContract {

    /**
     * One callback instance serves all three operations, so its method names tell them apart.
     * onComplete takes no argument, so it cannot say which operation ended.
     */
    interface AddOrDeleteAddressCallback {
        void addNewAddressSuccess();

        void addNewAddressFailed(String msg);

        void updateAddressSuccess();

        void updateAddressFailed(String msg);

        void deleteAddressSuccess();

        void deleteAddressFailed(String msg);

        void onComplete();
    }

    interface AddOrDeleteAddressModel {
        /**
         * params maps field names to string values; this interface defines none of the keys, so
         * they are agreed between caller and implementation.
         */
        void addNewAddress(Map<String, String> params, AddOrDeleteAddressContract.AddOrDeleteAddressCallback addOrDeleteAddressCallback);

        void updateAddress(Map<String, String> params, AddOrDeleteAddressContract.AddOrDeleteAddressCallback addOrDeleteAddressCallback);

        /**
         * Deletion needs only the address id, not the field map used by add and update.
         */
        void deleteAddress(String addressID, AddOrDeleteAddressContract.AddOrDeleteAddressCallback addOrDeleteAddressCallback);
    }

    interface AddOrDeleteAddressPresenter {
        void addNewAddress(Map<String, String> params);

        void updateAddress(Map<String, String> params);

        void deleteAddress(String addressID);
    }

    /**
     * Unlike the callback, this interface declares no onComplete of its own.
     */
    interface AddOrDeleteAddressView extends BaseView {
        void addNewAddressFailed(String msg);

        void addNewAddressSuccess();

        void deleteAddressFailed(String msg);

        void deleteAddressSuccess();

        void updateAddressFailed(String msg);

        void updateAddressSuccess();
    }
}
