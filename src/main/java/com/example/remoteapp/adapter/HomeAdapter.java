/*
 * Supplies a list view with one row per RemoteModel, showing the title and subtitle of each. The
 * list starts empty and is replaced whole by setAllData, which triggers a redraw. getCount and
 * getView both read that same list, and getView inflates each row from the hosting activity's
 * inflater.
 */
package com.example.remoteapp.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.remoteapp.R;
import com.example.remoteapp.db.RemoteModel;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount returns 0 before any data is set.
     */
    List<RemoteModel> allData = new ArrayList<>();
    FragmentActivity mainActivity;
    public HomeAdapter(FragmentActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    public List<RemoteModel> getAllData() {
        return allData;
    }

    public void setAllData(List<RemoteModel> allData) {
        this.allData = allData;
        // Without this the list view would keep showing rows sized to the previous list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new row view.
        View view=mainActivity.getLayoutInflater().inflate(R.layout.item_home_layout,parent,false);
        TextView tv_title=view.findViewById(R.id.tv_title);
        TextView tv_subtitle=view.findViewById(R.id.tv_subtitle);
        RemoteModel model=allData.get(position);
        tv_title.setText(model.getTitleName());
        tv_subtitle.setText(model.getSubTitle());
        return view;
    }
}
