package com.xh.stpt.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.view.StrokeTextView;
import java.util.ArrayList;

/**
 * Builds the map marker views for air quality, water quality and statistics layers. The markers
 * follow the pollutant type and name-visibility flags held in the fields below.
 */
public class MapFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pollutant code passed to ColorUtils.getlevel1hour with every air value, so changing it
     * changes which level every air marker gets.
     */
    String airtype = "AQI";
    /**
     * When false, getCityview hides the station name even if a name was passed in. The name text
     * is still set.
     */
    boolean isshowname;
    /**
     * Background lists used by getCityview, indexed by level + 1. Each list needs an entry for
     * every level ColorUtils can return, plus one at index 0 for level -1. For levels -1 to 6 that
     * is 8 entries. An empty or short list makes bglist.get throw.
     */
    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();
    /**
     * Compared with "wsc" in getWaterView2; any other value takes the second mapping.
     */
    String watertype = "dbs";
    /**
     * Controls the name label on both water marker builders.
     */
    boolean iswatershowname;

    //空气质量站点标记，type：01 国控、02 省控、03 市控、04 园区
    public View getCityview(boolean isshouxu, String data, String name, String type) {
        View zjview;
        // Stays null for type "03", because the city layout is used and this badge is not looked
        // up. Every later use must be guarded by a type check.
        TextView tv_value_gs = null;
        // Type "03" uses its own layout with no tv_valuegs badge.
        if (type.equals("03")) {
            zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_city_view, null);
        } else {
            zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
            tv_value_gs = (TextView) zjview.findViewById(R.id.tv_valuegs);
            if (type.equals("01")) {
                tv_value_gs.setVisibility(View.VISIBLE);
                tv_value_gs.setText("国");
            }
            if (type.equals("02")) {
                tv_value_gs.setVisibility(View.VISIBLE);
                tv_value_gs.setText("省");
            }
            // "异" replaces the 国/省 text. Visibility is only forced on for "01" and "02"; for "04"
            // the badge keeps the layout's visibility.
            if (isshouxu) {
                tv_value_gs.setText("异");
            }
        }
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(name)) {
            tv_mapinfo_name.setVisibility(View.GONE);
        } else {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        }
        // Dark text is the default. Levels 4, 5 and 6 switch it to white after the level is known.
        tv_value.setTextColor(0xff1E1E1E);
        // Stays 0 if type is not "01" to "04". In that case bglist is also left empty, so the get
        // below throws.
        int gzmap = 0;
        ArrayList<Integer> bglist = new ArrayList<>();
        // All four branches compute the level the same way. They differ only in the background
        // list and in hiding the name for "03" and "04".
        switch (type) {
            case "01":
                bglist = guoshengkongicon;
                // An empty value shows "--" and uses level -1, the no-data background.
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    // When isshouxu is set, the real value is still shown but the level is forced
                    // to -1. The marker therefore looks like no data, and the value is never
                    // parsed.
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        // Throws NumberFormatException if data is not numeric, for example "异".
                        // Callers must use isshouxu for such values.
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
            case "02":
                bglist = guoshengkongicon;
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
            case "03":
                tv_mapinfo_name.setVisibility(View.GONE);
                bglist = shikongicon;
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
            case "04":
                tv_mapinfo_name.setVisibility(View.GONE);
                bglist = yuanquicon;
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
        }
        // White text is used on the three darkest levels. This applies to the badge as well,
        // except for "03", where the badge is null.
        if (gzmap == 5 || gzmap == 6 || gzmap == 4) {
            tv_value.setTextColor(0xffffffff);
            if (!type.equals("03")) {
                tv_value_gs.setTextColor(0xffffffff);
            }
        }
        // 背景图列表的第 0 项对应等级 -1
        ll_bg.setBackgroundResource(bglist.get(gzmap + 1));
        // This final step overrides all earlier name visibility, including the empty-name and type
        // "03"/"04" cases. A non-empty name is still only shown when isshowname is true.
        if (isshowname) {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
        } else {
            tv_mapinfo_name.setVisibility(View.GONE);
        }
        return zjview;
    }

    //水质标记，按等级 1~6 选背景，其余用 watermap7
    private View getWaterView(String gs, String name) {
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        tv_value.setVisibility(View.GONE);
        if (iswatershowname) {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        } else {
            tv_mapinfo_name.setVisibility(View.GONE);
        }
        // Empty gs maps to -1, which falls to the default background. A non-integer such as "2.0"
        // throws NumberFormatException.
        int t = TextUtils.isEmpty(gs) ? -1 : Integer.parseInt(gs);
        switch (t) {
            case 1:
                ll_bg.setBackgroundResource(R.mipmap.watermap1);
                break;
            case 2:
                ll_bg.setBackgroundResource(R.mipmap.watermap2);
                break;
            case 3:
                ll_bg.setBackgroundResource(R.mipmap.watermap3);
                break;
            case 4:
                ll_bg.setBackgroundResource(R.mipmap.watermap4);
                break;
            case 5:
                ll_bg.setBackgroundResource(R.mipmap.watermap5);
                break;
            case 6:
                ll_bg.setBackgroundResource(R.mipmap.watermap6);
                break;
            default:
                ll_bg.setBackgroundResource(R.mipmap.watermap7);
                break;
        }
        // Padding is in raw pixels, not dp, and there is no bottom padding.
        ll_bg.setPadding(10, 10, 10, 0);
        return zjview;
    }

    //水质标记，背景的取法随 watertype 而定
    private View getWaterView2(String gs, String name) {
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        tv_value.setVisibility(View.GONE);
        if (iswatershowname) {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        } else {
            tv_mapinfo_name.setVisibility(View.GONE);
        }
        // Empty gs gives -1. Codes with no case below leave the layout's own background unchanged.
        int t = TextUtils.isEmpty(gs) ? -1 : Integer.parseInt(gs);
        // In "wsc" mode, 0 shares the -1 background and 2 has no case of its own.
        if (watertype.equals("wsc")) {
            switch (t) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                default:
                    break;
            }
        } else {
            // In the other mode, code 2 shares the -1 background.
            switch (t) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.watermap6);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                default:
                    break;
            }
        }
        ll_bg.setPadding(10, 10, 10, 0);
        return zjview;
    }

    //空气质量标记，pollutanttype 为 "sn" 时用 sn 系列背景
    public View getview(String gs, String name, String pollutanttype) {
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(name)) {
            tv_mapinfo_name.setVisibility(View.GONE);
        } else {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        }
        tv_value.setTextColor(0xff1E1E1E);
        int gzmap = 0;
        // Empty gs is treated as level -1 without calling ColorUtils.
        if (TextUtils.isEmpty(gs)) {
            tv_value.setText("--");
            gzmap = -1;
        } else {
            tv_value.setText(gs);
            // Non-numeric gs throws here. Unlike getShengview, "异" is not special-cased.
            gzmap = ColorUtils.getlevel1hour(Double.parseDouble(gs), airtype);
        }
        // Only the sn backgrounds switch the value text to white at levels 4 to 6. The default
        // backgrounds keep dark text. A level outside -1 to 6 keeps the layout background.
        if (pollutanttype.equals("sn")) {
            switch (gzmap) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.snlx);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.snmap0);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.snmap1);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.snmap2);
                    break;
                case 3:
                    ll_bg.setBackgroundResource(R.mipmap.snmap3);
                    break;
                case 4:
                    ll_bg.setBackgroundResource(R.mipmap.snmap4);
                    tv_value.setTextColor(0xffffffff);
                    break;
                case 5:
                    ll_bg.setBackgroundResource(R.mipmap.snmap5);
                    tv_value.setTextColor(0xffffffff);
                    break;
                case 6:
                    ll_bg.setBackgroundResource(R.mipmap.snmap6);
                    tv_value.setTextColor(0xffffffff);
                    break;
                default:
                    break;
            }
        } else {
            switch (gzmap) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.lx);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.map0);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.map1);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.map2);
                    break;
                case 3:
                    ll_bg.setBackgroundResource(R.mipmap.map3);
                    break;
                case 4:
                    ll_bg.setBackgroundResource(R.mipmap.map4);
                    break;
                case 5:
                    ll_bg.setBackgroundResource(R.mipmap.map5);
                    break;
                case 6:
                    ll_bg.setBackgroundResource(R.mipmap.map6);
                    break;
                default:
                    break;
            }
        }
        return zjview;
    }

    //空气质量，省级标记；值为 "异" 时按等级 -1 处理
    public View getShengview(String gs, String name, String pollutanttype) {
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_sheng_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        StrokeTextView tv_mapinfo_name = (StrokeTextView) zjview.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(name)) {
            tv_mapinfo_name.setVisibility(View.GONE);
        } else {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        }
        tv_value.setTextColor(0xff1E1E1E);
        int gzmap = 0;
        if (TextUtils.isEmpty(gs)) {
            tv_value.setText("--");
            gzmap = -1;
        } else {
            tv_value.setText(gs);
            // "异" must be checked before parsing, or Double.parseDouble throws. Its text is still
            // shown, and it gets the level -1 background.
            if (!gs.equals("异")) {
                gzmap = ColorUtils.getlevel1hour(Double.parseDouble(gs), airtype);
            } else {
                gzmap = -1;
            }
        }
        if (pollutanttype.equals("sn")) {
            switch (gzmap) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.snlx);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.snmap0);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.snmap1);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.snmap2);
                    break;
                case 3:
                    ll_bg.setBackgroundResource(R.mipmap.snmap3);
                    break;
                case 4:
                    ll_bg.setBackgroundResource(R.mipmap.snmap4);
                    tv_value.setTextColor(0xffffffff);
                    break;
                case 5:
                    ll_bg.setBackgroundResource(R.mipmap.snmap5);
                    tv_value.setTextColor(0xffffffff);
                    break;
                case 6:
                    ll_bg.setBackgroundResource(R.mipmap.snmap6);
                    tv_value.setTextColor(0xffffffff);
                    break;
                default:
                    break;
            }
        } else {
            switch (gzmap) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.lx);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.map0);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.map1);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.map2);
                    break;
                case 3:
                    ll_bg.setBackgroundResource(R.mipmap.map3);
                    break;
                case 4:
                    ll_bg.setBackgroundResource(R.mipmap.map4);
                    break;
                case 5:
                    ll_bg.setBackgroundResource(R.mipmap.map5);
                    break;
                case 6:
                    ll_bg.setBackgroundResource(R.mipmap.map6);
                    break;
                default:
                    break;
            }
        }
        return zjview;
    }

    //两个数值的统计标记
    private View getTu1View(int type, String name, String big, String little) {
        View tuview = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu1_view, null);
        TextView tv_value_big = (TextView) tuview.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_value_little = (TextView) tuview.findViewById(R.id.tv_mapinfo_value2);
        TextView tv_name = (TextView) tuview.findViewById(R.id.tv_name);
        TextView tv_type1 = (TextView) tuview.findViewById(R.id.tv_type1);
        TextView tv_type2 = (TextView) tuview.findViewById(R.id.tv_type2);
        // Types other than 1 and 2 keep the layout's default labels.
        if (type == 2) {
            tv_type1.setText("已治理");
            tv_type2.setText("未治理");
        } else if (type == 1) {
            tv_type1.setText("  正常  ");
            tv_type2.setText("不正常");
        }
        tv_name.setText(name);
        // Concatenating with "" turns a null big or little into the text "null" instead of
        // throwing.
        tv_value_big.setText("" + big);
        tv_value_little.setText("" + little);
        return tuview;
    }

    //单个数值的统计标记
    private View getTu2View(int type, String name, int count) {
        View tuview = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu2_view, null);
        TextView tv_value = (TextView) tuview.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_name = (TextView) tuview.findViewById(R.id.tv_name);
        TextView tv_mapinfo_name = (TextView) tuview.findViewById(R.id.tv_typename);
        if (type == 1) {
            // 类型 1 保留布局中的默认名称
        } else if (type == 2) {
            tv_mapinfo_name.setText("总企业");
        } else if (type == 3) {
            tv_mapinfo_name.setText("国控点位");
        } else if (type == 4) {
            tv_mapinfo_name.setText("设施数量");
        } else if (type == 5) {
            tv_mapinfo_name.setText("养殖场");
        }
        tv_name.setText(name);
        tv_value.setText("" + count);
        return tuview;
    }

    //单个数值的统计标记
    private View getTu2View(int type, String name, String count) {
        View tuview = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu2_view, null);
        TextView tv_value = (TextView) tuview.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_name = (TextView) tuview.findViewById(R.id.tv_name);
        TextView tv_mapinfo_name = (TextView) tuview.findViewById(R.id.tv_typename);
        if (type == 1) {
            // 类型 1 保留布局中的默认名称
        } else if (type == 2) {
            tv_mapinfo_name.setText("总企业");
        } else if (type == 3) {
            tv_mapinfo_name.setText("国控点位");
        } else if (type == 4) {
            tv_mapinfo_name.setText("设施数量");
        } else if (type == 5) {
            tv_mapinfo_name.setText("养殖场");
        }
        tv_name.setText(name);
        tv_value.setText("" + count);
        return tuview;
    }

    /**
     * Shows gs and name exactly as given, with no level colouring.
     */
    private View getGDYView(String gs, String name) {
        View gdyview = LayoutInflater.from(getActivity()).inflate(R.layout.map_gdy_view, null);
        TextView tv_value = (TextView) gdyview.findViewById(R.id.tv_value);
        TextView name_tv = (TextView) gdyview.findViewById(R.id.tv_mapinfo_name);
        tv_value.setText(gs);
        name_tv.setText(name);
        return gdyview;
    }

    /**
     * 按站点类型和状态选图标：类型 0 为 sq、1 为 q、2 为 ss、3 为 qt 系列，
     * 状态 0 用第 2 张、1 用第 1 张、其余用第 3 张；其它类型用 icon_sq1。
     *
     * @param type  站点类型
     * @param state 站点状态
     * @return 图标视图
     */
    private View getGDYStationView(int type, int state) {
        // Created from getContext(), so it must only be called while the fragment is attached.
        ImageView imgSnview = new ImageView(getContext());

        switch (type) {
            case 0:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_sq2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_sq1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_sq3);
                        break;
                }
                break;
            case 1:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_q2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_q1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_q3);
                        break;
                }
                break;
            case 2:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_ss2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_ss1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_ss3);
                        break;
                }
                break;
            case 3:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_qt2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_qt1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_qt3);
                        break;
                }
                break;
            // Unknown types ignore state and always use the same icon.
            default:
                imgSnview.setImageResource(R.mipmap.icon_sq1);
                break;
        }
        return imgSnview;
    }

}
