/*
 * Pairs a title with its list of Departments entries; both fields are final, and the list is
 * stored as given, not copied.
 */
package com.iss.androidoa.ui.bean;

import java.util.List;

public class ContactsBean {
    public final String title;
    public final List<Departments> members;

    public ContactsBean(String title, List<Departments> members) {
        this.title = title;
        this.members = members;
    }

}
