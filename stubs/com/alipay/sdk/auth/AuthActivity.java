// Stand-in for the Alipay SDK's AuthActivity (an older SDK's class; the served 15.8.12 has none).
// Alipay sign-in is not rebuilt: the screen closes at once and grants nothing.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
