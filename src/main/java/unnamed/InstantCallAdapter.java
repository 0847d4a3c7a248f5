/*
 * Feeds a list widget one row per FakeCall, filling each row's picture, name and number. It
 * inflates a row only when no recycled view is offered. The list is held by reference, not copied,
 * so edits made to it elsewhere appear whenever the rows are redrawn.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrolio.videocall.R;

import java.util.ArrayList;

/**
 * Rows of the saved fake-call contacts: picture, name and number.
 */
public class InstantCallAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<FakeCall> items;

    public InstantCallAdapter(Activity activity, ArrayList<FakeCall> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the row to the list widget itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_instant_call, parent, false);
        }
        FakeCall contact = items.get(position);
        ImageView contactImage = convertView.findViewById(R.id.contactImage);
        TextView contactName = convertView.findViewById(R.id.contactName);
        TextView contactNumber = convertView.findViewById(R.id.contactNumber);

        contactName.setText(contact.getName());
        contactNumber.setText(contact.getNumber());
        // Glide shows the launcher icon while loading and when the path fails to load. On a
        // recycled row it replaces any earlier request for that view.
        Glide.with(activity).load(contact.getImage()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(contactImage);
        return convertView;
    }
}
