/*
 * Hosts the main tabbed screen: a ViewPager of fragments kept in step with a RadioGroup of tab
 * buttons. The stored "txl" preference decides whether a fourth contacts page and its tab exist;
 * without it there are only the office, changyong and me pages. onCreate must run init before it
 * builds HomeViewpagerAdapter, so the adapter receives the filled list, and initView must run
 * before the office tab is checked. Storage permission is requested at startup. Back must be
 * pressed twice within 2000 ms; the second press finishes the activity and ends the process.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.HomeViewpagerAdapter;
import com.iss.androidoa.ui.fragment.ChangyongFragment;
import com.iss.androidoa.ui.fragment.ContactsFragment;
import com.iss.androidoa.ui.fragment.MeFragment;
import com.iss.androidoa.ui.fragment.MyOfficeFragment;
import com.iss.androidoa.utils.SPUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity2 extends AppCompatActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private HomeViewpagerAdapter mAdapter;
    private Context mContext;
    private RadioGroup mRadioGroup;
    private ViewPager mVp_Home;
    private RadioButton mTab_me;
    private RadioButton mTab_changyong;
    private RadioButton mTab_contacts;
    private ArrayList<Fragment> mArrayList;
    private RadioButton mTab_office;
    /**
     * The fragment fields hold the same instances that init adds to mArrayList.
     */
    private MyOfficeFragment officeFragment=null;
    private MeFragment meFragment=null;
    private ChangyongFragment changyongFragment=null;
    private ContactsFragment contactsFragment=null;
    private RadioButton mTab_message;
    private int pages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        // The value is read as an object and converted with toString. The default of "" means a
        // missing key counts as no contacts tab.
        String txl = SPUtil.get(MyApplication.getApplicationInstance(), "txl", "").toString();
        pages=2;
        if ("1".equals(txl)){
            pages=3;
        }
        // Any exception from the status bar library is swallowed, so screen setup continues.
        try {
            ImmersionBar.with(this).init();
        }catch (Exception e){

        }
        // The list must exist before init adds the fragments to it.
        mArrayList = new ArrayList<>();

        mContext = this;
        init();
        // The adapter receives the list that init has just filled, in page order.
        mAdapter = new HomeViewpagerAdapter(getSupportFragmentManager(), mContext, mArrayList);
        initView();
        //默认选中第一个页面
        mTab_office.setChecked(true);

        // The result is not acted on here; the screen loads whether or not storage access is
        // granted.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {

                    }
                });

    }

    /**
     * The order of the adds sets the page indices: 0 office, 1 changyong, 2 me, and 3 contacts
     * when present. onCheckedChanged and onPageScrollStateChanged rely on these indices.
     */
    private void init() {
        officeFragment = new MyOfficeFragment(mContext);
        mArrayList.add(officeFragment);
        changyongFragment = new ChangyongFragment();
        mArrayList.add(changyongFragment);
        meFragment = new MeFragment(mContext);
        mArrayList.add(meFragment);
        String txl = SPUtil.get(MyApplication.getApplicationInstance(), "txl", "").toString();
        if ("1".equals(txl)){
            contactsFragment = new ContactsFragment(mContext);
            mArrayList.add(contactsFragment);
        }

    }

    /**
     * Looks up the pager and tab views, then attaches the listeners and the adapter built in
     * onCreate.
     */
    private void initView() {
        mVp_Home = (ViewPager) findViewById(R.id.vp_home);
        mRadioGroup = (RadioGroup) findViewById(R.id.rGroup_home);
        mTab_office = (RadioButton) findViewById(R.id.rBtn_myOffice);
        mTab_contacts = (RadioButton) findViewById(R.id.rBtn_contacts);
        mTab_me = (RadioButton) findViewById(R.id.rBtn_me);
        mTab_changyong = (RadioButton) findViewById(R.id.rBtn_changyong);
        //设置监听
        mRadioGroup.setOnCheckedChangeListener(this);
        //设置viewpager
        mVp_Home.setAdapter(mAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive. With at most
        // four pages, no page is rebuilt when the user swipes.
        mVp_Home.setOffscreenPageLimit(3);
        mVp_Home.setCurrentItem(0);
        mVp_Home.addOnPageChangeListener(this);
        String txl = SPUtil.get(MyApplication.getApplicationInstance(), "txl", "").toString();
        // The contacts tab is shown only when the fourth page was added in init. Otherwise it is
        // GONE, so index 3 can never be selected.
        if ("1".equals(txl)){
            mTab_contacts.setVisibility(View.VISIBLE);
        }else{
            mTab_contacts.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    /**
     * Moves the checked tab to the pager's current page whenever the scroll state changes. Calling
     * setChecked on a tab that is already checked fires no change, so repeated callbacks on the
     * same page do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        switch (mVp_Home.getCurrentItem()) {
            case 0:
                mTab_office.setChecked(true);
                break;
                case 1:
                    mTab_changyong.setChecked(true);
                break;

            case 2:
                mTab_me.setChecked(true);
                break;

            case 3:
                mTab_contacts.setChecked(true);
                break;
        }
    }

    /**
     * Maps each tab id to its page index. Me is 2 and changyong is 1, following the add order in
     * init rather than the order of these cases.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rBtn_myOffice:
                mVp_Home.setCurrentItem(0);
                break;

            case R.id.rBtn_me:
                mVp_Home.setCurrentItem(2);
                break;
            case R.id.rBtn_changyong:
                mVp_Home.setCurrentItem(1);
                break;
            case R.id.rBtn_contacts:
                mVp_Home.setCurrentItem(3);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores the auto-repeat events from holding back down, so
        // a long press does not count as the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
         exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Starts at 0, so the first back press always shows the warning.
     */
    private long mExitTime;
    /**
     * Example: a press at 5000 ms warns and stores 5000. A press at 6000 is within 2000 ms, so it
     * finishes the activity and calls System.exit(0), which ends the whole process.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toasty.warning(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the status bar library's state for this activity; any exception is
            // swallowed, as in onCreate.
            ImmersionBar.with(this).destroy();
        }catch (Exception e){

        }
    }
}
