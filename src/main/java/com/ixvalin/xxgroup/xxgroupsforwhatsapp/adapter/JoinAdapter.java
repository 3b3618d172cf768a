/*
 * RecyclerView adapter sized by a list of JoinGroupModel, inflating fragment_group_item for each
 * row. The holder keeps a reference to the row's txtAboutIndiaName text view; onBindViewHolder
 * looks up the row's model and sets no view content.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvalin.xxgroup.xxgroupsforwhatsapp.R;
import com.ixvalin.xxgroup.xxgroupsforwhatsapp.model.JoinGroupModel;

import java.util.ArrayList;

public class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.MyViewHolder> {
    private FragmentActivity fragmentActivity;
    private ArrayList<JoinGroupModel> groupArrayList;


    public JoinAdapter(FragmentActivity fragmentActivity, ArrayList<JoinGroupModel> groupArrayList) {
        this.fragmentActivity = fragmentActivity;
        this.groupArrayList = groupArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach and recycle the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_group_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final JoinGroupModel groupModel = groupArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is kept as a reference, so its size is read live on
        // each call.
        return groupArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtAboutIndiaName;

        public MyViewHolder(View view) {
            super(view);

            this.txtAboutIndiaName = view.findViewById(R.id.txtAboutIndiaName);
        }
    }
}
