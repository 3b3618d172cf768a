/*
 * Binds the shuffled URL list from SubMainActivity to rows that each show a numbered label, an
 * alternating icon, a join button and a share button. The join button opens the URL with a view
 * intent. The share button sends a text message containing the URL and a store link built from the
 * package name. The category prefix and position are fixed when the adapter is built; only the URL
 * list varies per row.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvalin.xxgroup.xxgroupsforwhatsapp.R;

import java.util.List;

public class SubMainAdapter extends RecyclerView.Adapter<SubMainAdapter.MyViewHolder> {
    private FragmentActivity fragmentActivity;
    private List<String> groupListArrayList;
    private int clickPosition;
    String strPreName;

    public SubMainAdapter(FragmentActivity fragmentActivity, List<String> groupListArrayList, int clickPosition, String strPreName) {
        this.fragmentActivity = fragmentActivity;
        this.groupListArrayList = groupListArrayList;
        this.clickPosition = clickPosition;
        this.strPreName = strPreName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sub_group_item, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Shared across all binds and overwritten on each call; only the label line uses it, during
     * the same bind.
     */
    int pos;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final String groupLink = groupListArrayList.get(position);

        // Labels are 1-based: position 0 gets "… 1".
        pos = position + 1;

        holder.textGroupList.setText(strPreName + " " + pos);

        // Even rows, starting with the first, get one icon and odd rows the other.
        if (position % 2 == 0)
            holder.imgIcon.setImageDrawable(fragmentActivity.getResources().getDrawable(R.drawable.near_you_groups));
        else
            holder.imgIcon.setImageDrawable(fragmentActivity.getResources().getDrawable(R.drawable.desi_groups));

        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uri.parse accepts any string, so a malformed URL surfaces only when no activity
                // resolves it, which the catch turns into a toast.
                try {
                    Uri webpage = Uri.parse(groupLink);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    fragmentActivity.startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragmentActivity, "No application can handle this request. Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The link is captured per row when it is bound, so a recycled holder shares
                    // the URL of the row it now shows.
                    String strMsg = "XX Group for WhatsApp\n\nGroup Link : " + groupLink + "\n\nFor More XX Groups Download this app\n\nhttps://play.google.com/store/apps/details?id=" + fragmentActivity.getPackageName();

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strMsg);
                    // Wrapped in a chooser so the user picks the target app each time.
                    fragmentActivity.startActivity(Intent.createChooser(shareIntent, "Share..."));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the list passed in, which may be empty if the JSON failed to parse.
        return groupListArrayList.size();
    }

    /**
     * Holds the four row views looked up once per inflated row; the layout must define all four
     * IDs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupList;
        ImageView imgIcon;
        Button btnJoin;
        ImageView btnShare;

        public MyViewHolder(View view) {
            super(view);
            this.textGroupList = view.findViewById(R.id.textGroupList);
            this.imgIcon = view.findViewById(R.id.imgIcon);
            this.btnJoin = view.findViewById(R.id.btnJoin);
            this.btnShare = view.findViewById(R.id.btnShare);
        }
    }
}
