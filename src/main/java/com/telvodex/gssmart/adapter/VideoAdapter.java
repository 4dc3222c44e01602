/*
 * Presents cameras in an ExpandableListView, grouped by area. groupList gives the group labels,
 * and childList holds each group's camera rows at the same index. Group headers show the label
 * with the number of cameras, and child rows show the camera name. Tapping a child starts
 * PlayActivity with that row as the Serializable extra "data".
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.PlayActivity;
import com.telvodex.gssmart.bean.VideoListBean;

import java.util.List;

/**
 * Cameras grouped by area: group i is groupList[i] with the cameras of childList[i]. Tapping a
 * camera opens PlayActivity with the row as the Serializable extra "data".
 */
public class VideoAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupList;
    /**
     * Must be index-aligned with groupList: childList.get(i) belongs to groupList.get(i), so it
     * needs at least as many entries.
     */
    private List<List<VideoListBean.RowsBean>> childList;

    public VideoAdapter(Context context, List<String> groupList, List<List<VideoListBean.RowsBean>> childList) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as zero cameras, so the group still appears, showing (0), and
        // has nothing to expand.
        List<VideoListBean.RowsBean> rows = childList.get(groupPosition);
        return rows == null ? 0 : rows.size();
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
        // Ids are plain positions, so child ids repeat across groups, and hasStableIds reports
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The header text is the label followed by the child count in full-width brackets; a group
     * with three cameras reads label（3）.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled view; a recycled one keeps its layout and only
        // gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_group)).setText(groupList.get(groupPosition) + "（" + getChildrenCount(groupPosition) + "）");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, parent, false);
        }
        final VideoListBean.RowsBean rowsBean = childList.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.txt_child)).setText(rowsBean.getName());
        // A new listener is set on every bind and replaces the one from the view's previous row,
        // so a recycled view opens the camera it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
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
