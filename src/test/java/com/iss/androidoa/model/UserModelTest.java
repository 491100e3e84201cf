/*
 * Checks that the login model fails empty credentials before any value is emitted. A helper
 * subscribes a TestSubscriber to the login observable and turns its first error into the
 * user-facing message through ErrorHanding.
 */
package com.iss.androidoa.model;

import static org.junit.Assert.assertEquals;

import com.iss.androidoa.utils.ErrorHanding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    private static String loginError(String account, String password) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        UserModel.getInstance().login(account, password, "0000000000000").subscribe(subscriber);
        subscriber.assertNoValues();
        // get(0) throws if login emitted no error, so an unexpected success fails the test here.
        return ErrorHanding.handleError(subscriber.getOnErrorEvents().get(0));
    }

    @Test
    public void loginRefusesAnEmptyAccountThenAnEmptyPassword() {
        assertEquals("请输入账号", loginError("", "secret"));
        // A password is given on the first call and an account on the second, so the account check
        // is tested first and the password check only once an account is present.
        assertEquals("请输入密码", loginError("zhangsan", ""));
    }
}
