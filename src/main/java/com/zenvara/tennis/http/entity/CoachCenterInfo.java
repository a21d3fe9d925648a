/*
 * Holds two int counters, num1 and num2. Both read 0 until set, and nothing here says what they
 * count.
 */
package com.zenvara.tennis.http.entity;

public class CoachCenterInfo {

    private int num1;
    private int num2;

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

}
