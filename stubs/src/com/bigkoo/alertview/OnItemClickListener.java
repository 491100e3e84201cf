// Stand-in for AlertView's OnItemClickListener: o is the AlertView, position the button clicked.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
