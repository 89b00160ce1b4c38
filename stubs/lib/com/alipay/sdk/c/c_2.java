// Stand-in for the Alipay SDK helper com.alipay.sdk.c.c_2: the same MD5 hex as com.alipay.sdk.encrypt.MD5.
package com.alipay.sdk.c;

import com.alipay.sdk.encrypt.MD5;

public class c_2 {
    public static String a(String text) {
        return MD5.a(text);
    }
}
