package com.syvolio.man.utils

/**
 * Every level routes to an empty two-argument overload, so nothing is ever written. The
 * one-argument forms use TAG.
 */
class MLogUtils {

    companion object {
        private val TAG = "MLogUtils"
        fun i(info: String?) {
            i(TAG, info)
        }

        fun d(info: String?) {
            d(TAG, info)
        }

        fun e(info: String?) {
            e(TAG, info)
        }

        fun w(info: String?) {
            w(TAG, info)
        }

        /**
         * Debug log; output is disabled.
         *
         * @param tag  tag
         * @param info information
         */
        fun d(tag: String, info: String?) {
        }

        /**
         * Error log; output is disabled.
         *
         * @param tag  tag
         * @param info information
         */
        fun e(tag: String, info: String?) {
        }

        /**
         * Info log; output is disabled.
         *
         * @param tag  tag
         * @param info information
         */
        fun i(tag: String?, info: String?) {
        }

        /**
         * Warn log; output is disabled.
         *
         * @param tag  tag
         * @param info information
         */
        fun w(tag: String, info: String?) {
        }
    }

}
