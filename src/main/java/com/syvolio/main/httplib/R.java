package com.syvolio.main.httplib;

public final class R {
    private R(){}
}
