package com.syvolio.man.minterface;

/**
 * Buttons of the man dialogs: positive (with the text entered or chosen, if any) and negative.
 */
public interface IDialogClickCallback {

    void onPositive(String msg);

    default void onNegative(String msg) {
    }
}
