/*
 * Empty view and presenter contracts for the main screen, declaring no methods.
 */
package com.zenvara.tennis.view.host;

public interface MainContract {
    interface View {

    }

    interface Presenter {

    }


}
