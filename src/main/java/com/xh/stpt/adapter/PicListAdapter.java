/*
 * Shows a grid of picked image files followed by an add tile, with at most eight cells. Each file
 * cell shows its image through Glide along with a delete icon. Tapping the icon passes the cell's
 * position to the DelClicklis given to the constructor; the adapter itself never changes the list.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;

import java.io.File;
import java.util.List;

public class PicListAdapter extends BaseAdapter {
    private LayoutInflater listContainer;//视图容器
    private Context context;
    private List<File> listItems;

    DelClicklis delClicklis;
    public PicListAdapter(Context context, List<File> listItems,DelClicklis clicklis) {
        this.context = context; //传递上下文
        listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
        this.listItems = listItems;
        delClicklis =clicklis;

    }

    @Override
    public int getCount() {
        // One extra cell is added for the add tile while there are fewer than 8 files: 3 files
        // give 4 cells with the tile at position 3, and 7 files give 8. At 8 or more files the
        // count stays 8, so the tile and any files past the eighth are not shown.
        if(listItems.size()<8)
            return listItems.size()+1;
        else
        return 8;
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView holder;
        if (convertView == null) {
            holder = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_pic, null);
           holder.iv_pic = convertView.findViewById(R.id.iv_pic);
           holder.iv_deletepic = convertView.findViewById(R.id.iv_deletepic);


            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }

        // The position just past the last file is the add tile, and its delete icon is hidden.
        if(position==listItems.size()){
            Glide.with(context).load(R.mipmap.tianjia).into(holder.iv_pic);
            holder.iv_pic.setImageResource(R.mipmap.tianjia);
            holder.iv_deletepic.setVisibility(View.GONE);
        }else{
            Glide.with(context).load(listItems.get(position)).into(holder.iv_pic);
            holder.iv_deletepic.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so a recycled view reports its current position
        // rather than the one it was first created for.
        holder.iv_deletepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delClicklis.delete(position);
            }
        });
        return convertView;
    }

    public final class ListItemView {
        public ImageView iv_pic,iv_deletepic;

    }

    /**
     * Callback that receives the position of the file whose delete icon was tapped.
     */
    public interface DelClicklis{
        void delete(int position);
    }
}
