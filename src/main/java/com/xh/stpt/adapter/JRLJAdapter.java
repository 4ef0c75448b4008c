/*
 * Fills one list row per pollutant entry, comparing its current value with two earlier values,
 * each with a change rate and a direction arrow. getView inflates item_jrlj only for a fresh view
 * and keeps its widgets in a ListItemView holder stored as the view's tag. Every call then rebinds
 * all fields from list.get(position). Numbers go through NumberUtil.subZeroAndDot, value cells are
 * coloured by ColorUtils.settvcolor using the entry's raw name, and row backgrounds alternate by
 * position.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.JRLJBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

public class JRLJAdapter extends BaseAdapter {
    private LayoutInflater listContainer;//视图容器
    private Context context;
    /**
     * Backing data, kept by reference from the caller; it must be non-null because getCount calls
     * size() on it.
     */
    private List<JRLJBean.DataBean> list;
    public JRLJAdapter(Context context, List<JRLJBean.DataBean> listm) {
        this.context = context; //传递上下文
        listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
        this.list = listm;
    }

    @Override
    public int getCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ListItemView holder;
        // Only a fresh view is inflated and looked up; a recycled view brings its holder back from
        // the tag, so the findViewById calls run once per view rather than once per bind.
        if (convertView == null) {
            holder = new ListItemView();
            // Inflated with a null parent, so the layout_ attributes on the item's root are not
            // applied.
            convertView = listContainer.inflate(R.layout.item_jrlj, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);

            holder.tv_aqiday = convertView.findViewById(R.id.tv_aqiday);
            holder.tv_aqiydan = convertView.findViewById(R.id.tv_aqiydan);
            holder.tv_aqibhlan = convertView.findViewById(R.id.tv_aqibhlan);

            holder.iv_aqian = convertView.findViewById(R.id.iv_aqian);

            holder.tv_aqiyd = convertView.findViewById(R.id.tv_aqiyd);
            holder.tv_aqibhl = convertView.findViewById(R.id.tv_aqibhl);
            holder.iv_aqi = convertView.findViewById(R.id.iv_aqi);

            holder.ll_all = convertView.findViewById(R.id.ll_all);

            // The tag is what lets the else branch recover the holder; without it, recycled views
            // could not be rebound.
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }


        // Appending "" turns the numeric value into its string form before
        // NumberUtil.subZeroAndDot receives it.
        holder.tv_aqiday.setText(NumberUtil.subZeroAndDot(list.get(position).getValue().getVal()+""));//今日值
        holder.tv_aqiydan.setText(NumberUtil.subZeroAndDot(list.get(position).getValue().getPretq()+""));//昨日值
        // Here the percent sign is appended before the helper runs, so a rate of 12.5 reaches it
        // as "12.5%" rather than as a bare number.
        holder.tv_aqibhlan.setText(NumberUtil.subZeroAndDot(list.get(position).getValue().getPretqrate()+"%"));//比
        holder.tv_aqiyd.setText(NumberUtil.subZeroAndDot(list.get(position).getValue().getPreval()+""));//去年同期
        holder.tv_aqibhl.setText(NumberUtil.subZeroAndDot(list.get(position).getValue().getPrerate()+"%"));
        // Both arrows are made visible first because a recycled row may have hidden one for a zero
        // rate; the branches below hide an arrow again only when its rate is zero.
        holder.iv_aqian.setVisibility(View.VISIBLE);
        holder.iv_aqi.setVisibility(View.VISIBLE);
        // The sign of the rate picks the arrow: positive shows red_up, exactly zero hides it with
        // INVISIBLE (which keeps its space), and negative shows green_down; for example, -3.2
        // gives green_down.
        if(list.get(position).getValue().getPretqrate()>0){
            holder.iv_aqian.setImageResource(R.mipmap.red_up);
        }else if(list.get(position).getValue().getPretqrate()==0){
            holder.iv_aqian.setVisibility(View.INVISIBLE);
        }else{
            holder.iv_aqian.setImageResource(R.mipmap.green_down);
        }
        // The same three-way choice is made for the second rate and its arrow.
        if(list.get(position).getValue().getPrerate()>0){
            holder.iv_aqi.setImageResource(R.mipmap.red_up);
        }else if(list.get(position).getValue().getPrerate()==0){
            holder.iv_aqi.setVisibility(View.INVISIBLE);
        }else{
            holder.iv_aqi.setImageResource(R.mipmap.green_down);
        }
                // The raw name chooses the label and the colouring, and it must be non-null
                // because a switch on a null String throws. A name matching no case leaves the
                // label text and colours as the recycled view last had them.
                switch (list.get(position).getName()) {
                    case "so2":
                        // getxb receives the uppercase label, while settvcolor gets the lowercase
                        // raw name, so colouring can differ by pollutant; each of the three value
                        // cells is coloured from its own number.
                        holder.tv_name.setText(XiabiaoUtil.getxb("SO2"));
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    case "no2":
                        holder.tv_name.setText(XiabiaoUtil.getxb("NO2"));
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    case "o3":
                        holder.tv_name.setText(XiabiaoUtil.getxb("O3"));
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    case "o3h8":
                        // The "o3h8" key is shown with the label "O38H".
                        holder.tv_name.setText(XiabiaoUtil.getxb("O38H"));
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    case "pm25":
                        holder.tv_name.setText(XiabiaoUtil.getxb("PM2.5"));
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    case "pm10":
                        holder.tv_name.setText(XiabiaoUtil.getxb("PM10"));
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    case "co":
                        holder.tv_name.setText(XiabiaoUtil.getxb("CO"));
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    case "aqi":
                        // The AQI label is set directly, without going through getxb.
                        holder.tv_name.setText("AQI");
                        ColorUtils.settvcolor(context,holder.tv_aqiydan,list.get(position).getValue().getPretq(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiyd,list.get(position).getValue().getPreval(),list.get(position).getName());
                        ColorUtils.settvcolor(context,holder.tv_aqiday,list.get(position).getValue().getVal(),list.get(position).getName());

                        break;
                    // The composite index gets no value colouring: its three cells get the
                    // transparent background and a fixed dark text colour, which also replaces
                    // colours left from another pollutant on a recycled row.
                    case "airindex":
                        holder.tv_name.setText("综合指数");
                        holder.tv_aqiydan.setBackgroundColor(context.getResources().getColor(R.color.trans));//昨日值
                        holder.tv_aqiyd.setBackgroundColor(context.getResources().getColor(R.color.trans));
                        holder.tv_aqiday.setBackgroundColor(context.getResources().getColor(R.color.trans));
                        holder.tv_aqiydan.setTextColor(0xFF1F1F1F);//昨日值
                        holder.tv_aqiyd.setTextColor(0xFF1F1F1F);
                        holder.tv_aqiday.setTextColor(0xFF1F1F1F);

                        break;
                }
        // Rows are striped by position: even rows (0, 2, …) are white and odd rows light grey. The
        // colour is set on every bind, so a recycled row follows its new position.
        if (position % 2 == 0) {
            holder.ll_all.setBackgroundColor(Color.parseColor("#ffffff"));

        } else {
            holder.ll_all.setBackgroundColor(Color.parseColor("#f5f5f5"));

        }
        return convertView;
    }

    /**
     * Holder cached in each row's tag; going by the field comments, the fields ending in "an"
     * compare with the previous day and the others with the same period last year.
     */
    public final class ListItemView {
        public TextView tv_name;
       public TextView tv_aqiday,tv_aqiydan,tv_aqibhlan;//aqiday今日值  aqiydan昨日值 aqibhlan和昨日相比
       public TextView tv_aqiyd,tv_aqibhl;//aqiyd同期  aqibhl和去年同期比
        public ImageView iv_aqi,iv_aqian;//aqian   和昨日相比的箭头 aqi和同期的箭头
        public LinearLayout ll_all;
    }
}
