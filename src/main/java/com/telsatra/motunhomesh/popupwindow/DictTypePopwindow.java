/*
 * A PopupWindow with two RecyclerViews. The left one shows the caller's DictType list, and the
 * right one shows secondList, the entries of the selected category. Tapping a category calls
 * select, which refills secondList in place; tapping an entry is forwarded to onDictTypeClick if
 * one is set. Each showAsDropDown refreshes the left list and picks the category again, because
 * the caller may have changed its list in the meantime.
 */
package com.telsatra.motunhomesh.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.DictTypeFirstAdapter;
import com.telsatra.motunhomesh.adapter.DictTypeSecondAdapter;
import com.telsatra.motunhomesh.bean.DictType;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level category picker: categories on the left, the chosen category's entries on the right;
 * picking an entry goes to the listener. The caller's list is kept and may be refilled in place:
 * it is read again on every show.
 */
public class DictTypePopwindow extends PopupWindow {
    private final List<DictType> dictTypeList;
    /**
     * Owned by this popup and shared with secondAdapter. It is always cleared and refilled, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private final List<DictType.ListBean> secondList = new ArrayList<>();
    private final DictTypeFirstAdapter firstAdapter;
    private final DictTypeSecondAdapter secondAdapter;
    private DictType selected;
    private OnDictTypeClick onDictTypeClick;

    public DictTypePopwindow(Context context, List<DictType> dictTypeList) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_dict_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.dictTypeList = dictTypeList;
        View view = getContentView();
        RecyclerView firstRv = view.findViewById(R.id.first_rv);
        RecyclerView secondRv = view.findViewById(R.id.second_rv);
        firstRv.setLayoutManager(new LinearLayoutManager(context));
        secondRv.setLayoutManager(new LinearLayoutManager(context));
        firstAdapter = new DictTypeFirstAdapter(dictTypeList, context);
        secondAdapter = new DictTypeSecondAdapter(secondList, context);
        firstRv.setAdapter(firstAdapter);
        secondRv.setAdapter(secondAdapter);
        firstAdapter.setOnDictClick(new DictTypeFirstAdapter.OnDictClick() {
            @Override
            public void onDictClickListener(DictType item) {
                select(item);
            }
        });
        secondAdapter.setOnDictClick(new DictTypeSecondAdapter.OnDictClick() {
            @Override
            public void onDictClickListener(DictType.ListBean item) {
                if (onDictTypeClick != null) {
                    onDictTypeClick.onDictTypeClickListener(item);
                }
            }
        });
        // A background drawable is set so that touches outside close the popup; being focusable
        // also lets the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        firstAdapter.notifyDataSetChanged();
        // The previous selection is kept if the list still contains it, compared with equals.
        // Otherwise the first category is selected, or null for an empty list. For example, with
        // [A, B] and B selected, refilling the list with [C] selects C.
        select(dictTypeList.contains(selected) ? selected : dictTypeList.isEmpty() ? null : dictTypeList.get(0));
        super.showAsDropDown(anchor);
    }

    private void select(DictType item) {
        selected = item;
        // A null category, or one with a null entry list, leaves the right side empty.
        secondList.clear();
        if (item != null && item.getList() != null) {
            secondList.addAll(item.getList());
        }
        secondAdapter.notifyDataSetChanged();
    }

    public void setOnDictTypeClick(OnDictTypeClick onDictTypeClick) {
        this.onDictTypeClick = onDictTypeClick;
    }

    public interface OnDictTypeClick {
        void onDictTypeClickListener(DictType.ListBean listBean);
    }
}
