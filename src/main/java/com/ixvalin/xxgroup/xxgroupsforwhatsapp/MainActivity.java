/*
 * Builds the launcher grid by reading the categories string array, pairing each name with an icon
 * in a HomePageModel, and passing that list to a HomePageGridAdapter set on gridView.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.ixvalin.xxgroup.xxgroupsforwhatsapp.adapter.HomePageGridAdapter;
import com.ixvalin.xxgroup.xxgroupsforwhatsapp.model.HomePageModel;

import java.util.ArrayList;

/**
 * Launcher: the grid of categories. Icons alternate as in SubMainAdapter.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the grid is looked up below, or findViewById would return
        // null.
        setContentView(R.layout.activity_main);

        ArrayList<HomePageModel> homePageModelArrayList = new ArrayList<HomePageModel>();
        String[] categories = getResources().getStringArray(R.array.categories);
        // Index parity picks the icon: index 0 gets near_you_groups, index 1 gets desi_groups, and
        // so on, so an empty array gives an empty grid.
        for (int i = 0; i < categories.length; i++)
            homePageModelArrayList.add(new HomePageModel(categories[i], i % 2 == 0 ? R.drawable.near_you_groups : R.drawable.desi_groups));

        ((GridView) findViewById(R.id.gridView)).setAdapter(new HomePageGridAdapter(this, homePageModelArrayList));
    }
}
