/*
 * Fills an ExpandableListView with business names as groups and, at the same index in childList,
 * each business's service names as children. Tapping a child starts AddYYActivity with the group
 * string and the child string as the extras "BRBanking" and "BRAttendant".
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.AddYYActivity;

import java.util.List;

/**
 * Businesses (groups) and their service names (children). Tapping a service opens AddYYActivity
 * with the business as "BRBanking" and the service as "BRAttendant".
 */
public class YYAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupList;
    /**
     * Index-aligned with groupList. Each inner list must be non-null, because getChildrenCount
     * calls size on it directly.
     */
    private List<List<String>> childList;

    public YYAdapter(Context context, List<String> groupList, List<List<String>> childList) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        // A null groupList yields zero groups, so the list is simply empty.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Positions serve as ids, which is why hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are and only get new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_group)).setText(groupList.get(groupPosition));
        return convertView;
    }

    /**
     * The child text is the service name string itself; no bean is involved, so the same strings
     * also serve as the extras.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_child)).setText(childList.get(groupPosition).get(childPosition));
        // A fresh listener on every bind keeps a recycled row pointing at the row it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddYYActivity.class);
                // The strings are read from the lists, at the captured positions, when the tap
                // happens rather than when the row was bound.
                intent.putExtra("BRBanking", groupList.get(groupPosition));
                intent.putExtra("BRAttendant", childList.get(groupPosition).get(childPosition));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
