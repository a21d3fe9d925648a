package com.syvolio.man.minterface;

/**
 * Click on a list row, by its position.
 */
public interface IItemClickListener {

    void onItemClick(int position);
}
