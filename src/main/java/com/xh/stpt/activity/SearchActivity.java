/*
 * Lets the user search app features by text and open the screen that matches a result. On create
 * it requests a search-parameters object, and once that arrives it builds two linked views of
 * selectable model-name filters; if the intent carried a keyword, it also puts that keyword into
 * the search box. Typing, the keyboard search key, history tags and filter taps write the query
 * text or the selected filters into that shared object and post it to the search endpoint, whose
 * results fill a list. Picking a result saves the typed text to a ten-entry history kept in shared
 * preferences and logs the choice. It then opens a web page or native screen, or returns a result
 * code to the caller and finishes.
 */
package com.xh.stpt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.InputUrlActivity;
import com.xh.stpt.R;
import com.xh.stpt.adapter.SearchTagAdapter;
import com.xh.stpt.adapter.ShaiXuanAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.TagPermissBean;
import com.xh.stpt.base.net.netbean.TagSearchBean;
import com.xh.stpt.base.util.SharePUtil;
import com.xh.stpt.base.util.bar.ImmersionBar;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.flowview.FlowLayout;
import com.xh.stpt.base.view.flowview.TagAdapter;
import com.xh.stpt.base.view.flowview.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    LinearLayout ll_types;
    MyGridView mgv_types;
    LinearLayout ll_ydshow;//引导页
    ImageView iv_next;
    ImageView iv_pic;
    TextView tv_nothing;
    LinearLayout ll_noth;
    ImageView iv_shouqi;
    LinearLayout ll_hx;

    LinearLayout ll_searchhis;
    TagFlowLayout tfl_his;

    LinearLayout ll_sx;
    LinearLayout ll_shaixuan;//筛选展开的布局
    LinearLayout ll_lv;

    EditText et_search;
    ImageView iv_chacha;
    ImageView iv_del;
    ListView lv_search;

    /**
     * Recreated for every non-empty result set in getsearchresult; the list click handler reads
     * items from whichever adapter is current.
     */
    SearchTagAdapter searchTagAdapter;
    /**
     * Request body for searches: holds the typed value and the selected model names, and is sent
     * whole by getsearchresult.
     */
    TagPermissBean.DataBean tagPermissBean;

    View view_tm;

    /**
     * Search history, newest first, capped at ten entries by the add logic below and stored as
     * JSON under the preference key "taghis". It is replaced once in initView by the saved list
     * and changed in place after that.
     */
    List<String> datas = new ArrayList<>();
    /**
     * Guide overlay step flag: the first tap on iv_next swaps to the second pair of images, and
     * the next tap closes the activity.
     */
    boolean isfirstclick = true;

    String keyword;

    /**
     * Selected model names shared by the row filter in ll_types and the grid filter in mgv_types;
     * both toggle entries by name, so each view matches the other when rebuilt from this list.
     */
    List<String> clickypes = new ArrayList<>();

    /**
     * Time of the last accepted result tap, in milliseconds; it starts at 0, so the first tap
     * always passes the one-second check in jump.
     */
    long clicktime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getTitleBar().showTitle("搜索");
        upMsg("首页-搜索");
        initView();
        // Default result for a plain finish; jump and gowater replace it with their own codes
        // before finishing.
        setResult(RESULT_OK);
        // Read before getper is started, so that its success handler can find the keyword and put
        // it into the search box.
        keyword = getIntent().getStringExtra("keyword");
        // tagPermissBean is still null until this request succeeds. Until then, typing, the search
        // key and history tags do not search.
        getper();
        // Without a keyword the guide overlay stays hidden and the keyboard opens; with one, the
        // status bar is tinted and the guide overlay is shown.
        if (TextUtils.isEmpty(keyword)) {
            getTitleBar().setCov(false);
            ll_ydshow.setVisibility(View.GONE);
            showSoftInput(this, et_search);
        } else {
            ImmersionBar.with(this)
                    .statusBarColorInt(getResources().getColor(R.color.color_main_blue), 0.7f)
                    .fitsSystemWindows(true)
                    .init();
            getTitleBar().setCov(true);
            ll_ydshow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks the input method to show the keyboard for the search box; SHOW_IMPLICIT marks the
     * request as not coming from an explicit user action.
     */
    private void showSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Binds every view and wires its listeners. The history is loaded from preferences before the
     * tag adapter is created, because loading replaces the datas object that the adapter renders.
     */
    private void initView() {
        iv_pic = findViewById(R.id.iv_pic);
        ll_ydshow = findViewById(R.id.ll_ydshow);
        // An empty listener makes the overlay clickable, so taps on it stop there instead of
        // reaching the views behind it.
        ll_ydshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        iv_next = findViewById(R.id.iv_next);
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isfirstclick) {
                    isfirstclick = false;
                    iv_pic.setImageResource(R.mipmap.sxtj);
                    iv_next.setImageResource(R.mipmap.zdl);
                } else {
                    finish();
                }
            }
        });
        tv_nothing = findViewById(R.id.tv_nothing);
        ll_noth = findViewById(R.id.ll_noth);
        // As with the overlay, the empty listener keeps taps on the no-results area from passing
        // through to the views below.
        ll_noth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_shouqi = findViewById(R.id.iv_shouqi);
        view_tm = findViewById(R.id.view_tm);
        // Tapping the dimmed area or the collapse icon closes the filter panel and shows ll_hx
        // again; ll_shaixuan and ll_hx are bound just below, which happens before any tap can
        // arrive.
        view_tm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_shaixuan.setVisibility(View.GONE);
                ll_hx.setVisibility(View.VISIBLE);
            }
        });
        iv_shouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_shaixuan.setVisibility(View.GONE);
                ll_hx.setVisibility(View.VISIBLE);
            }
        });
        ll_shaixuan = findViewById(R.id.ll_shaixuan);
        ll_hx = findViewById(R.id.ll_hx);

        mgv_types = findViewById(R.id.mgv_types);

        ll_types = findViewById(R.id.ll_types);

        ll_sx = findViewById(R.id.ll_sx);
        ll_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_shaixuan.setVisibility(View.VISIBLE);
            }
        });
        ll_lv = findViewById(R.id.ll_lv);

        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_search = findViewById(R.id.lv_search);
        iv_chacha = findViewById(R.id.iv_chacha);
        // Clearing the text also fires afterTextChanged with an empty value, which makes the same
        // visibility change.
        iv_chacha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
                ll_searchhis.setVisibility(View.VISIBLE);
                ll_lv.setVisibility(View.GONE);
            }
        });
        iv_del = findViewById(R.id.iv_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list in place instead of assigning a new one, so the object handed to
                // the tag adapter is still the one rendered; the saved copy is overwritten with
                // the empty list.
                datas.clear();
                SharePUtil.setObjectToShare(preferences, datas, "taghis");
                tfl_his.getAdapter().notifyDataChanged();
            }
        });
        ll_searchhis = findViewById(R.id.ll_searchhis);
        tfl_his = findViewById(R.id.tfl_his);
        et_search = findViewById(R.id.et_search);//用户输入搜索关键字的输入框
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框每次输入完自动"检查搜索框是否为空"
                if (!TextUtils.isEmpty(s)) {
                    if (tagPermissBean == null) {
                        return;
                    }
                    tagPermissBean.setValue(s.toString());
                    //进行搜索
                    getsearchresult();
                } else {
                    ll_searchhis.setVisibility(View.VISIBLE);
                    ll_lv.setVisibility(View.GONE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // returning false leaves other actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    hideKeyBoard();
                    ll_searchhis.setVisibility(View.VISIBLE);
                    // An empty query shows a hint and leaves the history untouched.
                    if (TextUtils.isEmpty(v.getText())) {
                        toastShow("输入要搜索的功能或要素");
                        return true;
                    }
                    // Moves an existing term to the front; a new term first drops the oldest entry
                    // when ten are stored. For example, with ten entries a new term removes index
                    // 9 and is inserted at 0, which leaves ten.
                    if (datas.contains(v.getText().toString())) {
                        datas.remove(v.getText().toString());
                        datas.add(0, v.getText().toString());
                    } else {
                        if (datas.size() >= 10) {
                            datas.remove(9);
                        }
                        datas.add(0, v.getText().toString());
                    }

                    // The history is saved and redrawn before the request-body check, so the term
                    // is kept even when no search can be sent yet.
                    SharePUtil.setObjectToShare(preferences, datas, "taghis");
                    tfl_his.getAdapter().notifyDataChanged();
                    if (tagPermissBean == null) {
                        return true;
                    }
                    tagPermissBean.setValue(v.getText().toString());
                    getsearchresult();

                    return true;
                }
                return false;
            }
        });

        // An empty string means nothing has been saved yet, so the empty list created with the
        // field is kept.
        String searhis = preferences.getString("taghis", "");
        if (!TextUtils.isEmpty(searhis)) {
            datas = new Gson().fromJson(searhis, new TypeToken<List<String>>() {
            }.getType());
        }
        tfl_his.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires afterTextChanged, which already starts a search when the
                // request body exists; the lines below then update the history and search again
                // with the same value.
                String tagname = datas.get(position);
                et_search.setText(tagname);
                // A tapped tag is read from datas, so this branch moves it to the front rather
                // than adding it.
                if (datas.contains(tagname)) {
                    datas.remove(tagname);
                    try {
                        datas.add(0, tagname);
                    } catch (Exception e) {
                        datas.add(tagname);
                    }
                } else {
                    if (datas.size() >= 10) {
                        datas.remove(9);
                    }
                    datas.add(0, tagname);
                }

                SharePUtil.setObjectToShare(preferences, datas, "taghis");
                tfl_his.getAdapter().notifyDataChanged();
                if (tagPermissBean == null) {
                    return false;
                }
                tagPermissBean.setValue(tagname);
                getsearchresult();
                return false;
            }
        });
        tfl_his.setAdapter(new TagAdapter(datas) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Text is read from the datas field at bind time, so history changes appear once
                // notifyDataChanged is called.
                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tag, null);
                TextView btn = (TextView) view.findViewById(R.id.tv_tag);
                btn.setText(datas.get(position));
                return view;
            }
        });
        //lv的监听
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The history records the text typed in the box, not the name of the tapped
                // result.
                if (datas.contains(et_search.getText().toString())) {
                    datas.remove(et_search.getText().toString());
                    datas.add(0, et_search.getText().toString());
                } else {
                    if (datas.size() >= 10) {
                        datas.remove(9);
                    }
                    datas.add(0, et_search.getText().toString());
                }

                SharePUtil.setObjectToShare(preferences, datas, "taghis");
                tfl_his.getAdapter().notifyDataChanged();

                // The item is logged and then opened; jump may ignore the tap if the last accepted
                // one was under a second ago, but the log and history are updated either way.
                TagSearchBean.DataBean dataBean = searchTagAdapter.getItem(position);

                addlog(dataBean);

                jump(dataBean);
            }
        });
    }

    /**
     * Posts a usage record of the query and the chosen result's model and main names, together
     * with the account, user name and department. The user is read from Config.permissionBean,
     * which must already hold one. A reply with a non-success code goes to jumptologin, and a
     * transport failure only shows its message.
     */
    private void addlog(TagSearchBean.DataBean dataBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", Config.Account);
        map.put("keywords", et_search.getText().toString());
        map.put("modelName", dataBean.getModelName());
        map.put("mainName", dataBean.getMainName());
        map.put("userName", Config.permissionBean.getData().getUser().getUserName());
        map.put("deptName", Config.permissionBean.getData().getUser().getDeptName());
        addSubscription(apiStores.saveLog(map), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (!model.getCode().equals(Config.SUCCCODE)) {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests the search parameters with an empty body. On success it stores them, builds the row
     * and grid filters from their model names, and puts any intent keyword into the box; that
     * setText passes through afterTextChanged, which starts the first search. Other reply codes go
     * to jumptologin, and failures to a toast.
     */
    private void getper() {
        Map<String, Object> map = new HashMap<>();
        addSubscription(apiStores.saveRedisModelIdAndMainType(map), new ApiCallback<TagPermissBean>() {
            @Override
            public void onSuccess(TagPermissBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tagPermissBean = model.getData();
                    //lh点击变化
                    initLh();
                    //筛选适配器
                    setshaixad();

                    if (!TextUtils.isEmpty(keyword)) {
                        et_search.setText(keyword);
                    }

                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Rebuilds one row item per model name, styled as selected or not from clickypes. A tap
     * toggles that name in clickypes, restyles the item in place, stores the list as the selected
     * models, rebuilds the grid so it matches, and searches again if a query is set. If two names
     * are equal, toggling one toggles both, since membership is checked by name.
     */
    private void initLh() {
        ll_types.removeAllViews();
        ll_types.setGravity(Gravity.CENTER);
        for (int i = 0; i < tagPermissBean.getModelNames().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_searchtypes, null);
            TextView tv_show = view.findViewById(R.id.tv_name);
            tv_show.setText(tagPermissBean.getModelNames().get(i));
            if (clickypes.contains(tagPermissBean.getModelNames().get(i))) {
                tv_show.setBackground(getResources().getDrawable(R.mipmap.xzds));
                tv_show.setTextColor(Color.parseColor("#4c65ff"));
            } else {
                tv_show.setBackground(getResources().getDrawable(R.mipmap.wxzds));
                tv_show.setTextColor(Color.parseColor("#1e1e1e"));
            }
            view.setTag(i + "");
            // A final copy of the index for the listener, which runs long after the loop has
            // finished.
            final int fianli = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickypes.contains(tagPermissBean.getModelNames().get(fianli))) {
                        clickypes.remove(tagPermissBean.getModelNames().get(fianli));
                        tv_show.setBackground(getResources().getDrawable(R.mipmap.wxzds));
                        tv_show.setTextColor(Color.parseColor("#1e1e1e"));
                    } else {
                        clickypes.add(tagPermissBean.getModelNames().get(fianli));
                        tv_show.setBackground(getResources().getDrawable(R.mipmap.xzds));
                        tv_show.setTextColor(Color.parseColor("#4c65ff"));
                    }
                    tagPermissBean.setSelectModels(clickypes);
                    setshaixad();
                    if (!TextUtils.isEmpty(tagPermissBean.getValue())) {
                        getsearchresult();
                    }
                }
            });
            ll_types.addView(view);
        }
    }


    /**
     * Creates a fresh grid adapter over the model names with the current selection. A grid tap
     * toggles the name, updates this adapter's selection and the request body, then calls initLh
     * so the row items match. Row taps rebuild the grid and grid taps rebuild the rows, so one tap
     * never starts a loop between the two.
     */
    private void setshaixad() {
        final ShaiXuanAdapter shaiXuanAdapter = new ShaiXuanAdapter(this, tagPermissBean.getModelNames());
        shaiXuanAdapter.setSelects(clickypes);
        mgv_types.setAdapter(shaiXuanAdapter);
        mgv_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickypes.contains(tagPermissBean.getModelNames().get(position))) {
                    clickypes.remove(tagPermissBean.getModelNames().get(position));
                } else {
                    clickypes.add(tagPermissBean.getModelNames().get(position));
                }
                shaiXuanAdapter.setSelects(clickypes);
                tagPermissBean.setSelectModels(clickypes);
                initLh();
                if (!TextUtils.isEmpty(tagPermissBean.getValue())) {
                    getsearchresult();
                }
            }
        });
    }


    /**
     * Sends the whole request body, text and selected models, to the search endpoint. On success
     * it hides the history and shows the result area: an empty data list shows the no-results
     * text, otherwise a new adapter replaces the old one. An empty value shows the hint and sends
     * nothing.
     */
    private void getsearchresult() {
        if (TextUtils.isEmpty(tagPermissBean.getValue())) {
            toastShow("输入要搜索的功能或要素");
            return;
        }
        addSubscription(apiStores.searchelastic(tagPermissBean), new ApiCallback<TagSearchBean>() {
            @Override
            public void onSuccess(TagSearchBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    ll_searchhis.setVisibility(View.GONE);
                    ll_lv.setVisibility(View.VISIBLE);
                    if (model.getData().size() == 0) {
                        lv_search.setVisibility(View.GONE);
                        tv_nothing.setVisibility(View.VISIBLE);
                    } else {
                        tv_nothing.setVisibility(View.GONE);
                        lv_search.setVisibility(View.VISIBLE);
                        searchTagAdapter = new SearchTagAdapter(SearchActivity.this, model.getData());
                        lv_search.setAdapter(searchTagAdapter);
                    }
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    private void jump(TagSearchBean.DataBean model) {
        // Debounce: with a tap accepted at 5000 ms, one at 5600 ms (600 apart) is dropped, while
        // one at 6100 ms (1100 apart) goes through and becomes the new mark.
        if (System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        clicktime = System.currentTimeMillis();
        //跳转的地址
        if (TextUtils.isEmpty(model.getUrl()) || model.getUrl().equals("#")) {
            String modelId = model.getModelId();
            String mainType = model.getMainName();
            String modelName = model.getModelName();

            //按模块id跳转到对应页面
            if (modelId.equals("201035492127607321107114453")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "710001"));
            } else if (modelId.equals("399840536601950793176135468")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "710007"));
            } else if (modelId.equals("201035618398631271107258982")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "710003"));
            } else if (modelId.equals("202234223276632451107289807")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "710002"));
            } else if (modelId.equals("202234641283583521107347525")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "710005"));
            } else if (modelId.equals("202235292898819441107114931")) {
                startActivity(new Intent(this, CityQXPMActivity.class).putExtra("areatype", "710006"));
            } else if (modelId.equals("658131863469813983176170781")) {
                startActivity(new Intent(this, JZCityPMActivity.class).putExtra("areatype", "710009"));
            } else if (mainType.contains("后二十")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "710004"));
            } else if (modelId.equals("201036108870121991107122936")) {
                startActivity(new Intent(this, StationPMActivity.class).putExtra("name", mainType).putExtra("stationtype", ""));
            } else if (modelId.equals("201036388859303081107289241")) {
                startActivity(new Intent(this, StationPMActivity.class).putExtra("name", mainType).putExtra("stationtype", "01"));
            } else if (modelId.equals("201036528879983751107258306")) {
                startActivity(new Intent(this, StationPMActivity.class).putExtra("name", mainType).putExtra("stationtype", "02"));
            } else if (modelId.equals("201037146340749701107444574")) {
                startActivity(new Intent(this, StationPMActivity.class).putExtra("name", mainType).putExtra("stationtype", "03"));
            } else if (modelId.equals("201037452114243091107100691")) {
                startActivity(new Intent(this, StationPMActivity.class).putExtra("name", mainType).putExtra("stationtype", "04"));
            } else if (modelId.equals("210896673277371401107114865")) {
                startActivity(new Intent(this, YJYBActivity.class));
            } else if (modelId.equals("210896782556911451107168501")) {
                startActivity(new Intent(this, TargetKHActivity.class));
            } else if (modelId.equals("226430260264925281107313612")) {
                // These entries set the shared Config.isjumpwater flag and close through gowater
                // with result codes 0 to 4, which the starting activity receives in
                // onActivityResult.
                Config.isjumpwater = 1;
                gowater(0);
            } else if (modelId.equals("226431902145510691107444981")) {
                Config.isjumpwater = 1;
                gowater(1);
            } else if (modelId.equals("226432921311199411107313898")) {
                Config.isjumpwater = 1;
                gowater(2);
            } else if (modelId.equals("226433412032344711107444431")) {
                Config.isjumpwater = 1;
                gowater(3);
            } else if (modelId.equals("226433684843903511107114756")) {
                Config.isjumpwater = 1;
                gowater(4);
            } else if (modelId.equals("230750442019878131107444630")) {
                startActivity(new Intent(this, StationsCSActivity.class));
            } else if (modelId.equals("230751147603427921107114830")) {
                startActivity(new Intent(this, StationCSActivity.class));
            } else if (modelId.equals("230759706106344461107122539")) {
                startActivity(new Intent(this, AirDialyActivity.class));
            } else if (modelId.equals("278017128009084513176192448")) {
                startActivity(new Intent(this, CitysCSActivity.class));
            } else if (modelId.equals("279736845979016323176221628")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "711111"));
            } else if (modelId.equals("297876775833616053176156607")) {
                startActivity(new Intent(this, RukuActivity.class).putExtra("type", "1"));
            } else if (modelId.equals("297876901039235343176156567")) {
                startActivity(new Intent(this, RukuActivity.class).putExtra("type", "2"));
            } else if (modelId.equals("297877033484015903176872738")) {
                startActivity(new Intent(this, RukuActivity.class).putExtra("type", "3"));
            } else if (modelId.equals("297877115966277943176184706")) {
                startActivity(new Intent(this, InputUrlActivity.class).putExtra("type", "3"));
            } else if (modelId.equals("350747126987821723176174113")) {
                startActivity(new Intent(this, ShengPMActivity.class));
            } else if (modelId.equals("363740687488889053176392833")) {
                startActivity(new Intent(this, CityPMActivity.class).putExtra("areatype", "710008"));
            } else if (modelId.equals("373883196504864023176215251")) {
                startActivity(new Intent(this, YWZDActivity.class));
            } else if (modelId.equals("194246415384755901107258401")) {
                startActivity(new Intent(this, TotalViewActivity.class));
            } else if (modelId.equals("194246500298234721107114929")) {
                startActivity(new Intent(this, TotalViewActivity.class).putExtra("type", "air"));
            } else if (modelId.equals("201040131295305531107165584")) {
                startActivity(new Intent(this, TotalViewActivity.class).putExtra("type", "water"));
            } else if (modelId.equals("201040284220982711107122525")) {
                startActivity(new Intent(this, TotalViewActivity.class).putExtra("type", "jingtu"));
            } else if (modelId.equals("201040414411275911107313694")) {
                startActivity(new Intent(this, TotalViewActivity.class).putExtra("type", "gudingyuan"));
            } else if (modelId.equals("201038839258233151107258878")) {

                // These entries also return to the caller instead of starting a screen, pairing
                // flag values 0, 2 and 3 with result codes 5, 6 and 7.
                Config.isjumpwater = 0;
                setResult(5);
                finish();
            } else if (modelId.equals("201038939413220151107444457")) {
                Config.isjumpwater = 1;
                gowater(0);
            } else if (modelId.equals("201039119889069931107444464")) {
                Config.isjumpwater = 2;
                setResult(6);
                finish();
            } else if (modelId.equals("201039221908303441107122869")) {
                Config.isjumpwater = 3;
                setResult(7);
                finish();
            } else {
                // Unknown ids fall back to the params string, parsed as key=value pairs joined by
                // "&&"; for example "citycode=A&&cityname=B" maps citycode to A and cityname to B.
                // Only the text between a pair's first and second "=" is kept as its value. A pair
                // without "=", a null params value or any other exception ends in the same upgrade
                // toast as an unmatched model name.
                try {
                    String params = model.getParams();
                    Map<String, String> map_param = new HashMap<>();
                    for (int i = 0; i < params.split("&&").length; i++) {
                        map_param.put(params.split("&&")[i].split("=")[0], params.split("&&")[i].split("=")[1]);
                    }
                    // Model names are matched exactly, except the station detail name, which only
                    // has to be contained in the model name.
                    if (modelName.equals("空气质量省份详情")) {
                        startActivity(new Intent(this, ProvinceDetailActivity.class).putExtra("citycode", map_param.get("citycode")).putExtra("cityname", map_param.get("cityname")));
                    } else if (modelName.contains("空气质量站点详情")) {
                        startActivity(new Intent(this, StationDetailActivity.class).putExtra("stationtype", "").putExtra("stationid", map_param.get("stationid")).putExtra("citycode", map_param.get("citycode")).putExtra("stationname", map_param.get("stationname")));
                    } else if (modelName.equals("空气质量城市详情") || modelName.equals("空气质量区县详情")) {
                        startActivity(new Intent(this, CityDetailActivity.class).putExtra("citycode", map_param.get("citycode")).putExtra("cityname", map_param.get("cityname")));
                    } else {
                        toastShow("APP没有相关功能,请升级到最新版本");
                    }
                } catch (Exception e) {
                    toastShow("APP没有相关功能,请升级到最新版本");
                }
            }
        } else {
            //如果是http则不拼接
            if (model.getUrl().toLowerCase().startsWith("http")) {
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", model.getUrl()).putExtra("title", model.getMainName()));
            } else {
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", Config.API_SERVER_WEB + model.getUrl()).putExtra("title", model.getMainName()));
            }

        }

    }


    /**
     * Returns the given code as the activity result and closes; callers set Config.isjumpwater
     * first. Code 0 has the same value as RESULT_CANCELED.
     */
    public void gowater(int code) {
        setResult(code);
        finish();
    }
}
