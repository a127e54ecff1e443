/*
 * Feeds the country list to a ListView, showing each country's name above its telephone code in
 * the platform's two-line row.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The countries of the dictionary, each with its telephone code.
 */
class AreaAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, so changes to it show after the next notify.
     */
    private final List<AreaBean.CountryBean> countries;
    private final Context context;

    AreaAdapter(List<AreaBean.CountryBean> countries, Context context) {
        this.countries = countries;
        this.context = context;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, since countries carry no numeric id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; both texts are set every time, so a reused row
        // never shows the previous country.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        AreaBean.CountryBean country = countries.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(country.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(country.getTelephone_code());
        return view;
    }
}
