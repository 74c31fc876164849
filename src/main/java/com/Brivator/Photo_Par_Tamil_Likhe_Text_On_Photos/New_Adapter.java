/*
 * Feeds a GridView with photo cells and narrows them with a name search. The constructor keeps a
 * snapshot in all, and shown starts as that same list. The Filter builds a new list from all on a
 * worker thread, and publishResults swaps it into shown and notifies the grid. getCount, getItem
 * and getView always read shown, so every position refers to the filtered list. Each cell's click
 * listener captures its own photo, so a tap sends that photo's image id and URL to Set_Photos.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter over one category's photos. The filter keeps the photos whose name contains the
 * query, ignoring case; it works on its own copy, because MainActivity clears and refills the list
 * it hands in for each category. Tapping a cell opens the photo in Set_Photos.
 */
public class New_Adapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final ArrayList<Categories> all;
    private ArrayList<Categories> shown;

    public New_Adapter(Context context, ArrayList<Categories> list) {
        this.context = context;
        this.all = new ArrayList<>(list);
        // Aliasing, not a copy: until the first filter result, shown and all are one list. all is
        // only ever read, so sharing it leaves the filter's source unchanged.
        this.shown = all;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Categories getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one. The image, text and click listener are
        // all set again below, so nothing from the cell's earlier position stays.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        final Categories photo = getItem(position);
        ((ImageView) cell.findViewById(R.id.grid_image)).setImageResource(photo.getImage());
        ((TextView) cell.findViewById(R.id.grid_text)).setText(photo.getName());
        // Each bind installs a new listener. photo is final, so the listener keeps the item at
        // this position when it was bound, not what the position holds after a later filter.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Set_Photos.class);
                // Set_Photos decodes Actor_Image as a drawable id unless it is 1000, which is why
                // a grid photo sends its resource id here.
                intent.putExtra("Actor_Image", photo.getImage());
                intent.putExtra("Actor_Text", photo.getUrl());
                context.startActivity(intent);
            }
        });
        return cell;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint becomes the empty query, which every name contains, so clearing
            // the search brings back every photo. Both sides are lowercased, so the query "photos
            // 1" keeps "Couple Photos 1" and also "Couple Photos 10".
            String query = constraint == null ? "" : constraint.toString().toLowerCase();
            ArrayList<Categories> kept = new ArrayList<>();
            for (Categories photo : all) {
                if (photo.getName().toLowerCase().contains(query)) {
                    kept.add(photo);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the reference instead of changing a list, so all stays whole for the next
            // query. notifyDataSetChanged makes the grid ask getCount and getView again.
            shown = (ArrayList<Categories>) results.values;
            notifyDataSetChanged();
        }
    };
}
