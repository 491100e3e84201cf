/*
 * Drives the home screen's contacts tab against the OA server under Robolectric: the department
 * list, one department's members, the name search, and the failure toast once the server is down.
 * Each test logs in as staff.b1 and opens the contacts page through homePage. It then waits on
 * adapter item counts, because each list fills only after the server answers.
 */
package com.iss.androidoa.ui.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.ui.activity.ContactsSearchActivity;
import com.iss.androidoa.ui.activity.DepartDetailsActivity;
import com.iss.androidoa.ui.activity.HomeActivity2;

import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 36 and 37: contacts by department, a department's members, and the search by name. */
public class ContactsFragmentTest extends AppTest {

    /**
     * Walks every row the adapter offers, not only those on screen, and joins the given ids' texts
     * with single spaces; while the builder is still empty no space is added, so ids name, mobile,
     * desk phone give "张一 13800000101 010-60000101".
     */
    private static List<String> texts(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            StringBuilder sb = new StringBuilder();
            for (int id : ids) sb.append(sb.length() > 0 ? " " : "").append(text(row, id));
            out.add(sb.toString());
        }
        return out;
    }

    @Test
    public void departmentsThenTheirMembersAndTheEmptyView() throws Exception {
        // Adds a fifth department, bmid 50, after the seeded four; no user belongs to it, so it
        // serves below as the department without members.
        reseed(seed -> {
            JsonObject dept = new JsonObject();
            dept.addProperty("bmid", "50");
            dept.addProperty("bmmc", "后勤保障部");
            seed.getAsJsonArray("departments").add(dept);
        });
        login("staff.b1", "123456");
        View contacts = homePage(waitForScreen(HomeActivity2.class), R.id.rBtn_contacts, ContactsFragment.class);
        RecyclerView departments = contacts.findViewById(R.id.recycler_view);
        // Four seeded departments plus the added one; the added one comes last, so the page keeps
        // the server's order.
        assertTrue(device.waitFor(() -> departments.getAdapter().getItemCount() == 5, 10000));
        assertEquals(asList("综合办公室", "信息技术部", "财务部", "院领导", "后勤保障部"), texts(departments, R.id.tv_contact_depart_name));

        // Row 0 is 综合办公室, which holds staff.b1 (张一) and 李二.
        row(departments, 0).performClick();
        DepartDetailsActivity office = waitForScreen(DepartDetailsActivity.class);
        RecyclerView members = office.findViewById(R.id.rv_depart);
        assertTrue(device.waitFor(() -> members.getAdapter().getItemCount() == 2, 10000));
        assertEquals(asList("张一 13800000101 010-60000101", "李二 13800000102 010-60000102"),
                texts(members, R.id.contact_item_name, R.id.contact_item_telephone, R.id.contact_depart_phone));
        assertTrue(run.Device.texts(office).contains("综合办公室"));
        // With members listed, the no-data view stays hidden.
        assertEquals(View.GONE, office.findViewById(R.id.tv_nodata).getVisibility());
        office.finish();
        // Waiting for home lets the finished details screen drop off the stack, so the same
        // departments list can be clicked again.
        waitForScreen(HomeActivity2.class);

        // Row 4 is the added 后勤保障部, so the details screen must show tv_nodata and no rows.
        row(departments, 4).performClick();
        DepartDetailsActivity empty = waitForScreen(DepartDetailsActivity.class);
        assertTrue(device.waitFor(() -> empty.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_depart)).getAdapter().getItemCount());
    }

    @Test
    public void theSearchFindsMembersByName() {
        login("staff.b1", "123456");
        View contacts = homePage(waitForScreen(HomeActivity2.class), R.id.rBtn_contacts, ContactsFragment.class);
        contacts.findViewById(R.id.iv_contacts_search).performClick();
        ContactsSearchActivity search = waitForScreen(ContactsSearchActivity.class);
        EditText key = search.findViewById(R.id.et_contact);
        RecyclerView found = search.findViewById(R.id.rv_seach);
        key.setText("五");
        search.findViewById(R.id.btn_contacts_seach).performClick();
        assertTrue(device.waitFor(() -> found.getAdapter().getItemCount() > 0, 10000));
        assertEquals(asList("孙五 13800000105"), texts(found, R.id.contact_item_name, R.id.contact_item_telephone));
        // Running a search clears the key field.
        assertEquals("", key.getText().toString());

        device.settle(50);
        key.setText("李");
        search.findViewById(R.id.btn_contacts_seach).performClick();
        // Waiting for exactly [李二] also shows that the new result replaces the earlier 孙五 row
        // rather than adding to it.
        assertTrue(device.waitFor(() -> texts(found, R.id.contact_item_name).equals(asList("李二")), 10000));
    }

    @Test
    public void eachContactsScreenSaysSoWhenTheServerCannotBeReached() {
        login("staff.b1", "123456");
        View contacts = homePage(waitForScreen(HomeActivity2.class), R.id.rBtn_contacts, ContactsFragment.class);
        RecyclerView departments = contacts.findViewById(R.id.recycler_view);
        // The departments load while the server still answers, so their rows exist to click once
        // it is down.
        assertTrue(device.waitFor(() -> departments.getAdapter().getItemCount() == 4, 10000));
        OaServer.start().stop();

        // The details screen still opens with the server down, so after its toast it is closed by
        // hand.
        row(departments, 0).performClick();
        assertEquals("网络连接失败，请检查网络", waitForToast("网络连接失败，请检查网络"));
        waitForScreen(DepartDetailsActivity.class).finish();

        // Clears the toasts that Robolectric has recorded, so the next check can be met only by a
        // toast that the search raises.
        ShadowToast.reset();
        contacts.findViewById(R.id.iv_contacts_search).performClick();
        ContactsSearchActivity search = waitForScreen(ContactsSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_contact)).setText("五");
        search.findViewById(R.id.btn_contacts_seach).performClick();
        assertEquals("网络连接失败，请检查网络", waitForToast("网络连接失败，请检查网络"));
        search.finish();

        ShadowToast.reset();
        // A freshly started home screen, whose own loads fail, raises the same toast.
        device.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity2.class));
        assertEquals("网络连接失败，请检查网络", waitForToast("网络连接失败，请检查网络"));
    }
}
