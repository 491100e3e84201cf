/*
 * Gives review tests a second client. postAs logs an account in, reads that user's yhid from the
 * login reply, and posts one app.do method with yhid placed before the caller's pairs.
 */
package com.iss.androidoa.ui.activity;

import com.google.gson.JsonObject;
import com.iss.androidoa.AppTest;

/** Shared steps of the review tests (jobs 15-17): other users' phones. */
public abstract class ReviewTest extends AppTest {
    /**
     * Another user's phone: logs the account in (appLogin) and posts one app.do method with the
     * given field, value pairs and the user's yhid, as the app's forms do; answers the JSON reply.
     */
    protected static JsonObject postAs(String account, String method, String... fields) {
        // The same one-element array goes to both send calls, so the method post shares the
        // login's session holder.
        String[] session = new String[1];
        JsonObject login = json(send(SERVER + "login.do?method=appLogin", session, "yhbh", account, "pwd", "123456",
                "shebeiid", "0000000000000"));
        String yhid = login.getAsJsonObject("data").getAsJsonObject("sysuser").get("yhid").getAsString();
        // Two extra slots hold the yhid pair, so the server sees yhid first and then the fields in
        // their given order.
        String[] all = new String[fields.length + 2];
        all[0] = "yhid";
        all[1] = yhid;
        System.arraycopy(fields, 0, all, 2, fields.length);
        return json(send(SERVER + "app.do?method=" + method, session, all));
    }
}
