/*
 * Feeds the home screen grid with one cell per HomePageModel, showing its name and icon. A tap on
 * a cell opens SubMainActivity with the cell's position as the "Position" extra, which selects
 * that screen's title prefix. Each position is its own view type, so a recycled view is only
 * reused for the same position.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvalin.xxgroup.xxgroupsforwhatsapp.R;
import com.ixvalin.xxgroup.xxgroupsforwhatsapp.SubMainActivity;
import com.ixvalin.xxgroup.xxgroupsforwhatsapp.model.HomePageModel;

import java.util.ArrayList;

public class HomePageGridAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<HomePageModel> homePageModelArrayList;

    public HomePageGridAdapter(Context c, ArrayList<HomePageModel> homePageModelArrayList) {
        mContext = c;
        this.homePageModelArrayList = homePageModelArrayList;
    }

    @Override
    public int getCount() {
        return homePageModelArrayList.size();
      }

    @Override
    public Object getItem(int position) {
        // Null item and zero ID; the grid reads data only through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Together with getItemViewType this gives every position a distinct type. A convertView
        // passed back therefore already shows this position's text, icon and click target, which
        // is why getView binds only when inflating.
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        if (convertView == null) {

            grid = inflater.inflate(R.layout.item_grid_home, null);
            TextView textView = grid.findViewById(R.id.grid_text);
            ImageView imgIcon = grid.findViewById(R.id.imgIcon);
            RelativeLayout relativeMain = grid.findViewById(R.id.relativeMain);

            textView.setText(homePageModelArrayList.get(position).strCategoryName);

            // strCategoryIcon is used as a drawable resource ID.
            imgIcon.setImageDrawable(mContext.getResources().getDrawable(homePageModelArrayList.get(position).strCategoryIcon));

            relativeMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed here must match the order of the category names in
                    // SubMainActivity; for example, position 1 gives the "Desi girls groups"
                    // prefix.
                    mContext.startActivity(new Intent(mContext, SubMainActivity.class).putExtra("Position", position));
                }
            });
        } else {
            grid = convertView;
        }


        return grid;
    }


}
