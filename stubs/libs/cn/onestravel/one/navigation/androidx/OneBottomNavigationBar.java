/*
 * Replacement for OneBottomNavigationBar (cn.onestravel.one.navigation.androidx, not served): a
 * bottom bar whose items come from a menu resource (inflated with a PopupMenu's MenuInflater) and are
 * shown as a row of checkable icon+title views. Selecting an item, by a click or by setSelected, checks
 * it and calls the listener set with setOnItemSelectedListener.
 */
package cn.onestravel.one.navigation.androidx;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class OneBottomNavigationBar extends LinearLayout {
    private final List<Item> itemList = new ArrayList<>();
    private Function2<Item, Integer, Boolean> onItemSelectedListener;
    private ColorStateList itemColors;
    private int position = -1;

    /** One bar item: its menu id, title and icon, shown by one checkable view. */
    public static class Item {
        private final int id;
        private String title;
        private Drawable drawable;
        private CheckedTextView view;

        Item(int id, String title, Drawable drawable) {
            this.id = id;
            this.title = title;
            this.drawable = drawable;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        /** Icon; a StateListDrawable may use state_checked for the selected look. */
        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            if (view != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }

        public void setTitle(String title) {
            this.title = title;
            if (view != null) {
                view.setText(title);
            }
        }
    }

    public OneBottomNavigationBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public OneBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds the items from the menu resource (id, title, icon of each menu item). */
    public void setMenu(@MenuRes int menuRes) {
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(menuRes, menu);
        itemList.clear();
        removeAllViews();
        position = -1;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Item item = new Item(menuItem.getItemId(),
                    menuItem.getTitle() == null ? "" : menuItem.getTitle().toString(), menuItem.getIcon());
            addItemView(item, i);
            itemList.add(item);
        }
    }

    private void addItemView(Item item, int index) {
        CheckedTextView view = new CheckedTextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setCheckMarkDrawable(null);
        view.setText(item.title);
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.drawable, null, null);
        if (itemColors != null) {
            view.setTextColor(itemColors);
        }
        view.setClickable(true);
        view.setOnClickListener(v -> setSelected(index, index));
        item.view = view;
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /** Text colours of the items; the resource is a colour selector (state_checked for the selected item). */
    public void setItemColorStateList(@DrawableRes int resId) {
        try {
            itemColors = getResources().getColorStateList(resId, getContext().getTheme());
        } catch (RuntimeException notAColorSelector) {
            return;
        }
        for (Item item : itemList) {
            item.view.setTextColor(itemColors);
        }
    }

    public void setOnItemSelectedListener(Function2<Item, Integer, Boolean> listener) {
        this.onItemSelectedListener = listener;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    /** Index of the selected item (-1 before any selection). */
    public int getPositon() {
        return position;
    }

    /**
     * Selects the item at position (the app passes the same index twice): checks its view and calls
     * the listener with the item and its index.
     */
    public void setSelected(int position, int index) {
        if (position < 0 || position >= itemList.size()) {
            return;
        }
        this.position = position;
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).view.setChecked(i == position);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.invoke(itemList.get(position), position);
        }
    }
}
