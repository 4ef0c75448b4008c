/*
 * Lists cities fetched from the server and opens CityDetailActivity with the tapped city's code
 * and name. Typing in the search box stores the text in inputmsg and schedules message 1 on
 * Myhandler. When the message fires, search scrolls to and highlights the first city whose name
 * contains that text. search does nothing until getCityList has succeeded and set both
 * mapCityListBean and cityListAdapter.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.CityListAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.MapCityListBean;

import java.util.HashMap;

/**
 *Description :城市列表
*/

public class CityListActivity extends BaseActivity {
    ListView lv_city;
    CityListAdapter cityListAdapter;
    EditText et_search;
    /**
     * Shared between the text watcher and the handler; the handler reads whatever value is current
     * when the delayed message fires, not the value at the time it was queued.
     */
    String inputmsg;
    Myhandler myhandler;
    MapCityListBean mapCityListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        getTitleBar().showTitle("选择城市");
        lv_city=(ListView) findViewById(R.id.lv_city);
        et_search=(EditText) findViewById(R.id.et_search);
        // A no-argument Handler created in onCreate is bound to the main thread's looper, so
        // search runs on the UI thread and may touch the list views.
        myhandler=new Myhandler();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputmsg=editable.toString();//输入框输入的信息
                // This debounces the input. Each keystroke removes any pending message and queues
                // another 1000 ms later, so a search runs once about a second after typing stops.
                myhandler.removeMessages(1);
                myhandler.sendEmptyMessageDelayed(1,1000);
            }
        });
        getCityList();//获取城市列表
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes mapCityListBean.getData() directly, which relies on
                // the adapter showing rows in the same order as that list.
                startActivity(new Intent(CityListActivity.this, CityDetailActivity.class)
                .putExtra("citycode",mapCityListBean.getData().get(i).getCITYCODE())
                .putExtra("cityname",mapCityListBean.getData().get(i).getCITYNAME()));
            }
        });
    }

    //市名模糊查找
    private void search(String name){
        // If no name matches, selindex stays -1, and that value is passed to the adapter and the
        // list.
        int selindex=-1;
        if (mapCityListBean==null||cityListAdapter==null)
            return;
        // The scan is linear and stops at the first match: if the text is cleared, contains("") is
        // true for every name, so index 0 is selected.
        for (int i=0;i<mapCityListBean.getData().size();i++)
        {
            if(mapCityListBean.getData().get(i).getCITYNAME().contains(name))
            {
                selindex=i;
                break;
            }
        }
        cityListAdapter.setSelectindex(selindex);
        lv_city.setSelection(selindex);
        hideKeyBoard();
    }

    //获取城市列表
    private void getCityList() {
        // The map is left empty, so the request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getCityListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean mapCityListBean) {
                if (mapCityListBean.getCode().equals(Config.SUCCCODE)){
                    CityListActivity.this.mapCityListBean=mapCityListBean;
                    // The adapter starts with -1 as "no city highlighted". Until this succeeds,
                    // mapCityListBean and cityListAdapter are null, and search() returns early.
                    cityListAdapter=new CityListAdapter(CityListActivity.this,CityListActivity.this.mapCityListBean.getData(),-1);
                    lv_city.setAdapter(cityListAdapter);
                }
                else
                    jumptologin(mapCityListBean.getCode(),mapCityListBean.getMsg());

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

    class Myhandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing any message 1 still queued means a burst of edits leads to a single search.
            myhandler.removeMessages(1);
            search(inputmsg);
        }
    }
}
