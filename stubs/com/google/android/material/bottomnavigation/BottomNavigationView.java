// Stand-in for Material's BottomNavigationView: one tab a menu item (app:menu), with the item's id and title; a tap
// hands the item to the listener; the selected tab's text takes another colour.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        ColorStateList textColors = new ColorStateList(
                new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFF1565C0, 0xFF616161});
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setTextColor(textColors);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 32, 0, 32);
            tab.setOnClickListener(view -> {
                if (listener != null) {
                    // The listener's result is ignored and the tab's selection is left alone;
                    // Material's view checks the item when the listener returns true.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
