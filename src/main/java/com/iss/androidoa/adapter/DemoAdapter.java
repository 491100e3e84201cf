/*
 * Drives an expandable list where each group row shows a ContactsBeanResult's bmmc and each child
 * row shows a Departments entry's yhmc beside a check box. Checking or unchecking a child updates
 * that entry's check flag and adds the entry to, or removes it from, mDepartmentsList. That list
 * comes from the caller and is changed in place, so the caller reads the selection from its own
 * list. Group and child views are inflated anew on every call, and each check box is set from the
 * entry's flag.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.bean.ContactsBeanResult;
import com.iss.androidoa.ui.bean.Departments;

import java.util.List;

/**
 * Demo数据适配器
 */
public class DemoAdapter extends BaseExpandableListAdapter {
    List<ContactsBeanResult> mGroupList;
    /**
     * Indexed by group position: entry i holds the children of group i, so it needs at least as
     * many entries as mGroupList, or getChildrenCount and getChild fail.
     */
    List<List<Departments>> mChildList;
    List<Departments> mDepartmentsList;

    public DemoAdapter(List<ContactsBeanResult> contactsBeanResultList,
                       List<List<Departments>> departmentsList,
                       List<Departments> mDepartmentsList) {
        mGroupList = contactsBeanResultList;
        mChildList = departmentsList;
        this.mDepartmentsList = mDepartmentsList;
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_check_user1, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(((ContactsBeanResult) getGroup(groupPosition)).getBmmc());

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_check_user2, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_1);
        final CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.checkBox);

        final Departments departments = (Departments) getChild(groupPosition, childPosition);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores an already-flagged entry that reports checked. This happens when
                // getChildView calls setChecked(true) on a flagged entry after attaching this
                // listener; without the guard, that entry would be added to mDepartmentsList again
                // on every redraw.
                if (!(departments.isCheck() && isChecked)) {
                    if (isChecked) {
                        departments.setCheck(true);
                        mDepartmentsList.add(departments);
                    } else {
                        Log.e("========>>>>>", mDepartmentsList.size() + "");
                        departments.setCheck(false);
                        // Removes only the first entry whose yhid equals this entry's yhid, so
                        // matching is by id and not by object identity; if none matches, k stays
                        // -1 and the list is unchanged.
                        int k = -1;
                        for (int i = 0; i < mDepartmentsList.size(); i++) {
                            if (mDepartmentsList.get(i).getYhid().equals(departments.getYhid())) {
                                k = i;
                                break;
                            }
                        }
                        if (k > -1) {
                            mDepartmentsList.remove(k);
                        }
                        Log.e("========>>>>>", mDepartmentsList.size() + "");
                    }
                    // Redraws all rows so that each row's check box again matches its entry's
                    // flag.
                    notifyDataSetChanged();
                }

            }
        });

        if (departments.isCheck()) {
            mCheckBox.setChecked(true);
        }
        textView.setText(departments.getYhmc());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
